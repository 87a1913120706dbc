/*
 * Finds FansActivity's views under a given root, stores them in the activity's fields, and sends
 * taps on the empty-state picture and text to its onViewClicked; unbind undoes both. Every lookup
 * is required, so the layout must already hold each id, and unbind may run only once per binding.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltedor.mall.R;
import com.seltedor.mall.ui.view.BackTileView;
import com.seltedor.mall.ui.view.refreshview.CustomRefreshView;

/**
 * Binds FansActivity's views and click handlers.
 */
public class FansActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is caught.
   */
  private FansActivity target;

  /**
   * Kept only so unbind can remove this view's click listener again; tvEmptyTextView does the same
   * for the text.
   */
  private View ivEmptyView;

  private View tvEmptyTextView;

  @UiThread
  public FansActivity_ViewBinding(FansActivity target) {
    // The window's decor view is the lookup root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansActivity_ViewBinding(final FansActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws IllegalStateException with a message that
    // names the field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", BackTileView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRefreshView.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty' and method 'onViewClicked'");
    target.ivEmpty = Utils.castView(view, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    ivEmptyView = view;
    // The debouncing listener drops taps that arrive before it re-enables itself. Both empty-state
    // views call the same handler, which gets the tapped view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_empty_text, "field 'tvEmptyText' and method 'onViewClicked'");
    target.tvEmptyText = Utils.castView(view, R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
    tvEmptyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
    target.rlEmptyView = null;
    target.ivEmpty = null;
    target.tvEmptyText = null;

    ivEmptyView.setOnClickListener(null);
    ivEmptyView = null;
    tvEmptyTextView.setOnClickListener(null);
    tvEmptyTextView = null;
  }
}
