/*
 * Connects an AppWebViewActivity's view fields and two click handlers to views found under a root
 * view, and clears them again on unbind. The two-argument constructor looks up each required view
 * by id, assigns it to the activity's field, and attaches debounced listeners that call
 * refreshLoad and clickBack. The two clickable views are also kept in this object's own fields so
 * unbind can detach their listeners. unbind may run only once: it nulls target first, so a second
 * call throws.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.seltedor.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppWebViewActivity_ViewBinding implements Unbinder {
  private AppWebViewActivity target;

  private View viewErrorClickView;

  private View imageViewBackClickView;

  @UiThread
  public AppWebViewActivity_ViewBinding(AppWebViewActivity target) {
    // The decor view is the window's root, so any view in the activity's layout can be found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppWebViewActivity_ViewBinding(final AppWebViewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is absent under source
    // or the view has another type.
    target.linWeb = Utils.findRequiredViewAsType(source, R.id.linWeb, "field 'linWeb'", LinearLayout.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewRight = Utils.findRequiredViewAsType(source, R.id.textViewRight, "field 'textViewRight'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", BridgeWebView.class);
    view = Utils.findRequiredView(source, R.id.viewError, "field 'viewError' and method 'refreshLoad'");
    target.viewError = view;
    // Kept here as well as on the activity so unbind can still reach the view after it nulls
    // target.viewError.
    viewErrorClickView = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, so a fast double tap does not reload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshLoad();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'clickBack'");
    // castView is used because the view was already found as a plain View to serve as the click
    // source.
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.smarkLayout = Utils.findRequiredViewAsType(source, R.id.smarkLayout, "field 'smarkLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppWebViewActivity target = this.target;
    // target doubles as the "still bound" flag; clearing it first makes a repeated unbind fail
    // rather than touch null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linWeb = null;
    target.textViewTitle = null;
    target.textViewRight = null;
    target.mWebView = null;
    target.viewError = null;
    target.imageViewBack = null;
    target.smarkLayout = null;

    // Uses the saved references because the activity's fields were already cleared above.
    viewErrorClickView.setOnClickListener(null);
    viewErrorClickView = null;
    imageViewBackClickView.setOnClickListener(null);
    imageViewBackClickView = null;
  }
}
