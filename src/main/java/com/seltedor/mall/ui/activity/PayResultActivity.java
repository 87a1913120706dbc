/*
 * Shows whether an order's payment went through, offers paying the same order again, and lists
 * recommended products page by page with add to cart. initData reads the two extras and initView
 * draws the first result from them, then requests product page 1. The result can be redrawn later
 * by the presenter's Alipay callback or by a WeiXinPayEvent on the bus, but the bus event counts
 * only while isThisPay is set. Every redraw goes through showPayResult.
 */
package com.seltedor.mall.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.ProductListAdapter;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.PayResultContract;
import com.seltedor.mall.model.bean.PayResultBean;
import com.seltedor.mall.model.bean.ProductItemBean;
import com.seltedor.mall.model.bean.ProductListBean;
import com.seltedor.mall.model.bean.SubmitOrderSuccessBean;
import com.seltedor.mall.model.rxbus.BusManager;
import com.seltedor.mall.model.rxbus.IEvent;
import com.seltedor.mall.model.rxbus.Subscribe;
import com.seltedor.mall.model.rxbus.event.AddCarEvent;
import com.seltedor.mall.model.rxbus.event.PayEvent;
import com.seltedor.mall.model.rxbus.event.WeiXinPayEvent;
import com.seltedor.mall.presenter.PayResultPresenter;
import com.seltedor.mall.ui.view.refreshview.CustomRefreshView;
import com.seltedor.mall.utils.AlertUtils;
import com.seltedor.mall.utils.AppStackManager;
import com.seltedor.mall.utils.ToastUitls;

import java.util.Map;

/**
 * The payment's outcome: paid ("9000") or not from the PayResultBean given as "data", paying the
 * order again with the SubmitOrderSuccessBean given as "orderSuccessBean", recommended goods with
 * add to cart, and the way on to the order list or home. A payment that went through is posted as
 * PayEvent, on which Main refreshes the cart.
 */
public class PayResultActivity extends BaseRxDisposableActivity<PayResultActivity, PayResultPresenter>
        implements PayResultContract.IPayResult {
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imgViewPayResult)
    ImageView imgViewPayResult;
    @BindView(R.id.textViewPayResult)
    TextView textViewPayResult;
    @BindView(R.id.textViewPayAgain)
    TextView textViewPayAgain;
    @BindView(R.id.recyclerView)
    CustomRefreshView recyclerView;

    private PayResultBean payResultBean;
    private SubmitOrderSuccessBean orderSuccessBean;
    private ProductListAdapter productListAdapter;
    /**
     * Next page to request: starts at 1, goes back to 1 on refresh, and goes up only after a page
     * brings valid products.
     */
    private int currentPage = 1;
    /**
     * Set when this screen started a WeChat payment, so only its own WeiXinPayEvent is taken.
     */
    private boolean isThisPay = false;

    @Override
    protected void initData() {
        // Either extra may be absent: a null payResultBean is drawn as not paid, and a null
        // orderSuccessBean hides the pay-again button.
        payResultBean = (PayResultBean) getIntent().getSerializableExtra("data");
        orderSuccessBean = (SubmitOrderSuccessBean) getIntent().getSerializableExtra("orderSuccessBean");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initView() {
        textViewTitle.setText("支付结果");
        // A missing bean is passed as a null result, which showPayResult treats as not paid.
        showPayResult(payResultBean == null ? null : payResultBean.payResult);

        productListAdapter = new ProductListAdapter(mContext);
        // Pull-to-refresh is turned off, so in practice only load-more calls back here; onRefresh
        // resets to page 1 if it is ever triggered.
        recyclerView.setRefreshEnable(false);
        recyclerView.setAdapter(productListAdapter);
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                mPresenter.getProductListData(currentPage);
            }

            @Override
            public void onLoadMore() {
                // No increment here, because onProductListSuccess already advanced currentPage
                // after the last good page.
                mPresenter.getProductListData(currentPage);
            }
        });
        productListAdapter.setAddCarListener(new ProductListAdapter.IAddShopCarListener() {
            @Override
            public void onAddShopCar(ProductItemBean bean) {
                mPresenter.addShopCar(bean.goods_id, bean.goods_type);
            }
        });
        // First request always asks for page 1, since currentPage starts at 1.
        mPresenter.getProductListData(currentPage);
    }

    @Override
    protected void initAction() {
    }

    @Override
    protected PayResultPresenter createPresenter() {
        return new PayResultPresenter();
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    private void showPayResult(String payResult) {
        // Only the exact string "9000" counts as paid; null or any other value shows the
        // not-completed state.
        boolean paid = "9000".equals(payResult);
        imgViewPayResult.setImageResource(paid ? R.drawable.icon_no_zhi_fu_success : R.drawable.icon_no_pay_failed);
        textViewPayResult.setText(paid ? "支付成功" : "支付未完成");
        // Pay-again shows only when unpaid and order data exists, which keeps clickPayAgain from
        // reaching a null orderSuccessBean.
        textViewPayAgain.setVisibility(!paid && orderSuccessBean != null ? View.VISIBLE : View.GONE);
        if (paid) {
            // Posted on every paid redraw, so a result shown as paid twice posts two PayEvents.
            BusManager.getBus().post(new PayEvent());
        }
    }

    @OnClick(R.id.imageViewBack)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.textViewPayAgain)
    void clickPayAgain() {
        // pay_type picks the channel and any other value does nothing. The Alipay outcome returns
        // through payCallBack, while the WeChat outcome returns on the bus, so only the WeChat
        // branch sets the flag.
        if ("alipay".equals(orderSuccessBean.pay_type)) {
            mPresenter.startPayForAliPay(this, orderSuccessBean.pay_data);
        } else if ("wxh5".equals(orderSuccessBean.pay_type)) {
            mPresenter.startPayWeiXin(this, orderSuccessBean.pay_data);
            isThisPay = true;
        }
    }

    @OnClick(R.id.textViewLookOrder)
    void clickLookOrder() {
        Bundle bundle = new Bundle();
        // MyOrderActivity receives 0 under "int_bundle"; this screen is closed after the jump.
        bundle.putInt("int_bundle", 0);
        goActivity(bundle, MyOrderActivity.class);
        finish();
    }

    @OnClick(R.id.textViewGoHome)
    void clickGoHome() {
        // The screen finishes after the jump home, so it is not left in the back stack.
        AppStackManager.getAppStackManager().goHome(0);
        finish();
    }

    @Subscribe
    public void MainEvent(IEvent event) {
        // Other events, and WeChat results for payments this screen did not start, are ignored;
        // clearing the flag means a single event is taken per payment started here.
        if (event instanceof WeiXinPayEvent && isThisPay) {
            isThisPay = false;
            showPayResult(((WeiXinPayEvent) event).getPayResultBean().payResult);
        }
    }

    @Override
    public void payCallBack(Map<String, String> resultMap) {
        // The Alipay "resultStatus" value goes through the same "9000" check as the initial
        // result.
        showPayResult(resultMap.get("resultStatus"));
    }

    @Override
    public void onPayError(String msg) {
        AlertUtils.showMessage(msg);
    }

    @Override
    public void onProductListSuccess(ProductListBean bean) {
        recyclerView.complete();
        // Page 1 replaces the list instead of appending to it.
        if (currentPage == 1) {
            productListAdapter.getGoodsList().clear();
        }
        // Example with pageSize 10: a valid page of 10 items is appended, currentPage moves from 1
        // to 2, and more can load. A valid page of 4 items is appended too, but then onNoMore
        // stops loading. An invalid page adds nothing, keeps the page number and also stops
        // loading.
        if (bean.isValidProduct()) {
            currentPage++;
            productListAdapter.getGoodsList().addAll(bean.list);
        }
        if (!bean.isValidProduct() || bean.list.size() < bean.pageSize) {
            recyclerView.onNoMore();
        }
        productListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddShopCarSuccess() {
        ToastUitls.show("加入购物车成功！");
        // Other bus subscribers are told that the cart changed.
        BusManager.getBus().post(new AddCarEvent());
    }

    @Override
    public void onAddShopCarFail() {
        ToastUitls.show("加入购物车失败 请稍后重试!");
    }

    @Override
    public void onFail() {
        // Only ends the loading state; currentPage is unchanged, so the next load-more asks for
        // the same page again.
        recyclerView.complete();
    }
}
