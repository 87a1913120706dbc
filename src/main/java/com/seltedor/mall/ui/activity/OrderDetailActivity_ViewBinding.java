/*
 * Binds the order detail screen's views to the activity's fields, including custom title and
 * arrow-row views, and routes clicks from eight views into the activity's single onViewClicked
 * method. The constructor resolves each view under the given root by resource ID and class and
 * assigns it to the activity. Views with a click handler are also kept here so unbind can detach
 * their listeners. Every handler passes the clicked view through, so the activity has to tell the
 * sources apart, for example by ID. unbind() may run once; it nulls every activity view field,
 * then removes and drops each stored listener.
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
import com.seltedor.mall.ui.view.ArrowLayoutView;
import com.seltedor.mall.ui.view.BackTileView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets this to null so a repeated unbind throws instead
   * of clearing twice.
   */
  private OrderDetailActivity target;

  /**
   * The eight clickable views are held here because unbind nulls the activity's fields before
   * removing listeners and needs its own references for that step.
   */
  private View rlDistributionView;

  private View relAddressView;

  private View tvCopyView;

  private View relPayTypeView;

  private View tvCancelOrderView;

  private View tvConfirmOrderView;

  private View moduleBaseIdFailRetryView;

  private View ivScanCodeView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the lookup root, so the content view must be set before this runs or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Custom views from the app's view package are found and cast like platform views; if the
    // inflated view at titleView is of another class the cast throws IllegalStateException.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", BackTileView.class);
    target.ivPayStatus = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'ivPayStatus'", ImageView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.arrOrderCode = Utils.findRequiredViewAsType(source, R.id.arr_order_code, "field 'arrOrderCode'", ArrowLayoutView.class);
    target.arrOrderTime = Utils.findRequiredViewAsType(source, R.id.arr_order_time, "field 'arrOrderTime'", ArrowLayoutView.class);
    target.arrLeaveMsg = Utils.findRequiredViewAsType(source, R.id.arr_leave_msg, "field 'arrLeaveMsg'", ArrowLayoutView.class);
    view = Utils.findRequiredView(source, R.id.rl_distribution, "field 'rlDistribution' and method 'onViewClicked'");
    // The cast checks the inflated view against LinearLayout, so changing the element type for
    // rl_distribution in the layout means changing the field type too.
    target.rlDistribution = Utils.castView(view, R.id.rl_distribution, "field 'rlDistribution'", LinearLayout.class);
    rlDistributionView = view;
    // Passing p0, the clicked view, is what lets one onViewClicked serve all eight sources. The
    // debouncing listener drops further clicks until its posted re-enable runs, and that gate is
    // shared, so two quick taps on different bound views deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewAddressInfo = Utils.findRequiredViewAsType(source, R.id.textViewAddressInfo, "field 'textViewAddressInfo'", TextView.class);
    target.textViewUserName = Utils.findRequiredViewAsType(source, R.id.textViewUserName, "field 'textViewUserName'", TextView.class);
    target.textViewUserPhone = Utils.findRequiredViewAsType(source, R.id.textViewUserPhone, "field 'textViewUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relAddress, "field 'relAddress' and method 'onViewClicked'");
    target.relAddress = Utils.castView(view, R.id.relAddress, "field 'relAddress'", RelativeLayout.class);
    relAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linProductList = Utils.findRequiredViewAsType(source, R.id.linProductList, "field 'linProductList'", LinearLayout.class);
    target.textViewPayType = Utils.findRequiredViewAsType(source, R.id.textViewPayType, "field 'textViewPayType'", TextView.class);
    // Adding another clickable view means adding a binding like this one and making the activity's
    // onViewClicked recognise the new view, since every handler funnels into it.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onViewClicked'");
    target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.iv_pay_logo = Utils.findRequiredViewAsType(source, R.id.iv_pay_logo, "field 'iv_pay_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relPayType, "field 'relPayType' and method 'onViewClicked'");
    target.relPayType = Utils.castView(view, R.id.relPayType, "field 'relPayType'", RelativeLayout.class);
    relPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewProductTotalPrice = Utils.findRequiredViewAsType(source, R.id.textViewProductTotalPrice, "field 'textViewProductTotalPrice'", TextView.class);
    target.textViewDiscountTitle = Utils.findRequiredViewAsType(source, R.id.textViewDiscountTitle, "field 'textViewDiscountTitle'", TextView.class);
    target.textViewDiscountPrice = Utils.findRequiredViewAsType(source, R.id.textViewDiscountPrice, "field 'textViewDiscountPrice'", TextView.class);
    target.relDiscountRedPacket = Utils.findRequiredViewAsType(source, R.id.relDiscountRedPacket, "field 'relDiscountRedPacket'", RelativeLayout.class);
    target.textViewPayTotalPrice = Utils.findRequiredViewAsType(source, R.id.textViewPayTotalPrice, "field 'textViewPayTotalPrice'", TextView.class);
    target.linDiscountList = Utils.findRequiredViewAsType(source, R.id.linDiscountList, "field 'linDiscountList'", LinearLayout.class);
    // Cancel and confirm both reach onViewClicked with their own view; if one is tapped right
    // after the other before the re-enable runs, only the first is handled.
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onViewClicked'");
    target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    tvCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_order, "field 'tvConfirmOrder' and method 'onViewClicked'");
    target.tvConfirmOrder = Utils.castView(view, R.id.tv_confirm_order, "field 'tvConfirmOrder'", TextView.class);
    tvConfirmOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The error container and its retry text are bound alongside the scroll view; a retry tap
    // reaches onViewClicked with the retry view as argument.
    target.ll_error_view = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'll_error_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.module_base_id_fail_retry, "field 'module_base_id_fail_retry' and method 'onViewClicked'");
    target.module_base_id_fail_retry = Utils.castView(view, R.id.module_base_id_fail_retry, "field 'module_base_id_fail_retry'", TextView.class);
    moduleBaseIdFailRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names keep the view IDs' spelling, such as ll_cause_layou, and the message strings
    // quote them; renaming a field means changing both the assignment here and the matching line
    // in unbind.
    target.ll_cause_layou = Utils.findRequiredViewAsType(source, R.id.ll_cause_layou, "field 'll_cause_layou'", LinearLayout.class);
    target.ll_kuaidi_layou = Utils.findRequiredViewAsType(source, R.id.ll_kuaidi_layou, "field 'll_kuaidi_layou'", LinearLayout.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_kuaidi = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi, "field 'tv_kuaidi'", TextView.class);
    target.tv_tip_tag = Utils.findRequiredViewAsType(source, R.id.tv_tip_tag, "field 'tv_tip_tag'", TextView.class);
    target.et_input_code = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'et_input_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan_code, "field 'iv_scan_code' and method 'onViewClicked'");
    target.iv_scan_code = Utils.castView(view, R.id.iv_scan_code, "field 'iv_scan_code'", ImageView.class);
    ivScanCodeView = view;
    // The scan icon is the last of the eight handlers, and its stored reference is cleared last in
    // unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field first, so a second call meets the null check
    // and throws IllegalStateException rather than touching views already released.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, clickable or not, so the activity keeps no reference into the
    // view tree after unbinding.
    target.titleView = null;
    target.ivPayStatus = null;
    target.tvPayStatus = null;
    target.tvPayTime = null;
    target.arrOrderCode = null;
    target.arrOrderTime = null;
    target.arrLeaveMsg = null;
    target.rlDistribution = null;
    target.textViewAddressInfo = null;
    target.textViewUserName = null;
    target.textViewUserPhone = null;
    target.relAddress = null;
    target.linProductList = null;
    target.textViewPayType = null;
    target.tv_copy = null;
    target.imgArrow = null;
    target.iv_pay_logo = null;
    target.relPayType = null;
    target.textViewProductTotalPrice = null;
    target.textViewDiscountTitle = null;
    target.textViewDiscountPrice = null;
    target.relDiscountRedPacket = null;
    target.textViewPayTotalPrice = null;
    target.linDiscountList = null;
    target.tvCancelOrder = null;
    target.tvConfirmOrder = null;
    target.llBottomLayout = null;
    target.scrollView = null;
    target.ll_error_view = null;
    target.module_base_id_fail_retry = null;
    target.ll_cause_layou = null;
    target.ll_kuaidi_layou = null;
    target.tv_tip = null;
    target.tv_kuaidi = null;
    target.tv_tip_tag = null;
    target.et_input_code = null;
    target.iv_scan_code = null;

    // Each listener is an anonymous class holding the activity; setting it to null on the view
    // breaks that link before the stored view is dropped.
    rlDistributionView.setOnClickListener(null);
    rlDistributionView = null;
    relAddressView.setOnClickListener(null);
    relAddressView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    relPayTypeView.setOnClickListener(null);
    relPayTypeView = null;
    tvCancelOrderView.setOnClickListener(null);
    tvCancelOrderView = null;
    tvConfirmOrderView.setOnClickListener(null);
    tvConfirmOrderView = null;
    moduleBaseIdFailRetryView.setOnClickListener(null);
    moduleBaseIdFailRetryView = null;
    ivScanCodeView.setOnClickListener(null);
    ivScanCodeView = null;
  }
}
