/*
 * Shows one order, fetched by the id passed in the intent extras, and offers the actions its
 * status allows. The presenter answers getOrderData through getOrderDetailSuccess, which stores
 * the bean in mOrderDetailBean and calls setViewDataStatus to fill the views. setViewDataStatus
 * also chooses which buttons and panels show from status_code. onViewClicked branches on that same
 * status_code to pay, remind, cancel, confirm receipt, submit a return tracking number or open
 * another screen. Successful cancel, confirm and submit callbacks post RefreshStatusEvent, which
 * MainEvent answers by reloading. Payment results come back through payCallBack or a
 * WeiXinPayEvent, and either one opens PayResultActivity.
 */
package com.seltedor.mall.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.seltedor.mall.KernelApplication;
import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.OrderDetailContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.OrderDetailBean;
import com.seltedor.mall.model.bean.PayResultBean;
import com.seltedor.mall.model.bean.ProductItemBean;
import com.seltedor.mall.model.bean.ShippingBean;
import com.seltedor.mall.model.bean.ShippingInfoBean;
import com.seltedor.mall.model.bean.SubmitOrderSuccessBean;
import com.seltedor.mall.model.rxbus.BusManager;
import com.seltedor.mall.model.rxbus.IEvent;
import com.seltedor.mall.model.rxbus.Subscribe;
import com.seltedor.mall.model.rxbus.event.RefreshStatusEvent;
import com.seltedor.mall.model.rxbus.event.WeiXinPayEvent;
import com.seltedor.mall.presenter.OrderDetailPresenter;
import com.seltedor.mall.ui.view.ArrowLayoutView;
import com.seltedor.mall.ui.view.BackTileView;
import com.seltedor.mall.ui.widget.ChooseDialog;
import com.seltedor.mall.ui.widget.PayTypePopup;
import com.seltedor.mall.utils.ActivityUtils;
import com.seltedor.mall.utils.AlertUtils;
import com.seltedor.mall.utils.CountDownUtils;
import com.seltedor.mall.utils.HLogUtil;
import com.seltedor.mall.utils.ImageUtil;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.mall.utils.SoftHideKeyBoardUtil;
import com.seltedor.mall.utils.ToastUitls;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderDetailActivity extends BaseRxDisposableActivity<OrderDetailActivity, OrderDetailPresenter>
        implements OrderDetailContract.IOrderDetail {
    @BindView(R.id.arr_order_code)
    ArrowLayoutView arrOrderCode;
    @BindView(R.id.arr_order_time)
    ArrowLayoutView arrOrderTime;
    @BindView(R.id.arr_leave_msg)
    ArrowLayoutView arrLeaveMsg;
    @BindView(R.id.textViewAddressInfo)
    TextView textViewAddressInfo;
    @BindView(R.id.ll_error_view)
    LinearLayout ll_error_view;
    @BindView(R.id.imgArrow)
    ImageView imgArrow;
    @BindView(R.id.relAddress)
    RelativeLayout relAddress;
    @BindView(R.id.textViewUserName)
    TextView textViewUserName;
    @BindView(R.id.textViewUserPhone)
    TextView textViewUserPhone;
    @BindView(R.id.iv_pay_status)
    ImageView ivPayStatus;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.linProductList)
    LinearLayout linProductList;
    @BindView(R.id.linDiscountList)
    LinearLayout linDiscountList;
    @BindView(R.id.relDiscountRedPacket)
    RelativeLayout relDiscountRedPacket;
    @BindView(R.id.textViewDiscountTitle)
    TextView textViewDiscountTitle;
    @BindView(R.id.textViewDiscountPrice)
    TextView textViewDiscountPrice;
    @BindView(R.id.textViewProductTotalPrice)
    TextView textViewProductTotalPrice;
    @BindView(R.id.textViewPayTotalPrice)
    TextView textViewPayTotalPrice;
    @BindView(R.id.textViewPayType)
    TextView textViewPayType;
    @BindView(R.id.relPayType)
    RelativeLayout relPayType;
    @BindView(R.id.module_base_id_fail_retry)
    TextView module_base_id_fail_retry;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_confirm_order)
    TextView tvConfirmOrder;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @BindView(R.id.et_input_code)
    EditText et_input_code;       //快递单号
    @BindView(R.id.rl_distribution)
    LinearLayout rlDistribution;
    @BindView(R.id.ll_cause_layou)
    LinearLayout ll_cause_layou;
    @BindView(R.id.tv_tip_tag)
    TextView tv_tip_tag;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.iv_pay_logo)
    ImageView iv_pay_logo;
    @BindView(R.id.ll_kuaidi_layou)
    LinearLayout ll_kuaidi_layou;
    @BindView(R.id.tv_kuaidi)
    TextView tv_kuaidi;
    @BindView(R.id.iv_scan_code)
    ImageView iv_scan_code;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;


    private int mStatus = 1;
    /**
     * Created once in initView, so the pay type last chosen in it persists between showings; its
     * getPayType value is applied whenever the popup is dismissed.
     */
    private PayTypePopup payTypePopup;
    /**
     * Holds "alipay" or "wxh5" as set by changePayType, and is what getPayInfo receives when the
     * user pays.
     */
    private String payTypeName = "";   //支付方式
    /**
     * Set only in getOrderDetailSuccess; until then the scroll view and the bottom bar stay
     * hidden, and the click handlers read its status_code and order_sn.
     */
    private OrderDetailBean mOrderDetailBean;
    /**
     * Comes from the "string_bundle" extra, or stays "" when the activity was started without
     * extras; every presenter call and every screen opened from here receives it.
     */
    private String mOrderId = "";
    /**
     * Built on the first tap of the pay type row and reused after that, so its dismiss callback is
     * registered only once.
     */
    private BasePopupView xPopup;
    /**
     * Both dialogs are built on first use and reused; their button listeners read mOrderId when
     * tapped, not when the dialog is built.
     */
    private ChooseDialog cancelOrderDialog;
    private ChooseDialog receivedDialog;
    /**
     * Counts down the payment deadline of an unpaid order; setViewDataStatus replaces it on each
     * render and onDestroy cancels it.
     */
    private CountDownUtils mCountTimer;
    /**
     * Pay info from the last successful getPayInfo, forwarded to PayResultActivity by payCallBack
     * and by the WeChat event path.
     */
    private SubmitOrderSuccessBean orderSuccessBean;
    /**
     * Lets only the screen that started a WeChat payment react to the WeiXinPayEvent that follows;
     * MainEvent clears it once it has handled the event.
     */
    private boolean isThisPay = false;     //是否发起了微信支付
    /**
     * Number of remind-delivery taps on this screen; it is sent before being incremented, so the
     * first tap sends 0, the second 1, and so on.
     */
    private int remindCount = 0;
    private int screenHeight = 0;//屏幕高度
    /**
     * A quarter of the screen height. On a 2400 px screen it is 600, so the scroll view's bottom
     * must move by more than 600 px to count as the keyboard opening or closing.
     */
    private int keyHeight = 0; //软件盘弹起后所占高度阀值
    @Override
    protected void initData() {
        SoftHideKeyBoardUtil.assistActivity(this);
        //获取屏幕高度
        screenHeight =  this.getResources().getDisplayMetrics().heightPixels;
        //阀值设置为屏幕高度的1/4
        keyHeight = screenHeight/4;

        // getExtras returns null when the intent carries no extras; mOrderId then keeps its ""
        // default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrderId = bundle.getString("string_bundle", "");
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_order_detail;
    }

    /**
     * Content and bottom bar start hidden and are shown by setViewDataStatus only after a load
     * with data, so no empty order is ever displayed.
     */
    @Override
    protected void initView() {
        titleView.setTitleText("订单详情");
        scrollView.setVisibility(View.GONE);
        llBottomLayout.setVisibility(View.GONE);
        payTypePopup = new PayTypePopup(mContext);
    }



    /**
     * Watches the scroll view's bottom edge to tell when the soft keyboard opens, then starts the
     * first load of the order.
     */
    @Override
    protected void initAction() {
        scrollView.performClick();
        scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The zero checks skip the first layout pass, where the old bounds are still 0.
                // Example with keyHeight 600: bottom 2200 to 1400 is a drop of 800, so the bar is
                // hidden; 1400 back to 2200 is a rise of 800, so it is shown again; smaller shifts
                // leave it alone.
                if(oldBottom!=0 && bottom!=0&&(oldBottom - bottom) > keyHeight){
                    //软键盘弹起，隐藏底部栏
                    llBottomLayout.setVisibility(View.INVISIBLE);
                }else if(oldBottom!=0 && bottom!=0&&(bottom -oldBottom)>keyHeight){
                    llBottomLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // The response arrives in getOrderDetailSuccess or getOrderDetailFailed.
        mPresenter.getOrderData(mOrderId);
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    /**
     * Needs mOrderDetailBean to be non-null. It runs again on every reload, so each view is set
     * explicitly, blanks included, rather than assuming the layout's defaults.
     */
    private void setViewDataStatus() {
        llBottomLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
        // The cause and courier panels are hidden first so that only the current status's branch
        // below can show them again after a reload.
        ll_cause_layou.setVisibility(View.GONE);
        ll_kuaidi_layou.setVisibility(View.GONE);
        // Missing fields are written as "" so that a reload cannot leave text from the previous
        // render on screen.
        if (!TextUtils.isEmpty(mOrderDetailBean.status_name)) {
            tvPayStatus.setText(mOrderDetailBean.status_name);
        } else {
            tvPayStatus.setText("");
        }
        if (!TextUtils.isEmpty(mOrderDetailBean.order_sn)) {
            arrOrderCode.setValueText(mOrderDetailBean.order_sn);
        } else {
            arrOrderCode.setValueText("");
        }

        if (!TextUtils.isEmpty(mOrderDetailBean.add_time)) {
            arrOrderTime.setValueText(mOrderDetailBean.add_time);
        } else {
            arrOrderTime.setValueText("");
        }

        if (!TextUtils.isEmpty(mOrderDetailBean.postscript)) {
            arrLeaveMsg.setValueText(mOrderDetailBean.postscript);
        } else {
            arrLeaveMsg.setValueText("");
        }
        // Joins the address parts and drops empty ones with their separators. Province "A", city
        // "B", district "C", address "D" gives "A B C - D"; with no district it gives "A B D".
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(mOrderDetailBean.province)) {
            stringBuilder.append(mOrderDetailBean.province);
            stringBuilder.append(" ");
        }

        if (!TextUtils.isEmpty(mOrderDetailBean.city)) {
            stringBuilder.append(mOrderDetailBean.city);
            stringBuilder.append(" ");
        }

        if (!TextUtils.isEmpty(mOrderDetailBean.district)) {
            stringBuilder.append(mOrderDetailBean.district);
            stringBuilder.append(" - ");
        }

        if (!TextUtils.isEmpty(mOrderDetailBean.address)) {
            stringBuilder.append(mOrderDetailBean.address);
        }

        textViewAddressInfo.setText(stringBuilder.toString());


        if (!TextUtils.isEmpty(mOrderDetailBean.consignee)) {
            textViewUserName.setText(mOrderDetailBean.consignee);
        } else {
            textViewUserName.setText("");
        }

        if (!TextUtils.isEmpty(mOrderDetailBean.tel)) {
            textViewUserPhone.setText(mOrderDetailBean.tel);
        } else {
            textViewUserPhone.setText("");
        }

        // Amounts arrive as strings and are shown unchanged after a "¥ " prefix, for example "¥
        // 99.00".
        if (!TextUtils.isEmpty(mOrderDetailBean.goods_amount)) {
            textViewProductTotalPrice.setText("¥ " + mOrderDetailBean.goods_amount);
        } else {
            textViewProductTotalPrice.setText("");
        }

        if (!TextUtils.isEmpty(mOrderDetailBean.order_amount)) {
            textViewPayTotalPrice.setText("¥ " +mOrderDetailBean.order_amount);
        } else {
            textViewPayTotalPrice.setText("");
        }
        // Hidden by default; only the unpaid branch, case "1", shows the pay type row again.
        relPayType.setVisibility(View.GONE);
        // "alipay" selects 0 and "wxh5" selects 1, and an empty code falls back to 0. Any other
        // non-empty code leaves the previous selection and payTypeName as they were.
        if (!TextUtils.isEmpty(mOrderDetailBean.pay_code)) {
            if ("alipay".equals(mOrderDetailBean.pay_code)) {
                changePayType(0);
            } else if ("wxh5".equals(mOrderDetailBean.pay_code)) {
                changePayType(1);
            }
        }else{
            changePayType(0);
        }

        // The shipping panel is filled whenever entries exist. Cases "1", "5", "6" and "10" below
        // then hide it again.
        if (mOrderDetailBean.shipping_info != null && mOrderDetailBean.shipping_info.size() > 0) {
            rlDistribution.setVisibility(View.VISIBLE);
            addShippingInfo(mOrderDetailBean.shipping_info);
        }
        // The tracking-number input is cleared on every render, including the reload that follows
        // a submission.
        et_input_code.setText("");
        // status_code is compared as a string; a code not matched below leaves the buttons and
        // status texts as the previous render left them.
        switch (mOrderDetailBean.status_code) {
            //待付款
            case "1":
                ivPayStatus.setImageResource(R.drawable.icon_no_pay_time);
                // Both server times are parsed with the same pattern. If either one fails to
                // parse, the catch leaves it null and no countdown starts.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date nowTime = null;
                Date endTime = null;
                try {
                    nowTime = simpleDateFormat.parse(mOrderDetailBean.now_time);
                    endTime = simpleDateFormat.parse(mOrderDetailBean.end_time);
                } catch (Exception e) {
                }
                if (nowTime != null && endTime != null) {
                    // Milliseconds left to pay. A now_time of 12:00:00 and an end_time of 12:15:00
                    // give 900000, ticking every 1000 ms into tvPayTime.
                    long interval = endTime.getTime() - nowTime.getTime();
                    // An earlier timer is cancelled before a new one is made on each render;
                    // onDestroy cancels the latest.
                    if (mCountTimer != null) {
                        mCountTimer.cancel();
                    }
                    mCountTimer = new CountDownUtils(interval, 1000, tvPayTime) {
                        @Override
                        public void onFinish() {
                            // When the deadline passes the order is fetched again, so the status
                            // the server reports then replaces the countdown.
                            super.onFinish();
                            //倒计时结束，重新加载界面
                            mPresenter.getOrderData(mOrderId);
                        }
                    };
                    mCountTimer.start();
                }
                rlDistribution.setVisibility(View.GONE);
                relPayType.setVisibility(View.VISIBLE);
                tv_copy.setVisibility(View.GONE);
                break;

            //已付款
            case "2":
                ivPayStatus.setImageResource(R.drawable.icon_no_fa_huo);
                tvPayTime.setText("商品正在飞速打包中");
                // For a paid order the left button opens a refund request and the right one sends
                // a delivery reminder; both are handled in onViewClicked.
                tvCancelOrder.setVisibility(View.VISIBLE);
                tvConfirmOrder.setVisibility(View.VISIBLE);
                tvCancelOrder.setText("申请退款");
                tvConfirmOrder.setText("提醒发货");
                tv_copy.setVisibility(View.VISIBLE);
                break;
            //已发货
            case "3":
                ivPayStatus.setImageResource(R.drawable.icon_no_shou_huo);
                tvPayTime.setText("商品正向你飞奔而来");
                tvCancelOrder.setVisibility(View.GONE);
                tvConfirmOrder.setVisibility(View.VISIBLE);
                tvConfirmOrder.setText("确认收货");
                // Shipped orders show the courier panel that was filled above, and the right
                // button asks for confirmation of receipt.
                rlDistribution.setVisibility(View.VISIBLE);
                tv_copy.setVisibility(View.VISIBLE);
                break;
            //已收货
            case "4":
                ivPayStatus.setImageResource(R.drawable.icon_no_zhi_fu_success);
                tvPayTime.setText("感谢您在本店购物");
                tvCancelOrder.setVisibility(View.VISIBLE);
                tvCancelOrder.setText("申请售后");
                // The after-sale button shows only when after_sale_status is exactly "0"; any
                // other value, null included, hides it.
                if("0".equals(mOrderDetailBean.after_sale_status)){
                    tvCancelOrder.setVisibility(View.VISIBLE);
                }else{
                    tvCancelOrder.setVisibility(View.GONE);
                }
                tvConfirmOrder.setText("去评价");
                // The review button likewise shows only while comment_status is "0".
                if("0".equals(mOrderDetailBean.comment_status)){
                    tvConfirmOrder.setVisibility(View.VISIBLE);
                }else {
                    tvConfirmOrder.setVisibility(View.GONE);
                }
                tv_copy.setVisibility(View.VISIBLE);
                break;
            //已完成
            case "5":
                ivPayStatus.setImageResource(R.drawable.icon_no_zhi_fu_success);
                tvPayTime.setText("订单已结束，欢迎再次购买");
                tvCancelOrder.setVisibility(View.GONE);
                tvCancelOrder.setText("");
                tvConfirmOrder.setVisibility(View.GONE);
                tvConfirmOrder.setText("");
                rlDistribution.setVisibility(View.GONE);
                tv_copy.setVisibility(View.GONE);
                break;
            case "6":
                ivPayStatus.setImageResource(R.drawable.icon_no_zhi_fu_success);
                tvPayTime.setText("服务已完成，感谢您对示例商城的支持");
                tvCancelOrder.setVisibility(View.GONE);
                tvCancelOrder.setText("");
                tvConfirmOrder.setVisibility(View.GONE);
                tvConfirmOrder.setText("");
                rlDistribution.setVisibility(View.GONE);
                tv_copy.setVisibility(View.VISIBLE);
                break;
            //退款 + 审核中
            case "7":
                ivPayStatus.setImageResource(R.drawable.icon_no_pay_goods_check);
                tvPayTime.setText("退款审核中，请耐心等待");
                tvCancelOrder.setVisibility(View.GONE);
                tvConfirmOrder.setVisibility(View.GONE);
                break;
            //退货 + 审核中
            case "8":
                ivPayStatus.setImageResource(R.drawable.icon_no_pay_goods_check);
                tvPayTime.setText("商品审核中，请耐心等待");
                tvCancelOrder.setVisibility(View.GONE);
                // tv_tip is written only when a reason exists; otherwise it keeps whatever text it
                // held before.
                if (!TextUtils.isEmpty(mOrderDetailBean.reason)) {
                    tv_tip.setText(mOrderDetailBean.reason);
                }
                ll_kuaidi_layou.setVisibility(View.VISIBLE);
                tvConfirmOrder.setVisibility(View.VISIBLE);
                tvConfirmOrder.setText("提交");
                // tv_kuaidi shows the tracking number the server already has. A new number is
                // typed or scanned into et_input_code and sent by submitCode when "提交" is tapped.
                tv_kuaidi.setText(mOrderDetailBean.invoice_no);
                break;
            //退款退货 + 待退货
            case "9":
                ivPayStatus.setImageResource(R.drawable.icon_no_pay_turn_down);
                tvPayTime.setText("请扫描退回商品的快递单号");
                tvCancelOrder.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mOrderDetailBean.reason)) {
                    tv_tip.setText(mOrderDetailBean.reason);
                }
                ll_kuaidi_layou.setVisibility(View.VISIBLE);
                tvConfirmOrder.setVisibility(View.VISIBLE);
                tvConfirmOrder.setText("提交");
                tv_kuaidi.setText(mOrderDetailBean.invoice_no);
                break;
            //退款审核未通过
            case "10":
                ivPayStatus.setImageResource(R.drawable.icon_no_pay_failed);
                tvPayTime.setText("退款审核未通过");
                // Only this status shows the cause panel; its heading and the server's reason
                // explain the rejection.
                ll_cause_layou.setVisibility(View.VISIBLE);
                tv_tip_tag.setText("退款不通过原因");
                if (!TextUtils.isEmpty(mOrderDetailBean.reason)) {
                    tv_tip.setText(mOrderDetailBean.reason);
                }
                tvCancelOrder.setVisibility(View.GONE);
                tvCancelOrder.setText("");
                tvConfirmOrder.setVisibility(View.GONE);
                tvConfirmOrder.setText("");
                rlDistribution.setVisibility(View.GONE);
                break;
            //订单已过期
            case "11":
                ivPayStatus.setImageResource(R.drawable.icon_no_pay_failed);
                tvPayTime.setText("订单已过期，请重新下单");
                tvCancelOrder.setVisibility(View.GONE);
                tvConfirmOrder.setVisibility(View.GONE);
                tvConfirmOrder.setText("");
                break;
        }
        // The product rows are rebuilt on every render, whatever the status.
        addProductItem(mOrderDetailBean.goods_list);
    }


    /**
     * The two bottom buttons change their meaning with status_code, so their branches below must
     * match the labels setViewDataStatus gives them.
     */
    @OnClick({R.id.arr_order_code,R.id.tv_cancel_order, R.id.tv_confirm_order, R.id.relPayType, R.id.iv_scan_code, R.id.module_base_id_fail_retry, R.id.iv_pay_status, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                setCopyContent();
                break;
            case R.id.iv_scan_code:
                // Request code 1000; onActivityResult acts on the scanner's result code and does
                // not check this request code.
                ActivityUtils.startActivityResult(this, ScanCodeActivity.class, 1000);
                break;
            // The retry view reloads the same order id.
            case R.id.module_base_id_fail_retry:
                mPresenter.getOrderData(mOrderId);
                break;
            //支付方式
            case R.id.relPayType:
                // The dismiss callback runs on every close, even one with no change, and copies
                // the popup's current choice into payTypeName and the pay type row.
                if (xPopup == null) {
                    xPopup = new XPopup.Builder(mContext).setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onDismiss() {
                            super.onDismiss();
                            changePayType(payTypePopup.getPayType());
                        }
                    }).asCustom(payTypePopup);
                }
                // Keeps a second tap from showing the popup while it is already open.
                if (xPopup.isDismiss()) {
                    xPopup.show();
                }
                break;
            //取消订单,申请退款,申请售后
            case R.id.tv_cancel_order:
                //取消订单
                if ("1".equals(mOrderDetailBean.status_code)) {
                    initCancelOrderDialog();
                } else if ("2".equals(mOrderDetailBean.status_code)) {
                    //申请退款
                    Bundle mBundle = new Bundle();
                    mBundle.putString("string_bundle", mOrderId);
                    mBundle.putInt("int_bundle", 1);
                    goActivity(mBundle, ApplyBackMoneyActivity.class);
                } else if ("4".equals(mOrderDetailBean.status_code)) {
                    //申请售后
                    Bundle mBundle = new Bundle();
                    mBundle.putString("string_bundle", mOrderId);
                    mBundle.putInt("int_bundle", 0);
                    goActivity(mBundle, ApplyBackMoneyActivity.class);
                }
                break;
            //去支付，提醒发货，确认收货，去评价，提交
            case R.id.tv_confirm_order:
                //支付
                if ("1".equals(mOrderDetailBean.status_code)) {
                    // Sends the pay type currently selected; getOrderPayInfoSuccess receives the
                    // reply.
                    mPresenter.getPayInfo(mOrderId, payTypeName);
                } else if ("2".equals(mOrderDetailBean.status_code)) {//提醒发货
                    // The count is passed before it is incremented.
                    mPresenter.remindDeliver(remindCount, mOrderId);
                    remindCount++;
                } else if ("3".equals(mOrderDetailBean.status_code)) {//确认收货
                    initReceivedDialog();
                } else if ("4".equals(mOrderDetailBean.status_code)) {//去评价
                    Bundle mBundle = new Bundle();
                    mBundle.putString("string_bundle", mOrderId);
                    goActivity(mBundle, CommentGoodsActivity.class);
                } else if ("8".equals(mOrderDetailBean.status_code)) { //提交(退货 + 审核中)
                    submitCode();
                } else if ("9".equals(mOrderDetailBean.status_code)) { //提交(退款退货 + 待退货)
                    submitCode();
                } else if ("10".equals(mOrderDetailBean.status_code)) { //提交
                    submitCode();
                }
                break;
        }
    }

    /**
     * 提交快递单号
     */
    private void submitCode() {
        // Input is trimmed first, so a number made only of spaces is rejected like an empty one.
        String trim = et_input_code.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            AlertUtils.showMessage("请输入快递单号");
            return;
        }
        //添加焦点
        ll_kuaidi_layou.setFocusableInTouchMode(true);
        // The second argument is always "" here. scanCodeSuccess receives the reply.
        mPresenter.submitOrderCode(mOrderId, "", trim);
    }

    /**
     * 0 means Alipay and any other value means WeChat; the code name set here is the one
     * getPayInfo sends.
     */
    private void changePayType(int payType) {
        textViewPayType.setText(payType == 0 ? "支付宝" : "微信");
        if (payType == 0) {
            payTypeName = "alipay";
            iv_pay_logo.setImageResource(R.drawable.alipay_icon);
        } else {
            payTypeName = "wxh5";
            iv_pay_logo.setImageResource(R.drawable.weixin_icon);
        }
    }

    /**
     * Three outcomes are possible. Success with data renders the order; success without data hides
     * the content and shows the server message, if any; failure shows the error view with its
     * retry button.
     */
    @Override
    public void getOrderDetailSuccess(BaseBean<OrderDetailBean> bean) {
        if (bean.isSuccess()) {
            ll_error_view.setVisibility(View.GONE);
            if (bean.getData() != null) {
                mOrderDetailBean = bean.getData();
                setViewDataStatus();
            } else {
                scrollView.setVisibility(View.GONE);
                llBottomLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(bean.msg)) {
                    AlertUtils.showMessage(bean.msg);
                }
            }
        } else {
            ll_error_view.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            llBottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getOrderDetailFailed() {
        // Only the error view is shown here; the content and bottom bar keep their current
        // visibility.
        ll_error_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void getOrderPayInfoSuccess(BaseBean<SubmitOrderSuccessBean> bean) {
        // The pay info is stored with SPUtil before payment begins. Alipay results return through
        // payCallBack and WeChat results through a WeiXinPayEvent, while balance payment is
        // settled immediately below.
        if (bean.isSuccess() && bean.getData() != null) {
            orderSuccessBean = bean.getData();
            SPUtil.putObject("orderPayInfo", orderSuccessBean, "orderInfo");
            if (orderSuccessBean.pay_type.equals("alipay")) {
                mPresenter.startPayForAliPay(OrderDetailActivity.this, orderSuccessBean.pay_data);
            } else if (orderSuccessBean.pay_type.equals("wxh5")) {
                //微信支付
                mPresenter.startPayWeiXin(OrderDetailActivity.this, orderSuccessBean.pay_data);
                // Marks that this screen started the WeChat payment, so MainEvent will act on the
                // event that reports its result.
                isThisPay = true;
            } else if (orderSuccessBean.pay_type.equals("balance")) {
                //余额支付
                if (orderSuccessBean.pay_data.equals("SUCCESS")) {
                    //红包支付成功
                    PayResultBean mResultData = new PayResultBean();
                    // Builds the result bean locally with fixed values instead of waiting for a
                    // callback; unlike the other paths, orderSuccessBean is not added to this
                    // bundle.
                    mResultData.payResult = "9000";
                    mResultData.payType = 1;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", mResultData);

                    goActivity(bundle, PayResultActivity.class);
                } else {
                    ToastUitls.show("红包支付异常");
                }
            }
        }
    }

    @Override
    public void payCallBack(Map<String, String> payCallBackResult) {
        // Copies "resultStatus" and "result" from the payment map into the bean. The detail screen
        // is then finished, unlike on the WeChat path, which leaves it open.
        PayResultBean mResultData = new PayResultBean();
        mResultData.payResult = payCallBackResult.get("resultStatus");
        mResultData.result = payCallBackResult.get("result");
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mResultData);
        bundle.putSerializable("orderSuccessBean", orderSuccessBean);

        goActivity(bundle, PayResultActivity.class);
        finish();
    }

    @Override
    public void onPayError(String errorStr) {
        // Empty error text is not shown.
        if (!TextUtils.isEmpty(errorStr)) {
            AlertUtils.showMessage(errorStr);
        }
    }

    @Override
    public void cancelOrderSuccess(BaseBean bean) {
        if (bean.isSuccess()) {
            AlertUtils.showMessage("订单已取消");
            // Stops the countdown so its onFinish cannot trigger a second reload, and clears the
            // time it was showing.
            if (mCountTimer != null) {
                mCountTimer.cancel();
                tvPayTime.setText("");
            }
            //重新加载界面
            mPresenter.getOrderData(mOrderId);
            // The refresh event tells other screens about the change; MainEvent on this screen
            // reloads on it as well.
            BusManager.getBus().post(new RefreshStatusEvent());
        } else if (!TextUtils.isEmpty(bean.msg)) {
            AlertUtils.showMessage(bean.msg);
        }
    }

    @Override
    public void confirmOrderSuccess(BaseBean bean) {
        if (bean.isSuccess()) {
            AlertUtils.showMessage("商品已确认收到");
            // Reloads so the status changes from shipped to received, then notifies other screens
            // through the bus.
            mPresenter.getOrderData(mOrderId);
            BusManager.getBus().post(new RefreshStatusEvent());
        } else if (!TextUtils.isEmpty(bean.msg)) {
            AlertUtils.showMessage(bean.msg);
        }
    }

    @Override
    public void scanCodeSuccess(BaseBean bean) {
        // No direct reload happens here; the posted RefreshStatusEvent is what makes MainEvent
        // fetch the order again.
        if (bean.isSuccess()) {
            AlertUtils.showMessage("快递单号已提交");
            BusManager.getBus().post(new RefreshStatusEvent());
        } else if (!TextUtils.isEmpty(bean.msg)) {
            AlertUtils.showMessage(bean.msg);
        }
    }

    private void addProductItem(List<ProductItemBean> orderConfirmDataBean) {
        // Old rows are removed first so that a reload does not duplicate products; a null or empty
        // list leaves the section empty.
        linProductList.removeAllViews();
        if (orderConfirmDataBean != null && orderConfirmDataBean.size() > 0) {
            for (int i = 0, size = orderConfirmDataBean.size(); i < size; i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.order_confirm_product_tem, null);
                ImageView imgViewProduct = view.findViewById(R.id.imgViewProduct);
                TextView textViewProductTitle = view.findViewById(R.id.textViewProductTitle);
                TextView textViewPriceTitle = view.findViewById(R.id.textViewPriceTitle);
                TextView textViewCount = view.findViewById(R.id.textViewCount);
                textViewProductTitle.setText(orderConfirmDataBean.get(i).goods_name);
                textViewPriceTitle.setText("¥");
                // The price follows "¥" with no space, and the count reads like "数量:  3".
                textViewPriceTitle.append(String.valueOf(orderConfirmDataBean.get(i).goods_price));
                ImageUtil.with(mContext,
                        orderConfirmDataBean.get(i).goods_thumb,
                        imgViewProduct);
                textViewCount.setText("");
                textViewCount.append("数量:  ");
                textViewCount.append(String.valueOf(orderConfirmDataBean.get(i).goods_number));
                linProductList.addView(view);
            }
        }
    }

    /**
     * 添加物流信息
     */
    private void addShippingInfo(List<ShippingInfoBean> shippingInfoBeans) {
        // Cleared first, then one row is inflated for each shipping entry.
        rlDistribution.removeAllViews();
        if (shippingInfoBeans != null && shippingInfoBeans.size() > 0) {
            int size = shippingInfoBeans.size();
            for (int i = 0; i < size; i++) {
                ShippingInfoBean infoBean = shippingInfoBeans.get(i);
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_distribution_layout, null);
                ImageView ivExpressLogo = inflate.findViewById(R.id.iv_express_logo);  //物流图标
                TextView tv_express_name = inflate.findViewById(R.id.tv_express_name);   //快递名称
                TextView tv_express_content = inflate.findViewById(R.id.tv_express_content);  //快递内容
                TextView tv_time = inflate.findViewById(R.id.tv_time);
                if (!TextUtils.isEmpty(infoBean.shipping_name)) {
                    tv_express_name.setText(infoBean.shipping_name);
                } else {
                    tv_express_name.setText("");
                }
                ShippingBean shipping = infoBean.shipping;
                // When an entry has no shipping detail, its content and time texts keep the
                // inflated layout's defaults.
                if (shipping != null) {
                    StringBuilder textBuilder = new StringBuilder();
                    // With status "S" and context "C" the content reads "【S】 C"; an empty status
                    // drops the brackets.
                    if(!TextUtils.isEmpty(shipping.status)){
                        textBuilder.append("【");
                        textBuilder.append(shipping.status);
                        textBuilder.append("】 ");
                    }
                    if (!TextUtils.isEmpty(shipping.context)) {
                        textBuilder.append(shipping.context);
                    }
                    tv_express_content.setText(textBuilder.toString());

                    if (!TextUtils.isEmpty(shipping.ftime)) {
                        tv_time.setText(shipping.ftime);
                    } else {
                        tv_time.setText("");
                    }
                }
                inflate.setTag(infoBean);
                // Every row opens OrderLogisticsActivity with the same "orderId" extra; the bean
                // read back from the tag is not put into the bundle.
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShippingInfoBean shippingInfoBean = (ShippingInfoBean) v.getTag();
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", mOrderId);
                        goActivity(bundle, OrderLogisticsActivity.class);
                    }
                });
                rlDistribution.addView(inflate);
            }
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    /**
     * A RefreshStatusEvent, including one posted by this screen, reloads the order. A
     * WeiXinPayEvent opens the result screen only while isThisPay is set, and clearing the flag
     * makes any repeat event be ignored.
     */
    @Subscribe
    public void MainEvent(IEvent event) {
        if (event instanceof RefreshStatusEvent) {
            mPresenter.getOrderData(mOrderId);
        } else if (event instanceof WeiXinPayEvent) {
            WeiXinPayEvent mEvent = (WeiXinPayEvent) event;
            if (isThisPay) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mEvent.getPayResultBean());
                bundle.putSerializable("orderSuccessBean", orderSuccessBean);
                goActivity(bundle, PayResultActivity.class);
                isThisPay = false;
            }
        }
    }

    private void setCopyContent() {
        // Copies the order number under the label "order_code", using the application context. The
        // success message appears only when the clipboard service is available.
        ClipData clipData = ClipData.newPlainText("order_code", mOrderDetailBean.order_sn);
        ClipboardManager cmb = (ClipboardManager) KernelApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            cmb.setPrimaryClip(clipData);
            AlertUtils.showMessage("复制成功");
        }
    }


    /**
     * 取消订单
     */
    private void initCancelOrderDialog() {
        // Confirming calls cancelOrder; cancelOrderSuccess receives the reply. The isShowing check
        // keeps the dialog from being shown twice.
        if (cancelOrderDialog == null) {
            cancelOrderDialog = new ChooseDialog(mContext);
            cancelOrderDialog.setTitleText("请确认是否取消订单")
                    .setLeftBtnText("否")
                    .setRightBtnText("是")
                    .setRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.cancelOrder(mOrderId);
                        }
                    });
        }
        if (!cancelOrderDialog.isShowing()) {
            cancelOrderDialog.show();
        }
    }

    /**
     * 确认收货
     */
    private void initReceivedDialog() {
        // Confirming calls confirmOrderReceived, whose reply goes to confirmOrderSuccess.
        if (receivedDialog == null) {
            receivedDialog = new ChooseDialog(mContext);
            receivedDialog.setTitleText("请确认商品是否已收")
                    .setLeftBtnText("取消操作")
                    .setRightBtnText("确认收货")
                    .setRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.confirmOrderReceived(mOrderId);
                        }
                    });
        }
        if (!receivedDialog.isShowing()) {
            receivedDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matched on the result code alone. An empty scan shows a message and still writes the
        // empty result into the input, clearing it.
        if (ScanCodeActivity.SCAN_RESULT_CODE == resultCode) {
            String code = data.getStringExtra("scanResult");
            HLogUtil.e("code : " + code);
            if (TextUtils.isEmpty(code)) {
                AlertUtils.showMessage("没有扫描到任何东西");
            }
            et_input_code.setText(code);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that its onFinish cannot fetch the order after the screen is
        // gone.
        if (mCountTimer != null) {
            mCountTimer.cancel();
        }
    }
}
