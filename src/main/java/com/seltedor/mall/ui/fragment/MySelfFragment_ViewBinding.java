/*
 * Attaches MySelfFragment's header, balance and earnings block, order row and menu rows to its
 * fields, taking every view from the root view passed in as source. Twenty-one views get a
 * debounced listener, and each listener calls the same onViewClicked with the clicked view, so the
 * fragment must tell the views apart by that argument. Each clicked view is also held in a private
 * field here, and unbind uses those to detach the listeners after nulling all forty-two fragment
 * fields; a second unbind throws.
 */
package com.seltedor.mall.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltedor.mall.R;
import com.seltedor.mall.ui.view.ArrowLayoutView;
import com.seltedor.mall.ui.view.TitleStatusBarView;

/**
 * Binds MySelfFragment's views and click handlers.
 */
public class MySelfFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; unbind reads it and then nulls it, so null here means the bindings are
   * already cleared.
   */
  private MySelfFragment target;

  /**
   * This field and the twenty below hold the clickable views only for unbind, which removes each
   * listener and then drops the reference.
   */
  private View ivQueryView;

  private View tvEarningsView;

  private View tvCopyView;

  private View rlBalanceView;

  private View tvSettingView;

  private View tvOrderAllView;

  private View tvOrderDfhView;

  private View tvOrderDfkView;

  private View tvOrderDshView;

  private View tvOrderFinishView;

  private View tvFansView;

  private View tvInviteView;

  private View arrInvoiceManagerView;

  private View arrReceiveAddressView;

  private View arrLinkMeView;

  private View arrMineCameraView;

  private View tvOtherOrderView;

  private View arrServiceAgreementView;

  private View arrPrivacyPolicyView;

  private View rlInfoView;

  private View arrMineFaceView;

  /**
   * Only this constructor exists, so the caller must supply the root view to search; a missing id
   * or a wrong type throws and stops binding at that point.
   */
  @UiThread
  public MySelfFragment_ViewBinding(final MySelfFragment target, View source) {
    this.target = target;

    View view;
    // titleView and ivTopBg are display-only, so they get typed lookups and no listener.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleStatusBarView.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    // The query icon is both a field and a click source; the same view object goes to ivQuery, to
    // ivQueryView for unbind, and to the listener.
    view = Utils.findRequiredView(source, R.id.iv_query, "field 'ivQuery' and method 'onViewClicked'");
    target.ivQuery = Utils.castView(view, R.id.iv_query, "field 'ivQuery'", ImageView.class);
    ivQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on as p0, which is how one handler serves all twenty-one
        // views.
        target.onViewClicked(p0);
      }
    });
    // tv_earnings must be a TextView or castView throws; its clicks go to the shared handler.
    view = Utils.findRequiredView(source, R.id.tv_earnings, "field 'tvEarnings' and method 'onViewClicked'");
    target.tvEarnings = Utils.castView(view, R.id.tv_earnings, "field 'tvEarnings'", TextView.class);
    tvEarningsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_copy is bound the same way, as a TextView field plus the shared click handler.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The balance label, value and icon are plain fields with no listener; clicks on the balance
    // block are taken by rl_balance below.
    target.tvBalanceTag = Utils.findRequiredViewAsType(source, R.id.tv_balance_tag, "field 'tvBalanceTag'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.ivBalance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'ivBalance'", ImageView.class);
    // rl_balance is cast to RelativeLayout and is the click target for the balance block.
    view = Utils.findRequiredView(source, R.id.rl_balance, "field 'rlBalance' and method 'onViewClicked'");
    target.rlBalance = Utils.castView(view, R.id.rl_balance, "field 'rlBalance'", RelativeLayout.class);
    rlBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The no-earnings and month-earnings tags, values and containers, llEarnings and
    // rlTopInfoLayout are display-only, and none of them gets a listener.
    target.tvNoEarningsTag = Utils.findRequiredViewAsType(source, R.id.tv_no_earnings_tag, "field 'tvNoEarningsTag'", TextView.class);
    target.tvNoEarnings = Utils.findRequiredViewAsType(source, R.id.tv_no_earnings, "field 'tvNoEarnings'", TextView.class);
    target.rlNoEarnings = Utils.findRequiredViewAsType(source, R.id.rl_no_earnings, "field 'rlNoEarnings'", RelativeLayout.class);
    target.tvMonthEarningsTag = Utils.findRequiredViewAsType(source, R.id.tv_month_earnings_tag, "field 'tvMonthEarningsTag'", TextView.class);
    target.tvMonthEarnings = Utils.findRequiredViewAsType(source, R.id.tv_month_earnings, "field 'tvMonthEarnings'", TextView.class);
    target.rlMonthEarnings = Utils.findRequiredViewAsType(source, R.id.rl_month_earnings, "field 'rlMonthEarnings'", RelativeLayout.class);
    target.llEarnings = Utils.findRequiredViewAsType(source, R.id.ll_earnings, "field 'llEarnings'", LinearLayout.class);
    target.rlTopInfoLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_info_layout, "field 'rlTopInfoLayout'", RelativeLayout.class);
    // The field tvVip takes the view with id iv_vip, which must be a TextView or the typed lookup
    // throws.
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'tvVip'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIdentify = Utils.findRequiredViewAsType(source, R.id.tv_identify, "field 'tvIdentify'", TextView.class);
    // The field tvSetting is cast to ImageView; its click goes to the shared handler.
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", ImageView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order row starts here: tv_order_all, tv_order_dfh, tv_order_dfk, tv_order_dsh and
    // tv_order_finish each become a TextView field with its own held view and listener, all routed
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_order_all, "field 'tvOrderAll' and method 'onViewClicked'");
    target.tvOrderAll = Utils.castView(view, R.id.tv_order_all, "field 'tvOrderAll'", TextView.class);
    tvOrderAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvOrderDfhView keeps this view so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_order_dfh, "field 'tvOrderDfh' and method 'onViewClicked'");
    target.tvOrderDfh = Utils.castView(view, R.id.tv_order_dfh, "field 'tvOrderDfh'", TextView.class);
    tvOrderDfhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvOrderDfkView keeps this view for unbind, as with the entries before it.
    view = Utils.findRequiredView(source, R.id.tv_order_dfk, "field 'tvOrderDfk' and method 'onViewClicked'");
    target.tvOrderDfk = Utils.castView(view, R.id.tv_order_dfk, "field 'tvOrderDfk'", TextView.class);
    tvOrderDfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_order_dsh follows the same pattern, with tvOrderDshView held for unbind.
    view = Utils.findRequiredView(source, R.id.tv_order_dsh, "field 'tvOrderDsh' and method 'onViewClicked'");
    target.tvOrderDsh = Utils.castView(view, R.id.tv_order_dsh, "field 'tvOrderDsh'", TextView.class);
    tvOrderDshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last order entry; tvOrderFinishView is its handle for unbind.
    view = Utils.findRequiredView(source, R.id.tv_order_finish, "field 'tvOrderFinish' and method 'onViewClicked'");
    target.tvOrderFinish = Utils.castView(view, R.id.tv_order_finish, "field 'tvOrderFinish'", TextView.class);
    tvOrderFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_fans and tv_invite follow as TextView fields routed to the shared handler.
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onViewClicked'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    tvFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The menu rows are cast to ArrowLayoutView, and the cast throws if the layout uses another
    // view class for these ids.
    view = Utils.findRequiredView(source, R.id.arrInvoiceManager, "field 'arrInvoiceManager' and method 'onViewClicked'");
    target.arrInvoiceManager = Utils.castView(view, R.id.arrInvoiceManager, "field 'arrInvoiceManager'", ArrowLayoutView.class);
    arrInvoiceManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // arr_receive_address becomes the arrReceiveAddress row, and its held view is
    // arrReceiveAddressView.
    view = Utils.findRequiredView(source, R.id.arr_receive_address, "field 'arrReceiveAddress' and method 'onViewClicked'");
    target.arrReceiveAddress = Utils.castView(view, R.id.arr_receive_address, "field 'arrReceiveAddress'", ArrowLayoutView.class);
    arrReceiveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // arrLinkMe is bound as a row field with a listener, like the rows above.
    view = Utils.findRequiredView(source, R.id.arrLinkMe, "field 'arrLinkMe' and method 'onViewClicked'");
    target.arrLinkMe = Utils.castView(view, R.id.arrLinkMe, "field 'arrLinkMe'", ArrowLayoutView.class);
    arrLinkMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // arrMineCamera is handled the same way, with arrMineCameraView held for unbind.
    view = Utils.findRequiredView(source, R.id.arrMineCamera, "field 'arrMineCamera' and method 'onViewClicked'");
    target.arrMineCamera = Utils.castView(view, R.id.arrMineCamera, "field 'arrMineCamera'", ArrowLayoutView.class);
    arrMineCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_other_order is a TextView field placed among the menu rows and is also routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_other_order, "field 'tvOtherOrder' and method 'onViewClicked'");
    target.tvOtherOrder = Utils.castView(view, R.id.tv_other_order, "field 'tvOtherOrder'", TextView.class);
    tvOtherOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The service agreement and privacy policy rows are ArrowLayoutView fields with listeners,
    // like the rows above.
    view = Utils.findRequiredView(source, R.id.arrServiceAgreement, "field 'arrServiceAgreement' and method 'onViewClicked'");
    target.arrServiceAgreement = Utils.castView(view, R.id.arrServiceAgreement, "field 'arrServiceAgreement'", ArrowLayoutView.class);
    arrServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrPrivacyPolicy, "field 'arrPrivacyPolicy' and method 'onViewClicked'");
    target.arrPrivacyPolicy = Utils.castView(view, R.id.arrPrivacyPolicy, "field 'arrPrivacyPolicy'", ArrowLayoutView.class);
    arrPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id rl_info goes to the field rl_info, while the view held for unbind is named
    // rlInfoView.
    view = Utils.findRequiredView(source, R.id.rl_info, "field 'rl_info' and method 'onViewClicked'");
    target.rl_info = Utils.castView(view, R.id.rl_info, "field 'rl_info'", RelativeLayout.class);
    rlInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llEarningsInfo and llOrder are display-only LinearLayout fields.
    target.llEarningsInfo = Utils.findRequiredViewAsType(source, R.id.ll_earnings_info, "field 'llEarningsInfo'", LinearLayout.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    // line10 and line11 use findRequiredView with no cast, so any View type satisfies them.
    target.line10 = Utils.findRequiredView(source, R.id.line10, "field 'line10'");
    target.line11 = Utils.findRequiredView(source, R.id.line11, "field 'line11'");
    // tv_invite_code is a display-only TextView field.
    target.tv_invite_code = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tv_invite_code'", TextView.class);
    // arrMineFace has a listener but no fragment field, so the fragment can reach it only through
    // the view passed to onViewClicked; unbind still detaches it through arrMineFaceView.
    view = Utils.findRequiredView(source, R.id.arrMineFace, "method 'onViewClicked'");
    arrMineFaceView = view;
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
    MySelfFragment target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All forty-two fragment view fields are nulled, so the fragment no longer holds its views
    // after unbind.
    target.titleView = null;
    target.ivTopBg = null;
    target.ivQuery = null;
    target.tvEarnings = null;
    target.tvCopy = null;
    target.tvBalanceTag = null;
    target.tvBalance = null;
    target.ivBalance = null;
    target.rlBalance = null;
    target.tvNoEarningsTag = null;
    target.tvNoEarnings = null;
    target.rlNoEarnings = null;
    target.tvMonthEarningsTag = null;
    target.tvMonthEarnings = null;
    target.rlMonthEarnings = null;
    target.llEarnings = null;
    target.rlTopInfoLayout = null;
    target.tvVip = null;
    target.ivAvatar = null;
    target.tvTitle = null;
    target.tvIdentify = null;
    target.tvSetting = null;
    target.tvOrderAll = null;
    target.tvOrderDfh = null;
    target.tvOrderDfk = null;
    target.tvOrderDsh = null;
    target.tvOrderFinish = null;
    target.tvFans = null;
    target.tvInvite = null;
    target.arrInvoiceManager = null;
    target.arrReceiveAddress = null;
    target.arrLinkMe = null;
    target.arrMineCamera = null;
    target.tvOtherOrder = null;
    target.arrServiceAgreement = null;
    target.arrPrivacyPolicy = null;
    target.rl_info = null;
    target.llEarningsInfo = null;
    target.llOrder = null;
    target.line10 = null;
    target.line11 = null;
    target.tv_invite_code = null;

    // Each listener is detached before its held reference is dropped, because the view cannot be
    // reached once its field is null.
    ivQueryView.setOnClickListener(null);
    ivQueryView = null;
    tvEarningsView.setOnClickListener(null);
    tvEarningsView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    rlBalanceView.setOnClickListener(null);
    rlBalanceView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvOrderAllView.setOnClickListener(null);
    tvOrderAllView = null;
    tvOrderDfhView.setOnClickListener(null);
    tvOrderDfhView = null;
    tvOrderDfkView.setOnClickListener(null);
    tvOrderDfkView = null;
    tvOrderDshView.setOnClickListener(null);
    tvOrderDshView = null;
    tvOrderFinishView.setOnClickListener(null);
    tvOrderFinishView = null;
    tvFansView.setOnClickListener(null);
    tvFansView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    arrInvoiceManagerView.setOnClickListener(null);
    arrInvoiceManagerView = null;
    arrReceiveAddressView.setOnClickListener(null);
    arrReceiveAddressView = null;
    arrLinkMeView.setOnClickListener(null);
    arrLinkMeView = null;
    arrMineCameraView.setOnClickListener(null);
    arrMineCameraView = null;
    tvOtherOrderView.setOnClickListener(null);
    tvOtherOrderView = null;
    arrServiceAgreementView.setOnClickListener(null);
    arrServiceAgreementView = null;
    arrPrivacyPolicyView.setOnClickListener(null);
    arrPrivacyPolicyView = null;
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
    // arrMineFace, bound last in the constructor, is also detached last.
    arrMineFaceView.setOnClickListener(null);
    arrMineFaceView = null;
  }
}
