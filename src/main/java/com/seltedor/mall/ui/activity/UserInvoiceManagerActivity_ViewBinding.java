/*
 * Connects UserInvoiceManagerActivity's view fields to the views in its layout and wires the back
 * and next buttons to clickBack and clickNext, then undoes all of it on unbind. The constructor
 * looks each view up by id under a root view and stores it in the activity's field. unbind clears
 * those fields and the two click listeners and may run only once per binding.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltedor.mall.R;
import com.seltedor.mall.ui.view.refreshview.CustomRefreshView;

public class UserInvoiceManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a second unbind call finds null and
   * throws.
   */
  private UserInvoiceManagerActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View imageViewBackView;

  private View textViewNextView;

  @UiThread
  public UserInvoiceManagerActivity_ViewBinding(UserInvoiceManagerActivity target) {
    // Uses the window's decor view as the root, so each id is searched in all the content the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInvoiceManagerActivity_ViewBinding(final UserInvoiceManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'clickBack'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // The debouncing listener drops repeat clicks that arrive almost at once, so a double tap does
    // not call clickBack or clickNext twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRefreshView.class);
    view = Utils.findRequiredView(source, R.id.textViewNext, "field 'textViewNext' and method 'clickNext'");
    target.textViewNext = Utils.castView(view, R.id.textViewNext, "field 'textViewNext'", TextView.class);
    textViewNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    target.textViewHint1 = Utils.findRequiredViewAsType(source, R.id.textViewHint1, "field 'textViewHint1'", TextView.class);
    target.textViewHint2 = Utils.findRequiredViewAsType(source, R.id.textViewHint2, "field 'textViewHint2'", TextView.class);
    target.checkBoxAll = Utils.findRequiredViewAsType(source, R.id.checkBoxAll, "field 'checkBoxAll'", CheckBox.class);
    target.textViewTotalPrice = Utils.findRequiredViewAsType(source, R.id.textViewTotalPrice, "field 'textViewTotalPrice'", TextView.class);
    target.relBottomSubmit = Utils.findRequiredViewAsType(source, R.id.relBottomSubmit, "field 'relBottomSubmit'", RelativeLayout.class);
    // lineBottom is only needed as a plain View, so no cast is done.
    target.lineBottom = Utils.findRequiredView(source, R.id.lineBottom, "field 'lineBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInvoiceManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.textViewTitle = null;
    target.recyclerView = null;
    target.textViewNext = null;
    target.textViewHint1 = null;
    target.textViewHint2 = null;
    target.checkBoxAll = null;
    target.textViewTotalPrice = null;
    target.relBottomSubmit = null;
    target.lineBottom = null;

    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    textViewNextView.setOnClickListener(null);
    textViewNextView = null;
  }
}
