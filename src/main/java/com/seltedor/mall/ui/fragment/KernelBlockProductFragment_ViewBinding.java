/*
 * Binds a fragment's view fields to the views in its inflated layout and releases them again. The
 * constructor looks each view up by id inside the given source view and assigns it to the matching
 * fragment field. unbind() nulls every one of those fields and drops the fragment reference, so
 * each binding can be unbound only once.
 */
package com.seltedor.mall.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltedor.mall.R;
import com.seltedor.mall.ui.view.BackTileView;
import com.seltedor.mall.ui.view.refreshview.CustomRefreshView;

public class KernelBlockProductFragment_ViewBinding implements Unbinder {
    private KernelBlockProductFragment target;

    @UiThread
    public KernelBlockProductFragment_ViewBinding(KernelBlockProductFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field when the id is
        // missing from the layout or the view has a different class, so a layout change surfaces
        // here at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRefreshView.class);
        target.textViewFilterAll = Utils.findRequiredViewAsType(source, R.id.textViewFilterAll, "field 'textViewFilterAll'", TextView.class);
        target.textViewFilterPeople = Utils.findRequiredViewAsType(source, R.id.textViewFilterPeople, "field 'textViewFilterPeople'", TextView.class);
        target.textViewFilterSale = Utils.findRequiredViewAsType(source, R.id.textViewFilterSale, "field 'textViewFilterSale'", TextView.class);
        target.lineFilterPrice = Utils.findRequiredViewAsType(source, R.id.lineFilterPrice, "field 'lineFilterPrice'", LinearLayout.class);
        target.textViewFilterPrice = Utils.findRequiredViewAsType(source, R.id.textViewFilterPrice, "field 'textViewFilterPrice'", TextView.class);
        target.textViewFilterMore = Utils.findRequiredViewAsType(source, R.id.textViewFilterMore, "field 'textViewFilterMore'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", BackTileView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KernelBlockProductFragment target = this.target;
        // A second call finds target already null and throws, so unbind() must run at most once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field leaves the fragment holding no views once its view is gone.
        target.recyclerView = null;
        target.textViewFilterAll = null;
        target.textViewFilterPeople = null;
        target.textViewFilterSale = null;
        target.lineFilterPrice = null;
        target.textViewFilterPrice = null;
        target.textViewFilterMore = null;
        target.titleView = null;
    }
}
