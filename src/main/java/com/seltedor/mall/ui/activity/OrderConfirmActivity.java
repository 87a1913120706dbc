/*
 * Runs an order-confirmation screen. It reads the product id, cart type and live id from the
 * launching intent, asks the presenter for an order preview, and shows the address, product rows,
 * discount and totals from that preview. It then submits the order and sends the returned payment
 * data to the Alipay, WeChat or balance path. The preview bean is shared state: submitOrder,
 * clickShowAllProduct, getChoiceProductId and the send-time picker all read it after
 * onOrderConfirmPreSuccess has stored it. Address changes come back through onActivityResult under
 * request code 1000. Payment outcomes arrive through payCallBack or a WeiXinPayEvent, and each one
 * opens PayResultActivity and closes this screen.
 */
package com.seltedor.mall.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.OrderConfirmContract;
import com.seltedor.mall.model.bean.OrderConfirmDataBean;
import com.seltedor.mall.model.bean.OrderConfirmParamsBean;
import com.seltedor.mall.model.bean.PayResultBean;
import com.seltedor.mall.model.bean.SubmitOrderSuccessBean;
import com.seltedor.mall.model.bean.UserAddressItemBean;
import com.seltedor.mall.model.rxbus.IEvent;
import com.seltedor.mall.model.rxbus.Subscribe;
import com.seltedor.mall.model.rxbus.event.WeiXinPayEvent;
import com.seltedor.mall.presenter.OrderConfirmPresenter;
import com.seltedor.mall.ui.view.WheelSingleTimeDialog;
import com.seltedor.mall.ui.widget.PayTypePopup;
import com.seltedor.mall.utils.AlertUtils;
import com.seltedor.mall.utils.ImageUtil;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;

import java.util.Map;

public class OrderConfirmActivity extends BaseRxDisposableActivity<OrderConfirmActivity, OrderConfirmPresenter> implements OrderConfirmContract.IOrderConfirm, View.OnClickListener {
    @BindView(R.id.editTextMark)
    EditText editTextMark;
    @BindView(R.id.textViewTotalPrice)
    TextView textViewTotalPrice;
    @BindView(R.id.textViewOrderConfirm)
    TextView textViewOrderConfirm;
    @BindView(R.id.relAddress)
    RelativeLayout relAddress;
    @BindView(R.id.relNoAddress)
    RelativeLayout relNoAddress;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.textViewUserAddress)
    TextView textViewUserAddress;
    @BindView(R.id.textViewAddressInfo)
    TextView textViewAddressInfo;
    @BindView(R.id.textViewUserName)
    TextView textViewUserName;
    @BindView(R.id.textViewUserPhone)
    TextView textViewUserPhone;
    @BindView(R.id.textViewDefault)
    TextView textViewDefault;
    @BindView(R.id.linProductList)
    LinearLayout linProductList;
    @BindView(R.id.linShowAllProduct)
    LinearLayout linShowAllProduct;
    @BindView(R.id.textViewPayTotalPrice)
    TextView textViewPayTotalPrice;
    @BindView(R.id.textViewPayType)
    TextView textViewPayType;
    @BindView(R.id.relPayType)
    RelativeLayout relPayType;
    @BindView(R.id.textViewProductTotalPrice)
    TextView textViewProductTotalPrice;
    @BindView(R.id.textViewDiscountTitle)
    TextView textViewDiscountTitle;
    @BindView(R.id.textViewDiscountPrice)
    TextView textViewDiscountPrice;
    @BindView(R.id.relDiscountRedPacket)
    RelativeLayout relDiscountRedPacket;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    /**
     * Order preview held for the whole screen; product rows, the send-time picker and submitOrder
     * all index its list by position.
     */
    private OrderConfirmDataBean orderConfirmDataBean;
    private Drawable weiXinPayDrawable;
    private Drawable aliPayDrawable;

    private OrderConfirmParamsBean confirmParamsBean;
    private String payTypeName;
    /**
     * Discount amount sent as surplus on submit; stays "0" unless the preview carries a discount,
     * in which case the first entry's money is copied here.
     */
    private String surplus = "0";

    /**
     * 订单提交成功数据回显信息
     */
    private SubmitOrderSuccessBean orderSuccessBean;

    /**
     * Created once in initView and reused each time the picker opens, so the last selection is
     * still selected the next time it is shown.
     */
    private PayTypePopup payTypePopup;


    /**
     * Address sent on submit; first taken from the preview, then replaced by whatever the address
     * manager returns.
     */
    private UserAddressItemBean addressItem;


    @Override
    protected void initData() {
        productId = getIntent().getStringExtra("productId");
        carType = getIntent().getStringExtra("cart_type");
        liveId = getIntent().getStringExtra("liveId");
        // An empty product id shows a toast and closes the screen; finish() does not return from
        // this method, so the params bean below is still created.
        if (StringUtils.isEmpty(productId)) {
            ToastUitls.show("请选择购买商品！");
            finish();
        }

        confirmParamsBean = new OrderConfirmParamsBean();
    }

    @OnClick(R.id.imageViewBack)
    void clickBack() {
        finish();
    }


    @OnClick({R.id.relAddress, R.id.relNoAddress})
    void clickAddress() {
        Intent intent = new Intent();
        // The target-page marker and the current address id (null if none) go to the address
        // manager; its answer comes back in onActivityResult under request code 1000.
        intent.putExtra("targetPage", "orderConfirm");
        intent.putExtra("addressId", addressItem != null ? addressItem.address_id : null);
        intent.setClass(this, AddressManagerActivity.class);
        startActivityForResult(intent, 1000);
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    /**
     * 提交订单
     */
    @OnClick(R.id.textViewOrderConfirm)
    void submitOrder() {
        // Checks run in order, address first and then presale send times; either failure shows a
        // toast and returns before the button is disabled.
        if (addressItem == null || StringUtils.isEmpty(addressItem.address_id)) {
            ToastUitls.show("请选择收货地址!");
            return;
        }

        // Per-item send times are written into this bean's list by the wheel dialog in onClick,
        // before this check reads the bean.
        if (!orderConfirmDataBean.isPreAllChoiceTime()) {
            ToastUitls.show("预售商品 请选择发货时间!");
            return;
        }

        // Comma-joined ids of every product in the preview list, built by getChoiceProductId.
        confirmParamsBean.goods_id = getChoiceProductId();
        confirmParamsBean.address = addressItem.address;
        confirmParamsBean.consignee = addressItem.consignee;
        confirmParamsBean.province = addressItem.province;
        confirmParamsBean.city = addressItem.city;
        confirmParamsBean.district = addressItem.district;
        confirmParamsBean.address = addressItem.address;
        confirmParamsBean.tel = addressItem.tel;
        confirmParamsBean.postscript = editTextMark.getText().toString().trim();
        confirmParamsBean.surplus = surplus;
        // A zero total sends pay_code "balance" whatever the picker shows; otherwise the picker's
        // code, "alipay" or "wxh5", is sent, and submitOrderSuccess later branches on the pay_type
        // that comes back.
        if (orderConfirmDataBean.total == 0) {
            confirmParamsBean.pay_code = "balance";
        } else {
            confirmParamsBean.pay_code = payTypeName;

        }
        confirmParamsBean.cart_type = carType;
        confirmParamsBean.live_id = liveId;
        confirmParamsBean.goods_list = orderConfirmDataBean.getPreSellTime();

        // Disabled so a second tap cannot submit the order twice; onFail is the only place that
        // enables it again, and onFail also closes the screen.
        textViewOrderConfirm.setEnabled(false);
        mPresenter.submitOrder(confirmParamsBean);
    }

    /**
     * 选择支付方式
     */
    @OnClick(R.id.relPayType)
    void clickChoicePay() {

        // The selection is read only when the popup is dismissed, so however it is closed, its
        // current getPayType value is applied to the label.
        new XPopup.Builder(mContext)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        changePayType(payTypePopup.getPayType());

                    }
                })
                .asCustom(payTypePopup)
                .show();
    }

    @OnClick(R.id.linShowAllProduct)
    void clickShowAllProduct() {

        // Rows 0 to 2 are already shown; this appends index 3 up to the end and hides the button
        // so the same rows cannot be added again. For a list of 5 it adds rows 3 and 4.
        linShowAllProduct.setVisibility(View.GONE);
        addProductItem(3, orderConfirmDataBean.list.size());
    }


    private String productId;
    /**
     * This default lasts only until initData replaces it with the cart_type extra, which is null
     * when the intent lacks that extra.
     */
    private String carType = "1";

    @Override
    protected int initContentView() {
        return R.layout.activity_order_confirm;
    }

    private String liveId;

    @Override
    protected void initView() {
        // setBounds is needed because setCompoundDrawables, unlike
        // setCompoundDrawablesWithIntrinsicBounds, uses the drawable's own bounds and draws
        // nothing if they are empty.
        aliPayDrawable = getResources().getDrawable(R.drawable.alipay_icon);
        aliPayDrawable.setBounds(0, 0, aliPayDrawable.getIntrinsicWidth(), aliPayDrawable.getIntrinsicHeight());
        weiXinPayDrawable = getResources().getDrawable(R.drawable.weixin_icon);
        weiXinPayDrawable.setBounds(0, 0, weiXinPayDrawable.getIntrinsicWidth(), weiXinPayDrawable.getIntrinsicHeight());
        textViewTitle.setText("确认订单");
        // Alipay (0) is the starting choice; this must come after the drawables are loaded, since
        // changePayType puts them on the label.
        changePayType(0);
        payTypePopup = new PayTypePopup(mContext);
        // Requests the preview for the product, cart type and live id read in initData.
        mPresenter.orderConfirmPre(productId, carType, StringUtils.checkEmpty(liveId));
    }


    @Override
    protected void initAction() {

    }

    @Override
    protected OrderConfirmPresenter createPresenter() {
        return new OrderConfirmPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a RESULT_OK answer to request 1000 is handled. A returned item with an empty
        // address_id still replaces addressItem but switches to the no-address panel, and
        // submitOrder will then reject it.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            addressItem = (UserAddressItemBean) data.getSerializableExtra("addressItem");
            if (!StringUtils.isEmpty(addressItem.address_id)) {
                textViewUserAddress.setText(addressItem.getProvinceInfo());
                textViewAddressInfo.setText(addressItem.address);
                textViewUserName.setText(addressItem.consignee);
                textViewUserPhone.setText(addressItem.tel);
                // Only the value "1" shows the default badge; any other value hides it.
                if (addressItem.is_default.equals("1")) {
                    textViewDefault.setVisibility(View.VISIBLE);
                } else {
                    textViewDefault.setVisibility(View.GONE);
                }
                relAddress.setVisibility(View.VISIBLE);
                relNoAddress.setVisibility(View.GONE);
            } else {
                relAddress.setVisibility(View.GONE);
                relNoAddress.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public void changePayType(int payType) {
        // Any value other than 0 is treated as WeChat; the code stored in payTypeName becomes
        // pay_code on submit unless the total is zero.
        textViewPayType.setText(payType == 0 ? "支付宝" : "微信");
        if (payType == 0) {
            payTypeName = "alipay";
            textViewPayType.setCompoundDrawables(aliPayDrawable, null, null, null);
        } else {
            payTypeName = "wxh5";
            textViewPayType.setCompoundDrawables(weiXinPayDrawable, null, null, null);
        }

    }

    @Override
    public void onFail() {
        // Enables the button again before the screen closes.
        textViewOrderConfirm.setEnabled(true);
        finish();
    }

    @Override
    public void onOrderConfirmPreSuccess(OrderConfirmDataBean orderConfirmDataBeanTemp) {
        orderConfirmDataBean = orderConfirmDataBeanTemp;
        addressItem = orderConfirmDataBean.address;
        scrollView.setVisibility(View.VISIBLE);

        // Clearing and then appending builds the text from pieces; total is joined with "" so it
        // prints in its numeric form, such as 12.5 shown as "￥12.5".
        textViewTotalPrice.setText("");

        textViewTotalPrice.append("￥");
        textViewTotalPrice.append(orderConfirmDataBean.total + "");

        // An address with an empty city shows the no-address panel, yet addressItem still holds
        // it; submitOrder checks address_id, not city, so such an address can still be submitted.
        if (orderConfirmDataBean.address == null || StringUtils.isEmpty(orderConfirmDataBean.address.city)) {
            relNoAddress.setVisibility(View.VISIBLE);
            relAddress.setVisibility(View.GONE);
        } else {
            relAddress.setVisibility(View.VISIBLE);
            relNoAddress.setVisibility(View.GONE);

            textViewUserAddress.setText(orderConfirmDataBean.address.getProvinceInfo());
            textViewAddressInfo.setText(orderConfirmDataBean.address.address);
            textViewUserName.setText(orderConfirmDataBean.address.consignee);
            textViewUserPhone.setText(orderConfirmDataBean.address.tel);
            if (orderConfirmDataBean.address.is_default.equals("1")) {
                textViewDefault.setVisibility(View.VISIBLE);
            } else {
                textViewDefault.setVisibility(View.GONE);

            }
        }
        // Old rows are cleared before at most three are added. Five items give rows 0 to 2 and a
        // visible show-all button; two items give rows 0 and 1 and a hidden button.
        linProductList.removeAllViews();
        addProductItem(0, (orderConfirmDataBean.list.size() > 3) ? 3 : orderConfirmDataBean.list.size());

        if (orderConfirmDataBean.list.size() > 3) {
            linShowAllProduct.setVisibility(View.VISIBLE);
        } else {
            linShowAllProduct.setVisibility(View.GONE);
        }

        textViewProductTotalPrice.setText("");
        textViewProductTotalPrice.append("+");
        textViewProductTotalPrice.append(orderConfirmDataBean.goods_price_total);
        // Only the first discount entry is shown, and its money is the value submitted as surplus.
        if (orderConfirmDataBean.discount != null && orderConfirmDataBean.discount.size() > 0) {
            relDiscountRedPacket.setVisibility(View.VISIBLE);
            textViewDiscountTitle.setText(orderConfirmDataBean.discount.get(0).name);
            textViewDiscountPrice.setText("");
            textViewDiscountPrice.append("-");
            textViewDiscountPrice.append(orderConfirmDataBean.discount.get(0).money);
            surplus = orderConfirmDataBean.discount.get(0).money;
        } else {
            relDiscountRedPacket.setVisibility(View.GONE);
        }
        textViewPayTotalPrice.setText("");
        textViewPayTotalPrice.append("￥");
        textViewPayTotalPrice.append(orderConfirmDataBean.total + "");

    }

    public String getChoiceProductId() {
        StringBuilder productId = new StringBuilder();
        // Each id is followed by a comma, and the last comma is then cut off: ids "12" and "34"
        // build "12,34,", lastIndexOf gives 5, and the result is "12,34".
        for (int i = 0, size = orderConfirmDataBean.list.size(); i < size; i++) {
            productId.append(orderConfirmDataBean.list.get(i).goods_id);
            productId.append(",");
        }
        int lastDoPosition = productId.lastIndexOf(",");
        return productId.toString().substring(0, lastDoPosition);
    }

    @Override
    public void submitOrderSuccess(SubmitOrderSuccessBean orderSuccessBeanTemp) {
        orderSuccessBean = orderSuccessBeanTemp;
        // The submit reply is stored through SPUtil under "orderPayInfo" before any payment
        // begins.
        SPUtil.putObject("orderPayInfo", orderSuccessBean, "orderInfo");
        // The pay_type in the reply picks the path; a value other than these three does nothing.
        if (orderSuccessBean.pay_type.equals("alipay")) {
            mPresenter.startPayForAliPay(OrderConfirmActivity.this, orderSuccessBean.pay_data);
        } else if (orderSuccessBean.pay_type.equals("wxh5")) {
            mPresenter.startPayWeiXin(OrderConfirmActivity.this, orderSuccessBean.pay_data);
        } else if (orderSuccessBean.pay_type.equals("balance")) {
            // Balance payment needs no outside payment step: a pay_data of "SUCCESS" builds a
            // result with status "9000" and payType 1 and opens the result page directly, without
            // orderSuccessBean in the bundle.
            if (orderSuccessBean.pay_data.equals("SUCCESS")) {
                PayResultBean mResultData = new PayResultBean();
                mResultData.payResult = "9000";
                mResultData.payType = 1;

                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mResultData);
                goActivity(bundle, PayResultActivity.class);
                finish();
            } else {
                ToastUitls.show("红包支付异常");
            }

        }
    }

    @Override
    public void payCallBack(Map<String, String> result) {
        PayResultBean mResultData = new PayResultBean();
        // The resultStatus and result entries of the payment map are copied into the result bean
        // and passed on together with the stored order reply.
        mResultData.payResult = result.get("resultStatus");
        mResultData.result = result.get("result");

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mResultData);
        bundle.putSerializable("orderSuccessBean", orderSuccessBean);
        goActivity(bundle, PayResultActivity.class);
        finish();
    }


    @Subscribe
    public void MainEvent(IEvent event) {
        // Only a WeiXinPayEvent is handled; it carries its own result bean, which is forwarded
        // with the stored order reply just as payCallBack does.
        if (event instanceof WeiXinPayEvent) {
            WeiXinPayEvent weiXinPayEvent = (WeiXinPayEvent) event;
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", weiXinPayEvent.getPayResultBean());
            bundle.putSerializable("orderSuccessBean", orderSuccessBean);

            goActivity(bundle, PayResultActivity.class);
            finish();
        }
    }

    @Override
    public void onPayError(String error) {
        // The error is only shown; the screen stays open and the confirm button keeps its current
        // state.
        AlertUtils.showMessage(error);

    }

    /**
     * Adds one row for each index from startIndex up to, but not including, endIndex, in list
     * order. Because rows are added from index 0 upward, a row's child index in linProductList
     * matches its list index, and refreshUserSendTime depends on that.
     */
    private void addProductItem(int startIndex, int endIndex) {
        for (int i = startIndex; i < endIndex; i++) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.order_confirm_product_tem, null);
            ImageView imgViewProduct = itemView.findViewById(R.id.imgViewProduct);
            TextView textViewProductTitle = itemView.findViewById(R.id.textViewProductTitle);
            TextView textViewPriceTitle = itemView.findViewById(R.id.textViewPriceTitle);
            TextView textViewCount = itemView.findViewById(R.id.textViewCount);
            TextView textViewSendTime = itemView.findViewById(R.id.textViewSendTime);
            // A product with no chosen time shows the "选择时间" placeholder instead.
            textViewSendTime.setText(StringUtils.isEmpty(orderConfirmDataBean.list.get(i).userChoiceSendTime) ? "选择时间" : orderConfirmDataBean.list.get(i).userChoiceSendTime);
            RelativeLayout relProductSendTime = itemView.findViewById(R.id.relProductSendTime);
            // The send-time row is shown only for presale products; its tag holds the list index
            // that onClick reads back.
            relProductSendTime.setVisibility(orderConfirmDataBean.list.get(i).isPreSellProduct() ? View.VISIBLE : View.GONE);
            relProductSendTime.setOnClickListener(this);
            relProductSendTime.setTag(i);
            textViewProductTitle.setText(orderConfirmDataBean.list.get(i).goods_name);
            textViewPriceTitle.setText("￥");
            textViewPriceTitle.append(String.valueOf(orderConfirmDataBean.list.get(i).shop_price));

            ImageUtil.with(mContext, orderConfirmDataBean.list.get(i).goods_thumb, imgViewProduct);
            textViewCount.setText("");
            textViewCount.append("数量:  ");
            textViewCount.append(String.valueOf(orderConfirmDataBean.list.get(i).goods_number));
            linProductList.addView(itemView);
        }
    }

    private int currentOptPosition;
    private WheelSingleTimeDialog wheelSingleTimeDialog;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.relProductSendTime) {
            // The tag set in addProductItem gives the list position. It is kept in a field because
            // both the dialog's confirm callback and refreshUserSendTime read it later.
            currentOptPosition = (Integer) v.getTag();

            wheelSingleTimeDialog = new WheelSingleTimeDialog(mContext, R.style.my_dialog);
            // The wheel lists the times from that item's getProductSendTime, starting at the first
            // entry; confirming writes the choice into the item and redraws only that row.
            wheelSingleTimeDialog.setTitle("")
                    .refreshData(orderConfirmDataBean.list.get(currentOptPosition).getProductSendTime())
                    .setCurrentItem(0)
                    .setOnWheelChooseListener(new WheelSingleTimeDialog.OnWheelChooseListener() {
                        @Override
                        public void onConfirm(String time) {
                            orderConfirmDataBean.list.get(currentOptPosition).userChoiceSendTime = time;
                            refreshUserSendTime();
                        }
                    });
            wheelSingleTimeDialog.show();
        }

    }

    private void refreshUserSendTime() {

        // The row is found by child index, which equals the list position because rows are added
        // in list order starting at 0.
        TextView textViewSendTime = linProductList.getChildAt(currentOptPosition).findViewById(R.id.textViewSendTime);
        String sendTime = orderConfirmDataBean.list.get(currentOptPosition).userChoiceSendTime;
        textViewSendTime.setText(StringUtils.isEmpty(sendTime) ? "选择时间" : sendTime);
    }
}
