/*
 * Shows one status tab of the user's order list, reading the tab index from the "int_bundle"
 * argument and asking OrderListPresenter for pages of orders that come back through the contract
 * callbacks and fill MyOrderAdapter. Row buttons either open another screen with the order id in a
 * Bundle, or go through a confirmation dialog before asking the presenter to cancel or confirm
 * receipt, after which the list is refreshed. Paying starts with getPayInfo, whose reply picks
 * Alipay, WeChat or balance; results reach PayResultActivity through payCallBack, through a bus
 * event gated by isThisPay, or directly for balance. pageNum tracks the last loaded page, and
 * isFirst keeps visibility changes from reloading before the first lazy load.
 */
package com.seltedor.mall.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.MyOrderAdapter;
import com.seltedor.mall.base.BaseRxDisposableFragment;
import com.seltedor.mall.common.OnItemClickListener;
import com.seltedor.mall.contract.OrderListContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.OrderBean;
import com.seltedor.mall.model.bean.OrderDataBean;
import com.seltedor.mall.model.bean.PayResultBean;
import com.seltedor.mall.model.bean.SubmitOrderSuccessBean;
import com.seltedor.mall.model.rxbus.IEvent;
import com.seltedor.mall.model.rxbus.Subscribe;
import com.seltedor.mall.model.rxbus.event.RefreshStatusEvent;
import com.seltedor.mall.model.rxbus.event.WeiXinPayEvent;
import com.seltedor.mall.presenter.OrderListPresenter;
import com.seltedor.mall.ui.activity.ApplyBackMoneyActivity;
import com.seltedor.mall.ui.activity.CommentGoodsActivity;
import com.seltedor.mall.ui.activity.OrderDetailActivity;
import com.seltedor.mall.ui.activity.OrderLogisticsActivity;
import com.seltedor.mall.ui.activity.PayResultActivity;
import com.seltedor.mall.ui.view.refreshview.CustomRefreshView;
import com.seltedor.mall.ui.widget.ChooseDialog;
import com.seltedor.mall.utils.AlertUtils;
import com.seltedor.mall.utils.HLogUtil;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.mall.utils.ToastUitls;

import java.util.Map;

/**
 * @describe 全部订单列表，根据mStatus区分
 */

public class OrderListForStatusFragment extends BaseRxDisposableFragment<OrderListForStatusFragment, OrderListPresenter> implements OrderListContract.IOrderList {

    /**
     * Used as an index into orderType, so it must stay below orderType.length; initData resets
     * values at or past the end to 0.
     */
    private int mStatus = 0;//0=全部，1=未支付，2=待发货，3=待收货 ,4=已完成，5=售后
    private MyOrderAdapter adapter;
    @BindView(R.id.recyclerView)
    CustomRefreshView recyclerView;
    private ChooseDialog dialog;
    private ChooseDialog cancelOrderDialog;
    /**
     * Last page that loaded with items; load-more asks for pageNum + 1, and the counter moves only
     * when that page returns rows.
     */
    private int pageNum = 1;
    /**
     * Set when a WeChat payment is launched from this fragment, so MainEvent reacts to the next
     * WeiXinPayEvent here and ignores events from payments started elsewhere.
     */
    private boolean isThisPay = false;
    /**
     * Latest pay info, kept so it can be passed to PayResultActivity together with the payment
     * result.
     */
    private SubmitOrderSuccessBean orderSuccessBean;
    /**
     * Stays true until lazyData has made the first request.
     */
    private boolean isFirst = true;

    public static OrderListForStatusFragment getInstance(Bundle bundle) {
        OrderListForStatusFragment fragment = new OrderListForStatusFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, which selects the all-orders tab.
            mStatus = bundle.getInt("int_bundle");

            // Example: an index of 6 with six entries in orderType falls back to 0.
            if (mStatus >= orderType.length) {
                mStatus = 0;
            }
        }

    }

    /**
     * Status strings sent to the server, in the same order as the codes listed beside mStatus.
     */
    public String[] orderType = {"all", "unpay", "unship", "unrecive", "finish", "after"};

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyOrderAdapter(mContext);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingView();
    }

    @Override
    protected void initAction() {
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 as a first page, so the adapter's rows are
                // replaced rather than appended.
                mPresenter.getOrderData(orderType[mStatus], 1, true);
            }

            @Override
            public void onLoadMore() {
                // Example: after pages 1 and 2 have loaded, pageNum is 2, so this asks for page 3
                // and the result is appended.
                mPresenter.getOrderData(orderType[mStatus], pageNum + 1, false);
            }
        });

        adapter.setOnItemClickListener(new
                OnItemClickListener<OrderBean>() {
                    @Override
                    public void onItemClick(View v, int type, final OrderBean item, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("string_bundle", item.order_id);
                        goActivity(bundle, OrderDetailActivity.class);
                    }
                });

        adapter.setItemBtnListener(new MyOrderAdapter.OnItemBtnListener() {
            @Override
            public void onPay(int position, OrderBean bean) {
                mPresenter.getPayInfo(bean.order_id, bean.pay_code);
            }

            @Override
            public void confirmReceive(int position, final OrderBean bean) {
                initDialog(bean);
            }

            @Override
            public void goEvaluate(int position, OrderBean bean) {
                Bundle bundle = new Bundle();
                bundle.putString("string_bundle", bean.order_id);
                goActivity(bundle, CommentGoodsActivity.class);
            }

            @Override
            public void cancelOrder(int position, OrderBean bean) {
                initCancelOrderDialog(bean.order_id);
            }

            @Override
            public void applyAfterSale(int position, OrderBean bean) {
                //申请售后
                Bundle bundle = new Bundle();
                bundle.putString("string_bundle", bean.order_id);
                bundle.putString("orderCode", bean.order_sn);
                // Passing 0 here and 1 in applyBackMoney is the only difference between the two
                // requests sent to ApplyBackMoneyActivity.
                bundle.putInt("int_bundle", 0);
                goActivity(bundle, ApplyBackMoneyActivity.class);
            }

            @Override
            public void applyBackMoney(int position, OrderBean bean) {
                Bundle bundle = new Bundle();
                bundle.putString("string_bundle", bean.order_id);
                bundle.putString("orderCode", bean.order_sn);
                bundle.putInt("int_bundle", 1);
                goActivity(bundle, ApplyBackMoneyActivity.class);
            }

            @Override
            public void checkDetail(int position, OrderBean bean) {
                Bundle bundle = new Bundle();
                bundle.putString("string_bundle", bean.order_id);
                goActivity(bundle, OrderDetailActivity.class);
            }

            @Override
            public void checkLogistics(int position, OrderBean bean) {
                Bundle bundle = new Bundle();
                // The logistics screen gets the id under "orderId", not the "string_bundle" key
                // the other screens use.
                bundle.putString("orderId", bean.order_id);
                goActivity(bundle, OrderLogisticsActivity.class);
            }

            @Override
            public void remindShipper(int position, OrderBean bean) {
                // Only a message is shown; no request is sent to the presenter.
                AlertUtils.showMessage("已提醒商户尽快发货，请耐心等待");
            }
        });


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible again it reloads page 1; the isFirst check skips this
        // before lazyData has run, avoiding a second request alongside the first load.
        if (isVisibleToUser && !isFirst) {
            mPresenter.getOrderData(orderType[mStatus], 1, true);
        }

    }

    @Override
    protected void lazyData() {
        super.lazyData();
        // pageNum is still 1 at this point, so the first load fetches page 1 as a first page.
        mPresenter.getOrderData(orderType[mStatus], pageNum, true);
        isFirst = false;
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected boolean isRegisterEvent() {
        // Opts into event registration, which the @Subscribe handler MainEvent depends on.
        return true;
    }

    /**
     * The dialog is built once and reused; the right-button listener is replaced on every call so
     * it acts on the order most recently tapped.
     */
    private void initDialog(final OrderBean orderBean) {
        if (dialog == null) {
            dialog = new ChooseDialog(mContext);
            dialog.setTitleText("请确认商品是否已收")
                    .setLeftBtnText("取消操作")
                    .setRightBtnText("确认收货");
        }
        dialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.confirmOrderReceived(orderBean.order_id);
            }
        });
        // Keeps a repeated tap from showing the dialog again while it is open.
        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * Same reuse pattern as initDialog: one dialog, with its listener rebound to the latest order
     * id.
     */
    private void initCancelOrderDialog(final String orderId) {
        if (cancelOrderDialog == null) {
            cancelOrderDialog = new ChooseDialog(mContext);
            cancelOrderDialog.setTitleText("请确认是否取消订单")
                    .setLeftBtnText("否")
                    .setRightBtnText("是");
        }
        cancelOrderDialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.cancelOrder(orderId);
            }
        });
        if (!cancelOrderDialog.isShowing())
            cancelOrderDialog.show();
    }


    @Override
    public void getOrderDataSuccess(BaseBean<OrderDataBean> result, boolean isFirstPage) {

        // Ends the refresh or load-more indicator before any branch returns.
        recyclerView.complete();

        // A failed or empty-bodied reply shows the empty view on page 1, or the server message on
        // later pages; pageNum is left unchanged.
        if (!result.isSuccess() || result.getData() == null) {
            if (isFirstPage) {
                recyclerView.setEmptyView(R.drawable.icon_order_empt, "您还没有相关订单");
            } else {
                if (!TextUtils.isEmpty(result.msg))
                    AlertUtils.showMessage(result.msg);
            }
            return;
        }
        HLogUtil.e("mStatus:" +mStatus);
        OrderDataBean data = result.getData();
        if (data.list != null && data.list.size() > 0) {

            if (isFirstPage) {
                adapter.refreshData(data.list);
                pageNum = 1;
            } else {
                adapter.addMoreData(data.list);
                pageNum++;
            }
            // Example: with total 25 and pages of 10, the third page brings the adapter to 25
            // items and load-more is switched off.
            int itemCount = adapter.getItemCount();
            if (itemCount >= data.total) {
                recyclerView.onNoMore();
            }

        } else {
            // An empty later page leaves the existing rows and pageNum untouched.
            if (isFirstPage) {
                adapter.refreshData(null);
                recyclerView.setEmptyView(R.drawable.icon_order_empt, "您还没有相关订单");
            }
        }
    }

    @Override
    public void getOrderDataFailed(boolean isFirstPage) {
        HLogUtil.e("getOrderDataFailed");
        recyclerView.complete();
        // A failed first page clears the rows and shows the error view; a failed later page keeps
        // the rows and marks load-more as failed.
        if (isFirstPage) {
            adapter.refreshData(null);
            recyclerView.setErrorView();
        } else {
            recyclerView.onError();
        }
    }


    @Override
    public void getOrderPayInfoSuccess(BaseBean<SubmitOrderSuccessBean> result) {

        if (!result.isSuccess() || result.getData() == null) {
            return;
        }

        orderSuccessBean = result.getData();
        // Pay info is stored before the pay type is checked, so it is saved for every branch
        // below.
        SPUtil.putObject("orderPayInfo", orderSuccessBean, "orderInfo");
        //支付宝
        if (orderSuccessBean.pay_type.equals("alipay")) {
            mPresenter.startPayForAliPay(mActivity, orderSuccessBean.pay_data);
        } else if (orderSuccessBean.pay_type.equals("wxh5")) {//微信
            mPresenter.startPayWeiXin(mActivity, orderSuccessBean.pay_data);
            // The flag is set once the WeChat payment is launched so MainEvent accepts the result
            // event that follows.
            isThisPay = true;
        } else if (orderSuccessBean.pay_type.equals("balance")) {
            //如果支付类型是余额，则pay_data返回值 参考 SUCCESS，表示支付成功
            if (orderSuccessBean.pay_data.equals("SUCCESS")) {
                PayResultBean mResultData = new PayResultBean();
                // No SDK callback follows a balance payment, so the result bean is built here and
                // sent straight to the result screen.
                mResultData.payResult = "9000";
                mResultData.payType = 1;//使用余额全付的标志
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mResultData);
                goActivity(bundle, PayResultActivity.class);
                // Reloads the list after opening the result screen so the paid order shows its new
                // state.
                recyclerView.onRefresh();
            } else {
                ToastUitls.show("红包支付异常");
            }
        }

    }

    @Override
    public void payCallBack(Map<String, String> result) {
        // Copies the two entries of the payment result map into the bean sent to PayResultActivity
        // along with orderSuccessBean.
        PayResultBean mResultData = new PayResultBean();
        mResultData.payResult = result.get("resultStatus");
        mResultData.result = result.get("result");
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mResultData);
        bundle.putSerializable("orderSuccessBean", orderSuccessBean);
        goActivity(bundle, PayResultActivity.class);
    }

    @Override
    public void onPayError(String errMsg) {
        if (!TextUtils.isEmpty(errMsg))
            AlertUtils.showMessage(errMsg);
    }


    @Override
    public void cancelOrderSuccess(BaseBean result) {
        if (result.isSuccess()) {
            AlertUtils.showMessage("订单已取消");
            // A successful cancel triggers a list refresh so the order's new state shows.
            recyclerView.onRefresh();
        } else {
            if (!TextUtils.isEmpty(result.msg))
                AlertUtils.showMessage(result.msg);
        }
    }

    @Override
    public void confirmOrderReceivedSuccess(BaseBean result) {
        if (result.isSuccess()) {
            AlertUtils.showMessage("商品已确认收到");
            recyclerView.onRefresh();
        } else {
            if (!TextUtils.isEmpty(result.msg))
                AlertUtils.showMessage(result.msg);
        }
    }

    @Subscribe
    public void MainEvent(IEvent e) {
        if (e instanceof WeiXinPayEvent) {
            WeiXinPayEvent event = (WeiXinPayEvent) e;
            // Acts only when this fragment started the WeChat payment, then clears the flag so one
            // payment opens at most one result screen.
            if (isThisPay) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", event.getPayResultBean());
                bundle.putSerializable("orderSuccessBean", orderSuccessBean);
                goActivity(bundle, PayResultActivity.class);
                isThisPay = false;
            }
        } else if (e instanceof RefreshStatusEvent) {
            // A status-change event reloads this tab, whatever status it shows.
            recyclerView.onRefresh();
        }
    }
}
