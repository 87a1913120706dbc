/*
 * Binds LiveProductSearchActivity's title, search box and list fields. It wires the back icon to
 * clickBack and the search text to clickSearch, both of which take no arguments.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltedor.mall.R;

/**
 * Binds LiveProductSearchActivity's views and click handlers; unbind releases them.
 */
public class LiveProductSearchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws IllegalStateException.
   */
  private LiveProductSearchActivity target;

  /**
   * The back and search views have no field in the activity; these references exist so unbind can
   * remove their listeners.
   */
  private View viewBack;

  private View viewSearch;

  @UiThread
  public LiveProductSearchActivity_ViewBinding(LiveProductSearchActivity target) {
    // The window's decor view is the root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveProductSearchActivity_ViewBinding(final LiveProductSearchActivity target, View source) {
    this.target = target;

    View view;
    // Required even though it sets no field: a layout without imageViewBack throws
    // IllegalStateException naming the clickBack method.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'clickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'editTextSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textViewSearch, "method 'clickSearch'");
    viewSearch = view;
    // Debouncing drops taps that come before the listener re-enables itself, so a quick double tap
    // runs a single search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveProductSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.editTextSearch = null;
    target.recyclerView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
