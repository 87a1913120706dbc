/*
 * Binds a SearchResultActivity's back button, search box and result list. Clicks on both the back
 * button and the search box go to onViewClicked with the clicked view. The search box is cast to
 * TextView and given a click handler, so tapping it is routed to the activity like a button. The
 * clicked views are kept here so unbind can remove their listeners, and a required id that is
 * missing makes the lookup throw.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltedor.mall.R;
import com.seltedor.mall.ui.view.refreshview.CustomRefreshView;

/**
 * Binds SearchResultActivity's views and click handlers.
 */
public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind.
   */
  private SearchResultActivity target;

  /**
   * These two are held only so their listeners can be cleared on unbind.
   */
  private View ivBackView;

  private View etSearchView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along so the shared handler can tell back from the search
        // box.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    // et_search is bound as a TextView with a click handler, so a tap goes to onViewClicked rather
    // than starting a text edit handled here.
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // CustomRefreshView is the project's refresh-list view, bound only as a field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once the reference is null, a second unbind fails on the check above.
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.recyclerView = null;

    // Both listeners are detached so the views stop calling the unbound activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
  }
}
