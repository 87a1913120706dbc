/*
 * Binds a SearchOrderActivity's back button, search box, search and clear buttons, and result list
 * into its fields. The three buttons all call onViewClicked with the clicked view, so the activity
 * must tell them apart by view id. The clicked views are kept here too, so unbind can remove their
 * listeners. The one-argument constructor searches the window's decor view, and a required id that
 * is missing makes the lookup throw.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltedor.mall.R;

/**
 * Binds SearchOrderActivity's views and click handlers.
 */
public class SearchOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null once unbound.
   */
  private SearchOrderActivity target;

  /**
   * These three are kept only so unbind can clear their listeners.
   */
  private View ivBackView;

  private View btnSearchView;

  private View btnClearView;

  @UiThread
  public SearchOrderActivity_ViewBinding(SearchOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOrderActivity_ViewBinding(final SearchOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, because back, search and clear all share this one handler.
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The field is named btn_search while the other fields use camel case; the binding uses the
    // name as it stands.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", TextView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", TextView.class);
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same shared handler, with the clear button as the argument.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind is stopped by the check above, because the reference is null from here on.
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.btn_search = null;
    target.recyclerView = null;
    target.btnClear = null;

    // All three shared listeners are removed, so no click reaches the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
  }
}
