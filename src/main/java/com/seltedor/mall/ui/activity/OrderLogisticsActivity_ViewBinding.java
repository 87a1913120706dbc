/*
 * Binds six required views of an OrderLogisticsActivity by looking each one up in a root view,
 * casting it to its widget type and storing it in the activity's field. unbind nulls those fields
 * again. The one-argument constructor uses the window's decor view as the root, so it must run
 * after the layout is set. A required id that is not found makes the lookup throw. A binding can
 * be unbound only once.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltedor.mall.R;
import com.seltedor.mall.ui.view.BackTileView;

/**
 * Binds OrderLogisticsActivity's views.
 */
public class OrderLogisticsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as already cleared.
   */
  private OrderLogisticsActivity target;

  @UiThread
  public OrderLogisticsActivity_ViewBinding(OrderLogisticsActivity target) {
    // Searches the whole window, so each id only has to exist somewhere in the content set for the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderLogisticsActivity_ViewBinding(OrderLogisticsActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", BackTileView.class);
    target.llPackages = Utils.findRequiredViewAsType(source, R.id.ll_packages, "field 'llPackages'", LinearLayout.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLogisticsActivity target = this.target;
    // A second unbind throws here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so even a later failure leaves this binding marked as
    // cleared.
    this.target = null;

    target.titleView = null;
    target.llPackages = null;
    target.ivGoods = null;
    target.tvState = null;
    target.tvExpress = null;
    target.recyclerView = null;
  }
}
