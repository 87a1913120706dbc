/*
 * Wires the views and click handlers of SearchCountryListActivity. The constructor looks up four
 * views by ID in the source view and assigns them to the activity's fields. It also attaches
 * debounced click listeners that call clickSure and onViewClicked. unbind undoes this by clearing
 * the fields and listeners, and it may run only once.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltedor.mall.R;

public class SearchCountryListActivity_ViewBinding implements Unbinder {
  private SearchCountryListActivity target;

  private View textViewRightView;
  private View imageViewBackView;

  @UiThread
  public SearchCountryListActivity_ViewBinding(SearchCountryListActivity target) {
    // With no root given, lookups run against the activity window's decor view, so they cover the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCountryListActivity_ViewBinding(final SearchCountryListActivity target, View source) {
    this.target = target;

    // A missing ID or a view of the wrong type makes the lookup fail at once rather than leave the
    // field null.
    target.recyclerViewLeftCategory = Utils.findRequiredViewAsType(source, R.id.recyclerViewLeftCategory, "field 'recyclerViewLeftCategory'", RecyclerView.class);
    target.linRightCategory = Utils.findRequiredViewAsType(source, R.id.linRightCategory, "field 'linRightCategory'", LinearLayout.class);
    target.relNetError = Utils.findRequiredViewAsType(source, R.id.relNetError, "field 'relNetError'", RelativeLayout.class);
    target.recyclerViewRightCategory = Utils.findRequiredViewAsType(source, R.id.recyclerViewRightCategory, "field 'recyclerViewRightCategory'", RecyclerView.class);
    View view;
    // The view is kept in a field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.textViewRight, "method 'clickSure'");
    textViewRightView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap reaches clickSure only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSure();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onViewClicked'");
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCountryListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewLeftCategory = null;
    target.linRightCategory = null;
    target.relNetError = null;
    target.recyclerViewRightCategory = null;

    // Listeners are removed so the views no longer hold a path back to the activity.
    textViewRightView.setOnClickListener(null);
    textViewRightView = null;
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
