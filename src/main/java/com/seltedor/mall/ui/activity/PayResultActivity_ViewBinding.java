/*
 * Wires a PayResultActivity to its layout. It stores four views in the activity's fields and
 * attaches click handlers for back, pay again, view order and go home, which call the matching
 * activity methods. Each clicked view is also kept in a field here so that unbind can detach its
 * listener. The one-argument constructor searches the window's decor view, and a required id that
 * is missing makes the lookup throw.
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
 * Binds PayResultActivity's views and click handlers.
 */
public class PayResultActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which then refuses to run again.
   */
  private PayResultActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; back, view order and
   * go home have no field in the activity.
   */
  private View imageViewBackView;

  private View textViewPayAgainView;

  private View textViewLookOrderView;

  private View textViewGoHomeView;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    // The parameter is final because the anonymous listeners capture it and call into it.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'clickBack'");
    imageViewBackView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that comes right after another, so
    // one tap cannot fire a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.imgViewPayResult = Utils.findRequiredViewAsType(source, R.id.imgViewPayResult, "field 'imgViewPayResult'", ImageView.class);
    target.textViewPayResult = Utils.findRequiredViewAsType(source, R.id.textViewPayResult, "field 'textViewPayResult'", TextView.class);
    // textViewPayAgain is both a field and a click target, so it is found once and then cast into
    // the field.
    view = Utils.findRequiredView(source, R.id.textViewPayAgain, "field 'textViewPayAgain' and method 'clickPayAgain'");
    target.textViewPayAgain = Utils.castView(view, R.id.textViewPayAgain, "field 'textViewPayAgain'", TextView.class);
    textViewPayAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPayAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewLookOrder, "method 'clickLookOrder'");
    textViewLookOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLookOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewGoHome, "method 'clickGoHome'");
    textViewGoHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoHome();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before anything else, so a repeated call fails on the check above
    // it.
    this.target = null;

    target.textViewTitle = null;
    target.imgViewPayResult = null;
    target.textViewPayResult = null;
    target.textViewPayAgain = null;
    target.recyclerView = null;

    // Listeners are removed so the views can no longer call into the activity once the binding is
    // gone.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    textViewPayAgainView.setOnClickListener(null);
    textViewPayAgainView = null;
    textViewLookOrderView.setOnClickListener(null);
    textViewLookOrderView = null;
    textViewGoHomeView.setOnClickListener(null);
    textViewGoHomeView = null;
  }
}
