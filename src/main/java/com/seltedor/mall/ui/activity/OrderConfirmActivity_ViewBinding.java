/*
 * Binds the order confirmation screen's views to the activity's fields and wires six clickable
 * views to its handler methods, then undoes all of it on unbind. The constructor looks up each
 * view under the given root by resource ID, casts it to the field's type and stores it on the
 * activity. Views that get a handler are also kept in this object's own fields. unbind() may be
 * called once after construction: it clears the activity's view fields and removes the listeners
 * from the kept views so they no longer reach the activity.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltedor.mall.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets this to null, so a second unbind call fails at
   * once.
   */
  private OrderConfirmActivity target;

  /**
   * Clickable views are kept here as well as on the activity, because unbind nulls the activity's
   * fields first and still needs these to detach the listeners.
   */
  private View imageViewBackView;

  private View relPayTypeView;

  private View relAddressView;

  private View relNoAddressView;

  private View textViewOrderConfirmView;

  private View linShowAllProductView;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException if the ID is absent under source, and
    // castView throws if the view has another class, so a layout missing any of these views fails
    // here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'clickBack'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // The debouncing listener drops further clicks until the main thread runs the re-enable it
    // posts, so a fast double tap calls clickBack once; the gate is shared by all such listeners,
    // so a tap on another bound view in that moment is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // Views without a handler are found and cast in one call and are not kept in a field of this
    // object.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relPayType, "field 'relPayType' and method 'clickChoicePay'");
    target.relPayType = Utils.castView(view, R.id.relPayType, "field 'relPayType'", RelativeLayout.class);
    relPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChoicePay();
      }
    });
    target.textViewPayType = Utils.findRequiredViewAsType(source, R.id.textViewPayType, "field 'textViewPayType'", TextView.class);
    target.textViewTotalPrice = Utils.findRequiredViewAsType(source, R.id.textViewTotalPrice, "field 'textViewTotalPrice'", TextView.class);
    target.textViewUserAddress = Utils.findRequiredViewAsType(source, R.id.textViewUserAddress, "field 'textViewUserAddress'", TextView.class);
    target.textViewAddressInfo = Utils.findRequiredViewAsType(source, R.id.textViewAddressInfo, "field 'textViewAddressInfo'", TextView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.textViewUserName, "field 'textViewUserName'", TextView.class);
    target.textViewUserPhone = Utils.findRequiredViewAsType(source, R.id.textViewUserPhone, "field 'textViewUserPhone'", TextView.class);
    target.textViewDefault = Utils.findRequiredViewAsType(source, R.id.textViewDefault, "field 'textViewDefault'", TextView.class);
    target.linProductList = Utils.findRequiredViewAsType(source, R.id.linProductList, "field 'linProductList'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.textViewPayTotalPrice = Utils.findRequiredViewAsType(source, R.id.textViewPayTotalPrice, "field 'textViewPayTotalPrice'", TextView.class);
    target.relDiscountRedPacket = Utils.findRequiredViewAsType(source, R.id.relDiscountRedPacket, "field 'relDiscountRedPacket'", RelativeLayout.class);
    target.textViewDiscountTitle = Utils.findRequiredViewAsType(source, R.id.textViewDiscountTitle, "field 'textViewDiscountTitle'", TextView.class);
    target.textViewDiscountPrice = Utils.findRequiredViewAsType(source, R.id.textViewDiscountPrice, "field 'textViewDiscountPrice'", TextView.class);
    target.textViewProductTotalPrice = Utils.findRequiredViewAsType(source, R.id.textViewProductTotalPrice, "field 'textViewProductTotalPrice'", TextView.class);
    target.editTextMark = Utils.findRequiredViewAsType(source, R.id.editTextMark, "field 'editTextMark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.relAddress, "field 'relAddress' and method 'clickAddress'");
    target.relAddress = Utils.castView(view, R.id.relAddress, "field 'relAddress'", RelativeLayout.class);
    relAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddress();
      }
    });
    // Both address rows call the same handler, which gets no view argument, so clickAddress cannot
    // tell which of the two rows was tapped.
    view = Utils.findRequiredView(source, R.id.relNoAddress, "field 'relNoAddress' and method 'clickAddress'");
    target.relNoAddress = Utils.castView(view, R.id.relNoAddress, "field 'relNoAddress'", RelativeLayout.class);
    relNoAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewOrderConfirm, "field 'textViewOrderConfirm' and method 'submitOrder'");
    target.textViewOrderConfirm = Utils.castView(view, R.id.textViewOrderConfirm, "field 'textViewOrderConfirm'", TextView.class);
    textViewOrderConfirmView = view;
    // Two taps that land before the posted re-enable run submitOrder only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.linShowAllProduct, "field 'linShowAllProduct' and method 'clickShowAllProduct'");
    target.linShowAllProduct = Utils.castView(view, R.id.linShowAllProduct, "field 'linShowAllProduct'", LinearLayout.class);
    linShowAllProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShowAllProduct();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field before any clearing, so a second call hits the
    // check below and throws IllegalStateException instead of touching released views.
    OrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be freed even if the activity object
    // outlives it.
    target.imageViewBack = null;
    target.textViewTitle = null;
    target.relPayType = null;
    target.textViewPayType = null;
    target.textViewTotalPrice = null;
    target.textViewUserAddress = null;
    target.textViewAddressInfo = null;
    target.textViewUserName = null;
    target.textViewUserPhone = null;
    target.textViewDefault = null;
    target.linProductList = null;
    target.scrollView = null;
    target.textViewPayTotalPrice = null;
    target.relDiscountRedPacket = null;
    target.textViewDiscountTitle = null;
    target.textViewDiscountPrice = null;
    target.textViewProductTotalPrice = null;
    target.editTextMark = null;
    target.relAddress = null;
    target.relNoAddress = null;
    target.textViewOrderConfirm = null;
    target.linShowAllProduct = null;

    // Each anonymous listener holds the activity, so removing it breaks the link from the view to
    // the activity; the kept view is then dropped from this object.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    relPayTypeView.setOnClickListener(null);
    relPayTypeView = null;
    relAddressView.setOnClickListener(null);
    relAddressView = null;
    relNoAddressView.setOnClickListener(null);
    relNoAddressView = null;
    textViewOrderConfirmView.setOnClickListener(null);
    textViewOrderConfirmView = null;
    linShowAllProductView.setOnClickListener(null);
    linShowAllProductView = null;
  }
}
