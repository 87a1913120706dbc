/*
 * Binds the views of the cart layout into ShopCarFragment's fields and connects the back,
 * order-confirm and go-home views to the fragment's click methods. The constructor must get the
 * inflated layout root, and unbind undoes every binding and listener it set.
 */
package com.seltedor.mall.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltedor.mall.R;

public class ShopCarFragment_ViewBinding implements Unbinder {
  private ShopCarFragment target;

  private View imageViewBackView;

  private View textViewOrderConfirmView;

  private View textViewGoHomeView;

  @UiThread
  public ShopCarFragment_ViewBinding(final ShopCarFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'clickBack'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap on back finishes the
    // activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerViewShopCar = Utils.findRequiredViewAsType(source, R.id.recyclerViewShopCar, "field 'recyclerViewShopCar'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.textViewOrderConfirm, "field 'textViewOrderConfirm' and method 'clickOrderConfirm'");
    target.textViewOrderConfirm = Utils.castView(view, R.id.textViewOrderConfirm, "field 'textViewOrderConfirm'", TextView.class);
    textViewOrderConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderConfirm();
      }
    });
    target.relEmpty = Utils.findRequiredViewAsType(source, R.id.relEmpty, "field 'relEmpty'", RelativeLayout.class);
    target.relBottomSubmit = Utils.findRequiredViewAsType(source, R.id.relBottomSubmit, "field 'relBottomSubmit'", RelativeLayout.class);
    target.textViewTotalPrice = Utils.findRequiredViewAsType(source, R.id.textViewTotalPrice, "field 'textViewTotalPrice'", TextView.class);
    target.checkBoxAll = Utils.findRequiredViewAsType(source, R.id.checkBoxAll, "field 'checkBoxAll'", CheckBox.class);
    // The go-home view is bound only for its click, so no fragment field holds it, and the view
    // reference is kept here so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.textViewGoHome, "method 'clickGoHome'");
    textViewGoHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarFragment target = this.target;
    // Clearing target first makes a second unbind throw, so bindings are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewBack = null;
    target.textViewTitle = null;
    target.swipeRefreshLayout = null;
    target.recyclerViewShopCar = null;
    target.textViewOrderConfirm = null;
    target.relEmpty = null;
    target.relBottomSubmit = null;
    target.textViewTotalPrice = null;
    target.checkBoxAll = null;

    // Removing the listeners stops the views from calling back into a fragment that has been
    // unbound.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    textViewOrderConfirmView.setOnClickListener(null);
    textViewOrderConfirmView = null;
    textViewGoHomeView.setOnClickListener(null);
    textViewGoHomeView = null;
  }
}
