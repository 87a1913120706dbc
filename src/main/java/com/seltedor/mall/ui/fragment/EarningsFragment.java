/*
 * Lists earnings records for one status and date with pull-to-refresh and paged loading, and
 * reports the returned totals to the hosting EarningsActivity. initData reads the status and date;
 * initAction registers the refresh and load-more listeners and requests the first page. The
 * presenter answers through getEarningsSuccess or getEarningsFailed, where isRefresh chooses
 * between replacing and appending the list. A ChooseDateEvent replaces the date and reloads from
 * page 1. pageNum is the only paging state and counts the pages loaded so far.
 */
package com.seltedor.mall.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.EarningsAdapter;
import com.seltedor.mall.base.BaseRxDisposableFragment;
import com.seltedor.mall.contract.EarningAllContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.EarningsDataBean;
import com.seltedor.mall.model.rxbus.Subscribe;
import com.seltedor.mall.model.rxbus.event.ChooseDateEvent;
import com.seltedor.mall.presenter.EarningsAllPresenter;
import com.seltedor.mall.ui.activity.EarningsActivity;
import com.seltedor.mall.ui.view.refreshview.CustomRefreshView;
import com.seltedor.mall.utils.AlertUtils;

/**
 * 收益列表页面
 */
public class EarningsFragment extends BaseRxDisposableFragment<EarningsFragment, EarningsAllPresenter> implements EarningAllContract.IEarningsAll {

    @BindView(R.id.recyclerView)
    CustomRefreshView recyclerView;
    private EarningsAdapter adapter;

    /**
     * Number of the last successfully loaded page; load-more asks for pageNum + 1.
     */
    private int pageNum = 1;
    /**
     * Status sent to the presenter as a string; 1 and an empty date are used only when there are
     * no arguments.
     */
    private int mStatus = 1;
    private String mSearchDate = "";

    public static EarningsFragment getInstance(Bundle bundle) {
        EarningsFragment earningsFragment = new EarningsFragment();
        earningsFragment.setArguments(bundle);
        return earningsFragment;
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_earning_all;
    }

    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);
        if (arguments != null) {
            // Bundle.getInt returns 0 and getString returns null when the key is missing,
            // overriding the defaults above.
            mStatus = arguments.getInt("int_bundle");
            mSearchDate = arguments.getString("string_bundle");
        }
    }

    @Override
    protected void initView() {
        // CustomRefreshView wraps a RecyclerView, so the layout manager goes on the inner view.
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new EarningsAdapter(mContext);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initAction() {
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Refresh always requests page 1; pageNum is reset to 1 only
                // after a successful, non-empty refresh.
                mPresenter.getEarningsData(mSearchDate, "" + mStatus, 1, true);
            }

            @Override
            public void onLoadMore() {
                // The page after the last loaded one is requested, so load-more depends on the server's paging
                // matching this count.
                mPresenter.getEarningsData(mSearchDate, "" + mStatus, pageNum + 1, false);
            }
        });
        // First load is treated as a refresh of page pageNum, which is still 1 here.
        mPresenter.getEarningsData(mSearchDate, "" + mStatus, pageNum, true);
    }

    @Override
    protected EarningsAllPresenter createPresenter() {
        return new EarningsAllPresenter();
    }


    /**
     * 获取列表接口返回
     *
     * @param baseBean
     * @param isRefresh
     */
    @Override
    public void getEarningsSuccess(BaseBean<EarningsDataBean> baseBean, boolean isRefresh) {
        // Called on every response before branching.
        recyclerView.complete();
        if (baseBean.isSuccess() && baseBean.getData() != null) {
            EarningsDataBean dataBean = baseBean.getData();
            // Totals reach the activity on any successful response with data, even when its list
            // is empty.
            setActivityData(dataBean);
            if (dataBean.list != null && dataBean.list.size() > 0) {
                // Example: refresh returns 20 of total 45, so the adapter holds 20 and pageNum is
                // 1; page 2 adds 20 (40, pageNum 2); page 3 adds 5, and 45 >= 45 stops further
                // loading.
                if (isRefresh) {
                    adapter.refreshData(dataBean.list);
                    pageNum = 1;
                } else {
                    adapter.addMoreData(dataBean.list);
                    pageNum += 1;
                }
                int adapterCount = adapter.getItemCount();
                if (adapterCount >= dataBean.total) {
                    //禁止加载
                    recyclerView.onNoMore();
                }
            } else {
                // An empty load-more page leaves the list and pageNum unchanged.
                if (isRefresh) {
                    adapter.refreshData(null);
                    recyclerView.setEmptyView(R.drawable.icon_order_empt, "暂无收益订单");
                }
            }
        } else {
            // An unsuccessful response shows the empty view on refresh without clearing the
            // adapter; on load-more only the server message, if any, is shown.
            if (isRefresh) {
                recyclerView.setEmptyView(R.drawable.icon_order_empt, "暂无收益订单");
            } else {
                if (!TextUtils.isEmpty(baseBean.msg)) {
                    AlertUtils.showMessage(baseBean.msg);
                }
            }
        }
    }

    @Override
    public void getEarningsFailed(boolean isRefresh) {
        recyclerView.complete();
        // A failed refresh clears the list and shows the error layout, while a failed load-more
        // keeps the items already loaded.
        if (isRefresh) {
            //显示错误布局
            adapter.refreshData(null);
            recyclerView.setErrorView();
        } else {
            recyclerView.onError();
        }
    }

    /**
     * 设置activity显示的收益金额
     *
     * @param dataBean
     */
    private void setActivityData(EarningsDataBean dataBean) {
        // The cast requires the host to be an EarningsActivity; any other host throws
        // ClassCastException.
        EarningsActivity activity = (EarningsActivity) mActivity;
        activity.setPercentageData(dataBean);
    }

    /**
     * 是否注册事件
     *
     * @return true 注册
     */
    @Override
    protected boolean isRegisterEvent() {
        // Returns true so that event registration, which MainEvent relies on, is enabled.
        return true;
    }

    /**
     * 监听日期选择事件
     *
     * @param mEvent
     */
    @Subscribe
    public void MainEvent(ChooseDateEvent mEvent) {
        // Events without a date are ignored; otherwise the date is stored so later refresh and
        // load-more use it, and page 1 is reloaded as a refresh.
        if (mEvent != null && !TextUtils.isEmpty(mEvent.getmDate())) {
            mSearchDate = mEvent.getmDate();
            mPresenter.getEarningsData(mEvent.getmDate(), "" + mStatus, 1, true);
        }
    }

}
