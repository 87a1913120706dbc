/*
 * Shows a paged list of earnings records for one status and search date, fetched through a
 * presenter into a pull-to-refresh list. The status and date come from the fragment arguments.
 * initAction wires refresh and load-more and asks for page 1. The presenter answers with
 * getEarningsSuccess or getEarningsFailed, and the isRefresh flag decides whether items replace or
 * extend the list and how pageNum moves. A ChooseDateEvent swaps the date and reloads from page 1,
 * and each successful response is also passed to the hosting EarningsActivity.
 */
package com.seltedor.mall.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.LoseEfficacyAdapter;
import com.seltedor.mall.base.BaseRxDisposableFragment;
import com.seltedor.mall.contract.LoseEfficacyContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.EarningsDataBean;
import com.seltedor.mall.model.rxbus.Subscribe;
import com.seltedor.mall.model.rxbus.event.ChooseDateEvent;
import com.seltedor.mall.presenter.LoseEfficacyPresenter;
import com.seltedor.mall.ui.activity.EarningsActivity;
import com.seltedor.mall.ui.view.refreshview.CustomRefreshView;
import com.seltedor.mall.utils.AlertUtils;

public class LoseEfficacyFragment extends BaseRxDisposableFragment<LoseEfficacyFragment, LoseEfficacyPresenter> implements LoseEfficacyContract.ILoseEfficacy {

    @BindView(R.id.recyclerView)
    CustomRefreshView recyclerView;

    private LoseEfficacyAdapter adapter;
    /**
     * Set to 1 after a refreshed page and incremented after each appended non-empty page. A
     * load-more requests the page after it.
     */
    private int pageNum = 1;
    /**
     * Sent to the presenter as a string status filter. It is 1 unless the arguments supply
     * "int_bundle".
     */
    private int mStatus = 1;
    private String mSearchDate = "";

    public static LoseEfficacyFragment getInstance(Bundle bundle) {
        LoseEfficacyFragment fragment = new LoseEfficacyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);
        if (arguments != null) {
            // Bundle.getInt returns 0 and getString returns null for absent keys, so a bundle
            // without these keys replaces both defaults.
            mStatus = arguments.getInt("int_bundle");
            mSearchDate = arguments.getString("string_bundle");
        }
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_lose_efficacy;
    }

    @Override
    protected void initView() {
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new LoseEfficacyAdapter(mContext);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initAction() {
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                mPresenter.getEarningsData(mSearchDate, "" + mStatus, 1, true);
            }

            @Override
            public void onLoadMore() {
                // Asks for the page after pageNum. pageNum only advances when that page arrives
                // with items, so a failed or empty load-more asks for the same page next time.
                mPresenter.getEarningsData(mSearchDate, "" + mStatus, pageNum + 1, false);
            }
        });
        // pageNum is still 1 here, so the first load is a refresh of page 1.
        mPresenter.getEarningsData(mSearchDate, "" + mStatus, pageNum, true);
    }

    @Override
    public void getEarningsSuccess(BaseBean<EarningsDataBean> bean, boolean isRefresh) {
        recyclerView.complete();
        if (bean.isSuccess() && bean.getData() != null) {
            EarningsDataBean dataBean = bean.getData();
            setActivityData(dataBean);
            if (dataBean.list != null && dataBean.list.size() > 0) {
                if (isRefresh) {
                    adapter.refreshData(dataBean.list);
                    // A refresh always loaded page 1, so the counter restarts there.
                    pageNum = 1;
                } else {
                    adapter.addMoreData(dataBean.list);
                    pageNum++;
                }
                int adapterCount = adapter.getItemCount();
                // If total is 25, the list stops offering load-more once the adapter holds 25 or
                // more items, for example after an append brings it from 20 to 25.
                if (adapterCount >= dataBean.total) {
                    recyclerView.onNoMore();
                }
            } else {
                // An empty page on load-more changes neither the list nor pageNum.
                if (isRefresh) {
                    adapter.refreshData(null);
                    recyclerView.setEmptyView(R.drawable.icon_order_empt, "暂无失效订单");
                }
            }
        } else {
            // On load-more, a server-side failure keeps the current list and only shows the server
            // message when there is one.
            if (isRefresh) {
                recyclerView.setEmptyView(R.drawable.icon_order_empt, "暂无失效订单");
            } else {
                if (!TextUtils.isEmpty(bean.msg)) {
                    AlertUtils.showMessage(bean.msg);
                }
            }
        }
    }

    @Override
    public void getEarningsFailed(boolean isRefresh) {
        // complete() runs first on every response path, before the list decides between the error
        // view and the load-more error state.
        recyclerView.complete();
        if (isRefresh) {
            adapter.refreshData(null);
            recyclerView.setErrorView();
        } else {
            recyclerView.onError();
        }
    }

    /**
     * The cast requires this fragment to be hosted by EarningsActivity; any other host throws
     * ClassCastException on the first successful response.
     */
    private void setActivityData(EarningsDataBean dataBean) {
        ((EarningsActivity) mActivity).setNoPercentageData(dataBean);
    }

    @Override
    protected LoseEfficacyPresenter createPresenter() {
        return new LoseEfficacyPresenter();
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Subscribe
    public void MainEvent(ChooseDateEvent event) {
        // Blank dates are ignored. A valid date is stored first so later refreshes and load-mores
        // use it too.
        if (event != null && !TextUtils.isEmpty(event.getmDate())) {
            mSearchDate = event.getmDate();
            mPresenter.getEarningsData(event.getmDate(), "" + mStatus, 1, true);
        }
    }
}
