/*
 * Shows one status tab of promotion orders, loading pages from PromotionOrderListChildPresenter
 * into PromotionOrderListAdapter through the contract callbacks. mStatus picks the status code
 * from orderType, filterTime goes with every request and is replaced by refreshFilter, and pageNum
 * tracks the last loaded page. The first load is sent from initAction, not from lazyData.
 */
package com.seltedor.mall.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.PromotionOrderListAdapter;
import com.seltedor.mall.base.BaseRxDisposableFragment;
import com.seltedor.mall.contract.PromotionOrderListContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.PromotionOrderDataBean;
import com.seltedor.mall.model.bean.SubmitOrderSuccessBean;
import com.seltedor.mall.presenter.PromotionOrderListChildPresenter;
import com.seltedor.mall.ui.view.refreshview.CustomRefreshView;
import com.seltedor.mall.ui.widget.ChooseDialog;

public class PromotionOrderListFragment extends BaseRxDisposableFragment<PromotionOrderListFragment, PromotionOrderListChildPresenter> implements PromotionOrderListContract.IPromotionOrderList {

    private int mStatus = 0;
    private PromotionOrderListAdapter adapter;
    @BindView(R.id.recyclerView)
    CustomRefreshView recyclerView;
    private ChooseDialog dialog;
    private ChooseDialog cancelOrderDialog;
    private int pageNum = 1;
    private boolean isThisPay = false;
    private SubmitOrderSuccessBean orderSuccessBean;
    private boolean isFirst = true;
    /**
     * Empty until refreshFilter supplies a time filter.
     */
    private String filterTime = "";

    public static PromotionOrderListFragment newInstance(Bundle bundle) {
        PromotionOrderListFragment fragment = new PromotionOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        if (bundle != null) {
            mStatus = bundle.getInt("int_bundle");
            if (mStatus >= orderType.length) {
                mStatus = 0;
            }
        }
    }

    /**
     * Codes are not in numeric order: tab 3 sends "3" and tab 4 sends "2".
     */
    public String[] orderType = {"all", "0", "1", "3", "2"};

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_promotion_order_list;
    }

    @Override
    protected void initView() {
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        // The adapter is told whether this is the all-orders tab.
        adapter = new PromotionOrderListAdapter(mContext, mStatus == 0);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingView();
    }

    @Override
    protected void initAction() {
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                mPresenter.getOrderData(orderType[mStatus], 1, filterTime, true);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getOrderData(orderType[mStatus], pageNum + 1, filterTime, false);
            }
        });
        // The first request goes out as soon as the actions are wired, whether or not the tab is
        // visible.
        mPresenter.getOrderData(orderType[mStatus], pageNum, filterTime, true);
    }

    @Override
    protected PromotionOrderListChildPresenter createPresenter() {
        return new PromotionOrderListChildPresenter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isFirst) {
            mPresenter.getOrderData(orderType[mStatus], pageNum, filterTime, true);
            isFirst = false;
        }
    }

    /**
     * Replaces the time filter and restarts from page 1, discarding the rows loaded under the old
     * filter.
     */
    public void refreshFilter(String time){
        filterTime = time;
        mPresenter.getOrderData(orderType[mStatus], 1, filterTime, true);
    }

    @Override
    protected void lazyData() {
        super.lazyData();
    }

    @Override
    public void getOrderDataSuccess(BaseBean<PromotionOrderDataBean> result, boolean isFirstPage) {
        recyclerView.complete();
        // Rows are cleared before the reply is checked, so an unsuccessful first-page reply leaves
        // the list empty.
        if (isFirstPage) {
            adapter.getList().clear();
            adapter.notifyDataSetChanged();
        }

        if (result.isSuccess() && result.getData() != null) {
            PromotionOrderDataBean data = result.getData();
            if (data.list != null && data.list.size() > 0) {
                if (isFirstPage) {
                    pageNum = 1;
                } else {
                    pageNum++;
                }
                adapter.setList(data.list);
                // A short page is the last one; example: pageSize 10 with 7 items returned stops
                // load-more.
                if (data.list.size() < data.pageSize) {
                    recyclerView.onNoMore();
                }
            } else {
                // An empty page also ends load-more.
                recyclerView.onNoMore();
            }
        }

        // The empty view is chosen from the adapter's final count, so it also appears when an
        // unsuccessful first-page reply left no rows.
        if (adapter.getItemCount() == 0){
            recyclerView.setEmptyView(R.drawable.icon_order_empt, "您还没有相关订单");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getOrderDataFailed(boolean isFirstPage) {
        recyclerView.complete();
        // A failed first page clears the rows and shows the error view; a failed later page keeps
        // the rows and marks load-more as failed.
        if (isFirstPage) {
            adapter.getList().clear();
            recyclerView.setErrorView();
        } else {
            recyclerView.onError();
        }
    }

}
