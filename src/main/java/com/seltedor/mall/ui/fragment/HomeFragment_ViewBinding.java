/*
 * Binds HomeFragment's views for ButterKnife. The constructor finds each view in the inflated
 * source by id, stores it in the fragment's field, and attaches debounced click handlers that call
 * clickBackTop and refreshLoad. The two clickable views are kept so unbind can detach their
 * listeners. unbind nulls every bound field and may run only once.
 */
package com.seltedor.mall.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltedor.mall.R;

public class HomeFragment_ViewBinding implements Unbinder
{
    /**
     * Cleared by unbind. A null value marks the binding as already released.
     */
    private HomeFragment target;

    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View view2131296631;
    private View view2131297370;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source)
    {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type, naming the field in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.imgViewBackTop, "field 'imgViewBackTop' and method 'clickBackTop'");
        target.imgViewBackTop = Utils.castView(view, R.id.imgViewBackTop, "field 'imgViewBackTop'", ImageView.class);
        view2131296631 = view;
        // DebouncingOnClickListener ignores clicks that arrive again before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.clickBackTop();
            }
        });
        target.recyclerViewLeftCategory = Utils.findRequiredViewAsType(source, R.id.recyclerViewLeftCategory, "field 'recyclerViewLeftCategory'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.viewError, "field 'viewError' and method 'refreshLoad'");
        target.viewError = view;
        view2131297370 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.refreshLoad();
            }
        });
        target.relSearch = Utils.findRequiredViewAsType(source, R.id.relSearch, "field 'relSearch'", RelativeLayout.class);
        target.textViewFilter = Utils.findRequiredViewAsType(source, R.id.textViewFilter, "field 'textViewFilter'", TextView.class);
        target.textViewKeyWord = Utils.findRequiredViewAsType(source, R.id.textViewKeyWord, "field 'textViewKeyWord'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {

        HomeFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.imgViewBackTop = null;
        target.recyclerViewLeftCategory = null;
        target.swipeRefreshLayout = null;
        target.viewError = null;
        target.relSearch = null;
        target.textViewFilter = null;
        target.textViewKeyWord = null;

        // The anonymous listeners capture target, so they are removed to stop the views from
        // keeping the fragment reachable.
        view2131296631.setOnClickListener(null);
        view2131296631 = null;
        view2131297370.setOnClickListener(null);
        view2131297370 = null;
    }
}
