/*
 * Assigns HomeCircleChildFragment's list, empty-state layout and swipe-refresh container from the
 * fragment's root view to its fields, with no click listeners. unbind nulls all three and may run
 * only once.
 */
package com.seltedor.mall.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltedor.mall.R;

/**
 * Binds HomeCircleChildFragment's views.
 */
public class HomeCircleChildFragment_ViewBinding implements Unbinder {
  private HomeCircleChildFragment target;

  @UiThread
  public HomeCircleChildFragment_ViewBinding(HomeCircleChildFragment target, View source) {
    this.target = target;

    // Each typed lookup throws if its id is missing or of another class, so the layout must have a
    // RecyclerView, a LinearLayout and a SwipeRefreshLayout under these ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linEmpty = Utils.findRequiredViewAsType(source, R.id.linEmpty, "field 'linEmpty'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCircleChildFragment target = this.target;
    // A second unbind throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.linEmpty = null;
    target.swipeRefreshLayout = null;
  }
}
