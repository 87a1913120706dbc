/*
 * Wires the fragment's single view and releases it again. The constructor finds R.id.recyclerView
 * under source and stores it as a CustomRefreshView in the fragment's recyclerView field. unbind
 * clears both that field and the held target.
 */
package com.seltedor.mall.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltedor.mall.R;
import com.seltedor.mall.ui.view.refreshview.CustomRefreshView;

/**
 * Binds OrderListForStatusFragment's views.
 */
public class OrderListForStatusFragment_ViewBinding implements Unbinder {
  private OrderListForStatusFragment target;

  @UiThread
  public OrderListForStatusFragment_ViewBinding(OrderListForStatusFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null when the id is missing from the
    // layout, so a broken layout fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListForStatusFragment target = this.target;
    // Because the first unbind nulls target, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
