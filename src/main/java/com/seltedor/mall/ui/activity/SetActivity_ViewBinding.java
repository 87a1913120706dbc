/*
 * Connects SetActivity's annotated fields to views in its layout. It routes clicks on the back
 * icon, the cache row and the logout text to clickBack, clickCache and clickLogout. The
 * constructor looks up every view and fails if one is missing. unbind clears those fields and
 * listeners, and may run only once.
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
import com.seltedor.mall.ui.view.ArrowLayoutView;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to catch a second call.
   */
  private SetActivity target;

  private View imageViewBackView;

  private View arrCacheView;

  /**
   * SetActivity has no field for the logout view, so this reference is how unbind reaches its
   * listener.
   */
  private View textViewLogoutView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'clickBack'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself, so a rapid
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.arrUserAccount = Utils.findRequiredViewAsType(source, R.id.arrUserAccount, "field 'arrUserAccount'", ArrowLayoutView.class);
    target.arrVersion = Utils.findRequiredViewAsType(source, R.id.arrVersion, "field 'arrVersion'", ArrowLayoutView.class);
    view = Utils.findRequiredView(source, R.id.arrCache, "field 'arrCache' and method 'clickCache'");
    target.arrCache = Utils.castView(view, R.id.arrCache, "field 'arrCache'", ArrowLayoutView.class);
    arrCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewLogout, "method 'clickLogout'");
    textViewLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call throws.
    this.target = null;

    target.imageViewBack = null;
    target.textViewTitle = null;
    target.arrUserAccount = null;
    target.arrVersion = null;
    target.arrCache = null;

    // Removing listeners stops these views from keeping references to the activity.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    arrCacheView.setOnClickListener(null);
    arrCacheView = null;
    textViewLogoutView.setOnClickListener(null);
    textViewLogoutView = null;
  }
}
