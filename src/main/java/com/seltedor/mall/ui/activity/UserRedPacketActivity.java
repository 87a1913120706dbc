/*
 * Shows the user's red packet records in two tabs, granted packets and spending, from one response
 * that holds both lists. initView sets up the tabs, the list and pull-to-refresh and asks the
 * presenter for the data. onRedPacketListSuccess stores the response and fills the adapter with
 * the list matching tabType. Switching tabs swaps the adapter between the stored send and cost
 * lists without a new request, and records the tab in tabType so a later refresh keeps showing the
 * same tab.
 */
package com.seltedor.mall.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.seltedor.mall.R;
import com.seltedor.mall.adapter.UserRedPacketAdapter;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.UserRedPacketContract;
import com.seltedor.mall.model.bean.UserRedPacketDataBean;
import com.seltedor.mall.presenter.UserRedPacketPresenter;
import com.seltedor.mall.ui.view.refreshview.CustomRefreshView;
import com.seltedor.mall.ui.widget.TabEntity;
import com.seltedor.mall.utils.PhoneUtil;
import com.seltedor.mall.utils.RecycleViewDivider;

import java.util.ArrayList;

public class UserRedPacketActivity extends BaseRxDisposableActivity<UserRedPacketActivity, UserRedPacketPresenter> implements UserRedPacketContract.IUserRedPacket {


    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.recyclerView)
    CustomRefreshView recyclerView;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    private UserRedPacketAdapter userRedPacketAdapter;
    /**
     * Last response, holding both tab lists; null until the first load completes.
     */
    private UserRedPacketDataBean userRedPacketDataBean;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * 1 for the first tab (send list), 2 for the second (cost list); set from the tab position
     * plus one.
     */
    private int tabType = 1;

    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_red_packet;
    }

    @OnClick(R.id.imageViewBack)
    void clickBack() {
        finish();
    }

    @Override
    protected void initView() {
        textViewTitle.setText("红包余额明细");
        mTabEntities.add(new TabEntity("赠送红包", 0, 0));
        mTabEntities.add(new TabEntity("消费记录", 0, 0));
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // data may not have arrived yet
                if (userRedPacketDataBean != null) {
                    if (position == 0) {
                        userRedPacketAdapter.setList(userRedPacketDataBean.send);
                    } else {
                        userRedPacketAdapter.setList(userRedPacketDataBean.cost);
                    }
                }
                // Updated even when no data has loaded yet, so the first response fills the tab
                // the user is on.
                tabType = position + 1;
                // Shows the placeholder when the chosen tab's list is empty, e.g. no spending
                // records yet.
                if (userRedPacketAdapter.getItemCount() == 0) {
                    recyclerView.setEmptyView("暂无红包记录");
                }
                userRedPacketAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Adds a 1dp divider between rows in the page background colour.
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, PhoneUtil.dip2px(mContext, 1), R.color.page_bg_color);
        recyclerView.getRecyclerView().addItemDecoration(mRecycleViewDivider);
        recyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        userRedPacketAdapter = new UserRedPacketAdapter();
        recyclerView.setAdapter(userRedPacketAdapter);
        // Pulling down reloads both lists; load-more does nothing, and onRedPacketListSuccess
        // marks the list as having no more pages.
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                mPresenter.getRedPacketData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        mPresenter.getRedPacketData();
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected UserRedPacketPresenter createPresenter() {
        return new UserRedPacketPresenter();
    }


    @Override
    public void onRedPacketListSuccess(UserRedPacketDataBean redPacketDataBean) {
        this.userRedPacketDataBean = redPacketDataBean;
        recyclerView.complete();
        recyclerView.onNoMore();
        // Cleared before the null check, so a null response leaves an empty list rather than stale
        // rows, which then brings up the empty view.
        userRedPacketAdapter.getList().clear();
        if (userRedPacketDataBean != null) {
            // Example: on the second tab (position 1, tabType 2) a pull-to-refresh shows the new
            // cost list, not the send list.
            if (tabType == 1) {
                userRedPacketAdapter.setList(userRedPacketDataBean.send);
            } else {
                userRedPacketAdapter.setList(userRedPacketDataBean.cost);
            }
        }
        userRedPacketAdapter.notifyDataSetChanged();
        if (userRedPacketAdapter.getItemCount() == 0) {
            recyclerView.setEmptyView("暂无红包记录");
        }

    }
}
