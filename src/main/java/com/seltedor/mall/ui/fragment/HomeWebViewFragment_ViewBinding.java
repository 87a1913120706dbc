/*
 * Connects HomeWebViewFragment's annotated fields to the views of an inflated layout and routes
 * taps on viewError to refreshLoad. The constructor looks up each id in source, checks the view's
 * type and assigns it; unbind reverses this, nulling the fields so the fragment's null checks on
 * swipeRefreshLayout and textViewTitle detect the teardown.
 */
package com.seltedor.mall.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.seltedor.mall.R;

public class HomeWebViewFragment_ViewBinding implements Unbinder {
  private HomeWebViewFragment target;

  /**
   * Keeps its own reference to the error view, so unbind can still clear its click listener after
   * the fragment's field is nulled.
   */
  private View viewError;

  @UiThread
  public HomeWebViewFragment_ViewBinding(final HomeWebViewFragment target, View source) {
    this.target = target;

    View view;
    target.linWeb = Utils.findRequiredViewAsType(source, R.id.linWeb, "field 'linWeb'", LinearLayout.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewRight = Utils.findRequiredViewAsType(source, R.id.textViewRight, "field 'textViewRight'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", BridgeWebView.class);
    // Throws if the layout has no viewError; the message names both the field and the method bound
    // to it.
    view = Utils.findRequiredView(source, R.id.viewError, "field 'viewError' and method 'refreshLoad'");
    target.viewError = view;
    viewError = view;
    // The debouncing listener collapses rapid repeated taps, so one burst of taps triggers
    // refreshLoad once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshLoad();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWebViewFragment target = this.target;
    // A second unbind call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linWeb = null;
    target.textViewTitle = null;
    target.textViewRight = null;
    target.mWebView = null;
    target.viewError = null;
    target.swipeRefreshLayout = null;

    viewError.setOnClickListener(null);
    viewError = null;
  }
}
