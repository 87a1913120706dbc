/*
 * Shows the orders that match a search term in a paged, pull-to-refresh list and handles the
 * actions on each order row. The term comes from the launch intent or a later intent under
 * "object_bundle". Each load goes through the presenter, and its callbacks either replace or
 * append adapter rows and keep pageNum in step. Row buttons either open another screen with the
 * order id or ask the presenter to pay, cancel or confirm receipt, and a successful action
 * refreshes the list. Payment results arrive through presenter callbacks or, for "wxh5", as a bus
 * event that isThisPay gates.
 */
package com.seltedor.mall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.MyOrderAdapter;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.common.OnItemClickListener;
import com.seltedor.mall.contract.SearchResultContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.OrderBean;
import com.seltedor.mall.model.bean.OrderDataBean;
import com.seltedor.mall.model.bean.PayResultBean;
import com.seltedor.mall.model.bean.SubmitOrderSuccessBean;
import com.seltedor.mall.model.rxbus.IEvent;
import com.seltedor.mall.model.rxbus.Subscribe;
import com.seltedor.mall.model.rxbus.event.RefreshStatusEvent;
import com.seltedor.mall.model.rxbus.event.WeiXinPayEvent;
import com.seltedor.mall.presenter.SearchResultPresenter;
import com.seltedor.mall.ui.view.refreshview.CustomRefreshView;
import com.seltedor.mall.ui.widget.ChooseDialog;
import com.seltedor.mall.utils.ActivityUtils;
import com.seltedor.mall.utils.AlertUtils;
import com.seltedor.mall.utils.HLogUtil;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.mall.utils.ToastUitls;

import java.util.Map;

/**
 * 搜索结果页面
 */
public class SearchResultActivity extends BaseRxDisposableActivity<SearchResultActivity, SearchResultPresenter> implements SearchResultContract.ISearchResult {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.recyclerView)
    CustomRefreshView recyclerView;

    /**
     * Filled only by getOrderDataSuccess and getOrderDataFailed. Its item count is compared with
     * the server total to decide when paging stops.
     */
    private MyOrderAdapter adapter;
    /**
     * Built on the first confirm-receipt tap and reused after that, so its title and button texts
     * are set only once.
     */
    private ChooseDialog dialog;

    /**
     * Sent with every load. It stays empty if no intent has carried "object_bundle".
     */
    private String searchText = "";
    /**
     * Last page appended successfully. Load-more asks for pageNum + 1, and the counter moves only
     * when that page returns rows, so a failed or empty page is asked for again next time.
     */
    private int pageNum = 1;
    /**
     * Latest pay info, passed to the result screen from payCallBack or MainEvent so that screen
     * knows which order was paid.
     */
    private SubmitOrderSuccessBean orderSuccessBean;
    /**
     * Set only when a "wxh5" payment starts from this screen and cleared once its event is
     * handled, so payment events from elsewhere open no result page here.
     */
    private boolean isThisPay = false;

    @Override
    protected void initData() {

        // Without extras the empty default stays, so the first load searches with an empty term.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            searchText = bundle.getString("object_bundle", "");
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.acivity_search_result;
    }

    @Override
    protected void initView() {
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyOrderAdapter(mContext);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initAction() {
        // Both paths run the same search, and the first argument is always "all". The boolean
        // tells getOrderDataSuccess whether to replace rows and reset pageNum, or to append rows
        // and advance it.
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                mPresenter.searchOrder("all", searchText, 1, true);
            }

            @Override
            public void onLoadMore() {
                // Example: after pages 1 and 2 have loaded, pageNum is 2, so this asks for page 3.
                mPresenter.searchOrder("all", searchText, pageNum + 1, false);
            }
        });

        // A row tap opens the order detail with the id under "string_bundle", the same as the
        // checkDetail button.
        adapter.setOnItemClickListener(new OnItemClickListener<OrderBean>() {
            @Override
            public void onItemClick(View v, int flag, OrderBean data, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("string_bundle", data.order_id);
                goActivity(bundle, OrderDetailActivity.class);
            }
        });

        adapter.setItemBtnListener(new MyOrderAdapter.OnItemBtnListener() {
            @Override
            public void onPay(int position, OrderBean orderBean) {
                // Only fetches pay info. The payment itself starts in getOrderPayInfoSuccess,
                // chosen by the returned pay_type.
                mPresenter.getPayInfo(orderBean.order_id, orderBean.pay_code);
            }

            @Override
            public void confirmReceive(int position, OrderBean orderBean) {
                // Receipt is confirmed only when the user presses the dialog's right button.
                initDialog(orderBean);
            }

            @Override
            public void goEvaluate(int position, OrderBean orderBean) {
                Bundle bundle = new Bundle();
                bundle.putString("string_bundle", orderBean.order_id);
                goActivity(bundle, CommentGoodsActivity.class);
            }

            @Override
            public void cancelOrder(int position, OrderBean orderBean) {
                mPresenter.cancelOrder(orderBean.order_id);
            }

            @Override
            public void applyAfterSale(int position, OrderBean orderBean) {
                Bundle bundle = new Bundle();
                bundle.putString("string_bundle", orderBean.order_id);
                bundle.putString("orderCode", orderBean.order_sn);
                // applyAfterSale and applyBackMoney open the same screen with the same order data
                // and differ only in int_bundle: 0 here, 1 below.
                bundle.putInt("int_bundle", 0);
                goActivity(bundle, ApplyBackMoneyActivity.class);
            }

            @Override
            public void applyBackMoney(int position, OrderBean orderBean) {
                Bundle bundle = new Bundle();
                bundle.putString("string_bundle", orderBean.order_id);
                bundle.putString("orderCode", orderBean.order_sn);
                bundle.putInt("int_bundle", 1);
                goActivity(bundle, ApplyBackMoneyActivity.class);
            }

            @Override
            public void checkDetail(int position, OrderBean orderBean) {
                Bundle bundle = new Bundle();
                bundle.putString("string_bundle", orderBean.order_id);
                goActivity(bundle, OrderDetailActivity.class);
            }

            @Override
            public void checkLogistics(int position, OrderBean orderBean) {
                Bundle bundle = new Bundle();
                // The logistics screen gets the id under "orderId", not the "string_bundle" key
                // used by the other screens.
                bundle.putString("orderId", orderBean.order_id);
                goActivity(bundle, OrderLogisticsActivity.class);
            }

            @Override
            public void remindShipper(int position, OrderBean orderBean) {
                // Shows a message only; no request goes to the presenter.
                AlertUtils.showMessage("已提醒商户尽快发货，请耐心等待");
            }

        });

        // Loads page 1 once the listeners above are set, so results reach an adapter that already
        // has its handlers.
        initViewData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new term replaces the old one. An intent without extras reloads page 1 with the
        // previous term.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            searchText = bundle.getString("object_bundle", "");
        }
        initViewData();
    }

    private void initViewData() {
        // Fills the search box and loads page 1 as a refresh, which replaces whatever rows were
        // shown.
        etSearch.setText(searchText);
        mPresenter.searchOrder("all", searchText, 1, true);
    }

    @Override
    protected boolean isRegisterEvent() {
        // Returns true; MainEvent below is this screen's @Subscribe handler.
        return true;
    }


    private void initDialog(OrderBean orderBean) {

        if (dialog == null) {
            dialog = new ChooseDialog(mContext);
            dialog.setTitleText("请确认商品是否已收")
                    .setLeftBtnText("取消操作")
                    .setRightBtnText("确认收货");

        }
        // The listener is replaced each time so it always confirms the order that opened the dialog
        dialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.confirmOrderReceived(orderBean.order_id);
            }
        });
        // Stops the same dialog being shown twice when another row's button is pressed while it is
        // open.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    @Override
    protected SearchResultPresenter createPresenter() {
        return new SearchResultPresenter();
    }

    @OnClick({R.id.et_search, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                // Tapping the box opens the search screen, with no bundle, to enter a new term.
                goActivity(null, SearchOrderActivity.class);
                break;
            case R.id.iv_back:
                ActivityUtils.finishActivity(this);
                break;
        }
    }

    @Override
    public void getOrderDataSuccess(BaseBean<OrderDataBean> baseBean, boolean isRefresh) {
        // Ends the refresh or load-more indicator first, whatever the response contains.
        recyclerView.complete();
        if (baseBean.isSuccess() && baseBean.getData() != null) {
            OrderDataBean dataBean = baseBean.getData();
            if (dataBean.list != null && dataBean.list.size() > 0) {
                if (isRefresh) {
                    adapter.refreshData(dataBean.list);
                    pageNum = 1;
                } else {
                    adapter.addMoreData(dataBean.list);
                    pageNum += 1;
                }

                int adapterCount = adapter.getItemCount();

                // Example: with total 25 and pages of 10, the counts go 10, 20, 25, so paging
                // stops after page 3. A refresh that returns all rows at once stops paging
                // straight away.
                if (adapterCount >= dataBean.total) {
                    recyclerView.onNoMore();
                }
            } else {
                // An empty refresh clears the rows and shows the empty view. An empty load-more
                // leaves the list and pageNum as they are.
                if (isRefresh) {
                    adapter.refreshData(null);
                    recyclerView.setEmptyView(R.drawable.icon_order_empt, "您还没有相关订单");
                }
            }
        } else {
            // If the response is not a success, a refresh shows the empty view and a load-more
            // shows the server message, if there is one.
            if (isRefresh) {
                recyclerView.setEmptyView(R.drawable.icon_order_empt, "您还没有相关订单");
            } else {
                if (!TextUtils.isEmpty(baseBean.msg)) {
                    AlertUtils.showMessage(baseBean.msg);
                }
            }

        }
    }

    @Override
    public void getOrderDataFailed(boolean isRefresh) {
        HLogUtil.e("getOrderDataFailed");
        recyclerView.complete();
        // A failed refresh drops every row for the error view. A failed load-more keeps the rows
        // and pageNum, so the next try asks for the same page.
        if (isRefresh) {
            adapter.refreshData(null);
            recyclerView.setErrorView();
        } else {
            recyclerView.onError();
        }
    }

    @Override
    public void getOrderPayInfoSuccess(BaseBean<SubmitOrderSuccessBean> baseBean) {
        if (baseBean.isSuccess() && baseBean.getData() != null) {
            orderSuccessBean = baseBean.getData();
            // Stored through SPUtil under "orderPayInfo" before any payment branch runs.
            SPUtil.putObject("orderPayInfo", orderSuccessBean, "orderInfo");
            // Picks the payment path from pay_type. Any type other than these three does nothing.
            if (orderSuccessBean.pay_type.equals("alipay")) {
                mPresenter.startPayForAliPay(this, orderSuccessBean.pay_data);
            } else if (orderSuccessBean.pay_type.equals("wxh5")) {
                mPresenter.startPayWeiXin(this, orderSuccessBean.pay_data);
                // Marks the pending payment so MainEvent accepts the WeiXinPayEvent that follows.
                isThisPay = true;
            } else if (orderSuccessBean.pay_type.equals("balance")) {
                // Balance payment finishes within this response. "SUCCESS" opens the result page
                // with a PayResultBean built here and refreshes the list, since the order's state
                // has changed.
                if (orderSuccessBean.pay_data.equals("SUCCESS")) {
                    PayResultBean mResultData = new PayResultBean();
                    mResultData.payResult = "9000";
                    mResultData.payType = 1;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", mResultData);
                    goActivity(bundle, PayResultActivity.class);
                    recyclerView.onRefresh();
                } else {
                    ToastUitls.show("红包支付异常");
                }
            }
        }
    }

    @Override
    public void payCallBack(Map<String, String> result) {
        // Builds the result from the map's "resultStatus" and "result" entries and passes along
        // the order stored in getOrderPayInfoSuccess.
        PayResultBean mResultData = new PayResultBean();
        mResultData.payResult = result.get("resultStatus");
        mResultData.result = result.get("result");
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", mResultData);
        bundle.putSerializable("orderSuccessBean", orderSuccessBean);
        goActivity(bundle, PayResultActivity.class);
    }

    @Override
    public void onPayError(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            AlertUtils.showMessage(errorMsg);
        }
    }

    @Override
    public void cancelOrderSuccess(BaseBean baseBean) {
        // On success the list is refreshed so the order shows its new state; otherwise the server
        // message is shown, if there is one. confirmOrderReceivedSuccess follows the same flow.
        if (baseBean.isSuccess()) {
            AlertUtils.showMessage("订单已取消");
            recyclerView.onRefresh();
        } else {
            if (!TextUtils.isEmpty(baseBean.msg)) {
                AlertUtils.showMessage(baseBean.msg);
            }
        }
    }

    @Override
    public void confirmOrderReceivedSuccess(BaseBean baseBean) {
        if (baseBean.isSuccess()) {
            AlertUtils.showMessage("商品已确认收到");
            recyclerView.onRefresh();
        } else {
            if (!TextUtils.isEmpty(baseBean.msg)) {
                AlertUtils.showMessage(baseBean.msg);
            }
        }
    }

    @Subscribe
    public void MainEvent(IEvent event) {
        if (event instanceof WeiXinPayEvent) {
            WeiXinPayEvent weiXinPayEvent = (WeiXinPayEvent) event;
            // Ignored unless this screen started the payment. The flag is cleared after the first
            // matching event, so a repeat event opens no second result page.
            if (isThisPay) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", weiXinPayEvent.getPayResultBean());
                bundle.putSerializable("orderSuccessBean", orderSuccessBean);
                goActivity(bundle, PayResultActivity.class);
                isThisPay = false;
            }
        } else if (event instanceof RefreshStatusEvent) {
            // Any RefreshStatusEvent reloads the list, whichever screen posted it.
            recyclerView.onRefresh();
        }
    }
}
