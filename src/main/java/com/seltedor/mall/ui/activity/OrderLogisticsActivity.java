/*
 * Shows an order's parcels and their tracking. initAction requests the order's parcels, and
 * onOrderLogisticsSuccess builds one tab per parcel and opens the first. showPackage fills the
 * parcel's goods and waybill, clears the steps and requests tracking for it.
 * onLogisticsListSuccess then draws the steps under an address row. mOrderLogistics is shared by
 * all of these and is read again on every tab tap.
 */
package com.seltedor.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.LogisticsAdapter;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.OrderLogisticsContract;
import com.seltedor.mall.model.bean.LogisticsDataBean;
import com.seltedor.mall.model.bean.LogisticsItemBean;
import com.seltedor.mall.model.bean.OrderLogisticsItemBean;
import com.seltedor.mall.model.bean.OrderLogisticsListBean;
import com.seltedor.mall.presenter.OrderLogisticsPresenter;
import com.seltedor.mall.ui.view.BackTileView;
import com.seltedor.mall.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * An order's logistics: one tab per parcel (order/goodsinfo), and the chosen parcel's tracking
 * steps (order/shipping) under the delivery address, newest first.
 */
public class OrderLogisticsActivity extends BaseRxDisposableActivity<OrderLogisticsActivity, OrderLogisticsPresenter>
        implements OrderLogisticsContract.IOrderLogistics {

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.ll_packages)
    LinearLayout llPackages;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String mOrderId;
    /**
     * Set by the parcel response; tab taps and the address row read it later.
     */
    private OrderLogisticsListBean mOrderLogistics;
    private LogisticsAdapter mAdapter;

    @Override
    protected void initData() {
        mOrderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_order_logistics;
    }

    @Override
    protected void initView() {
        titleView.setTitleText("物流详情");
        mAdapter = new LogisticsAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initAction() {
        showProgressDialog();
        mPresenter.getOrderLogisticsData(mOrderId);
    }

    @Override
    protected OrderLogisticsPresenter createPresenter() {
        return new OrderLogisticsPresenter();
    }

    @Override
    public void onOrderLogisticsSuccess(OrderLogisticsListBean result) {
        mOrderLogistics = result;
        llPackages.removeAllViews();
        // A null or empty parcel list shows the no-logistics text and builds no tabs.
        if (result == null || result.list == null || result.list.isEmpty()) {
            onFail();
            return;
        }
        // Tabs are numbered from 1, so 3 parcels give the labels 包裹1, 包裹2 and 包裹3.
        for (int i = 0; i < result.list.size(); i++) {
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_logistics_package, llPackages, false);
            tab.setText("包裹" + (i + 1));
            // The listener captures a final copy of the loop index.
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPackage(index);
                }
            });
            llPackages.addView(tab);
        }
        // With a single parcel the tab row is hidden, but that parcel is still shown.
        llPackages.setVisibility(result.list.size() > 1 ? View.VISIBLE : View.GONE);
        showPackage(0);
    }

    /**
     * Shows one parcel's goods and waybill, then asks for its tracking steps.
     */
    private void showPackage(int index) {
        // Only the chosen tab is marked selected.
        for (int i = 0; i < llPackages.getChildCount(); i++) {
            llPackages.getChildAt(i).setSelected(i == index);
        }
        OrderLogisticsItemBean item = mOrderLogistics.list.get(index);
        ImageUtil.with(mContext, item.goods_thumb, ivGoods);
        tvExpress.setText(item.shipping_name + "  " + item.invoice_no);
        // The old state and steps are cleared while the new request runs, so the last parcel's
        // steps are never shown under this one.
        tvState.setText("");
        showSteps(0, new ArrayList<LogisticsItemBean>());
        showProgressDialog();
        // Tracking is looked up by carrier name and waybill number.
        mPresenter.getLogisticsListInfo(item.shipping_name, item.invoice_no);
    }

    /**
     * The address heads the timeline (the adapter gives row 0 the address icon).
     */
    private void showSteps(int state, List<LogisticsItemBean> steps) {
        // With 4 tracking steps the adapter gets 5 rows, and row 0 is the address.
        List<LogisticsItemBean> rows = new ArrayList<>();
        LogisticsItemBean address = new LogisticsItemBean();
        address.context = "[收货地址] " + mOrderLogistics.getFullAddress();
        rows.add(address);
        rows.addAll(steps);
        mAdapter.setState(state);
        mAdapter.setList(rows);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLogisticsListSuccess(LogisticsDataBean result) {
        // A missing body or step list is treated as a failure.
        if (result == null || result.data == null) {
            onFail();
            return;
        }
        tvState.setText(result.getStateTitle());
        // The tracking state goes to the adapter together with the rows.
        showSteps(result.state, result.data);
    }

    @Override
    public void onFail() {
        hideProgressDialog();
        // Replaces the state line with the placeholder text, whether the parcel list or the
        // tracking failed.
        tvState.setText("暂无物流信息");
    }
}
