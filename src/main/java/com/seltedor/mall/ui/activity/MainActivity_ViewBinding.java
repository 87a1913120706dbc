/*
 * Finds MainActivity's four MainTabView tabs, its bar layout and its HomeViewPager under a root
 * view and assigns them to its fields. unbind nulls the same six fields and throws if the bindings
 * were already cleared.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltedor.mall.R;
import com.seltedor.mall.ui.view.HomeViewPager;
import com.seltedor.mall.ui.view.MainTabView;

/**
 * Binds MainActivity's views.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window content, using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The typed lookup throws when an id is missing or its view has another type, so a layout
    // mismatch fails at bind time instead of as a later null or cast error.
    target.homeBar = Utils.findRequiredViewAsType(source, R.id.home_bar, "field 'homeBar'", MainTabView.class);
    target.categoryTab = Utils.findRequiredViewAsType(source, R.id.categoryTab, "field 'categoryTab'", MainTabView.class);
    target.shopCarTab = Utils.findRequiredViewAsType(source, R.id.shopCarTab, "field 'shopCarTab'", MainTabView.class);
    target.mineTab = Utils.findRequiredViewAsType(source, R.id.mineTab, "field 'mineTab'", MainTabView.class);
    target.mainViewGroup = Utils.findRequiredViewAsType(source, R.id.ll_bar_layout, "field 'mainViewGroup'", LinearLayout.class);
    target.homeViewPager = Utils.findRequiredViewAsType(source, R.id.homeViewPager, "field 'homeViewPager'", HomeViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeBar = null;
    target.categoryTab = null;
    target.shopCarTab = null;
    target.mineTab = null;
    target.mainViewGroup = null;
    target.homeViewPager = null;
  }
}
