/*
 * Finds AddressManagerActivity's views under a root view, stores them in its fields, and routes
 * clicks on the back image and the add text to clickBack and addAddress; unbind reverses all of it
 * once.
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
 * Binds AddressManagerActivity's views and click handlers.
 */
public class AddressManagerActivity_ViewBinding implements Unbinder {
  private AddressManagerActivity target;

  private View imageViewBackView;

  private View textViewAddView;

  @UiThread
  public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
    // With no root given, the activity window's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the quoted text to name the missing
    // field and method.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'clickBack'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    // Kept only so unbind can detach the listener.
    imageViewBackView = view;
    // The debouncing listener drops a click that comes right after another, so one tap gives one
    // clickBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.recyclerViewAddress = Utils.findRequiredViewAsType(source, R.id.recyclerViewAddress, "field 'recyclerViewAddress'", CustomRefreshView.class);
    view = Utils.findRequiredView(source, R.id.textViewAdd, "field 'textViewAdd' and method 'addAddress'");
    target.textViewAdd = Utils.castView(view, R.id.textViewAdd, "field 'textViewAdd'", TextView.class);
    textViewAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManagerActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.textViewTitle = null;
    target.recyclerViewAddress = null;
    target.textViewAdd = null;

    // Detaching the listeners drops the views' hold on the anonymous listeners, which hold the
    // activity.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    textViewAddView.setOnClickListener(null);
    textViewAddView = null;
  }
}
