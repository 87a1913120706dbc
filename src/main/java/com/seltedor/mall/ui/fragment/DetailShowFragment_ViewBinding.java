/*
 * Assigns the WebView under the fragment's root view to DetailShowFragment.webView, which initView
 * then loads into; unbind nulls it and throws on a second call.
 */
package com.seltedor.mall.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltedor.mall.R;

/**
 * Binds DetailShowFragment's views.
 */
public class DetailShowFragment_ViewBinding implements Unbinder {
  private DetailShowFragment target;

  @UiThread
  public DetailShowFragment_ViewBinding(DetailShowFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailShowFragment target = this.target;
    // A null target means the binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
