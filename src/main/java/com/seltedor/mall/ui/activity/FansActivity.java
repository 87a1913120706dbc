/*
 * Shows the user's fans as a paged list with pull-to-refresh and load-more, both requested from
 * FansPresenter. Results come back through getFansSuccess or getFansFailed with the isRefresh flag
 * of the request. pageNum records the last page loaded, so load-more always asks for the next one.
 * An empty-state view with an invite link replaces the list when a refresh yields nothing.
 */
package com.seltedor.mall.ui.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.FansAdapter;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.FansContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.DataListBean;
import com.seltedor.mall.model.bean.FansBean;
import com.seltedor.mall.presenter.FansPresenter;
import com.seltedor.mall.ui.view.BackTileView;
import com.seltedor.mall.ui.view.refreshview.CustomRefreshView;
import com.seltedor.mall.utils.AlertUtils;
import com.seltedor.mall.utils.HLogUtil;

/**
 * 我的粉丝
 */
public class FansActivity extends BaseRxDisposableActivity<FansActivity, FansPresenter> implements FansContract.IFans {

    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.recyclerView)
    CustomRefreshView recyclerView;

    private FansAdapter adapter;
    private int pageNum = 1;

    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;

    @Override
    protected void initData() {
        SpannableString ss = new SpannableString("暂无粉丝，快去邀请吧");
        ForegroundColorSpan fColor = new ForegroundColorSpan(Color.parseColor("#E32E2E"));

        // The span covers characters 7 and 8 (end exclusive), which is the word 邀请, in the given
        // colour.
        ss.setSpan(fColor, 7, 9,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvEmptyText.setText(ss);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_fans;
    }

    @Override
    protected void initView() {
        titleView.setTitleText("我的粉丝");
    }

    @Override
    protected void initAction() {
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FansAdapter(mContext);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                mPresenter.getFansData(1, true);
            }

            @Override
            public void onLoadMore() {
                // The page number only advances after a non-empty success, so a failed load-more
                // retries the same page.
                mPresenter.getFansData(pageNum + 1, false);
            }
        });

        mPresenter.getFansData(1, true);
    }

    @Override
    protected FansPresenter createPresenter() {
        return new FansPresenter();
    }


    @OnClick({R.id.iv_empty, R.id.tv_empty_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_empty:

                break;
            case R.id.tv_empty_text://立即邀请

                // The empty-state text doubles as the invite button.
                goActivity(null,MineInviteLinkActivity.class);

                break;
        }
    }


    //--------------------------------
    //                                列表赋值
    //
    //--------------------------------


    @Override
    public void getFansSuccess(BaseBean<DataListBean<FansBean>> baseBean, boolean isRefresh) {
        // complete() runs first on every response, so the refresh or load-more indicator always
        // stops.
        recyclerView.complete();
        rlEmptyView.setVisibility(View.GONE);
        if (baseBean.isSuccess() && baseBean.getData() != null) {
            DataListBean<FansBean> dataBean = baseBean.getData();
            if (dataBean.list !=null && dataBean.list.size() > 0){

                if (isRefresh){
                    adapter.refreshData(dataBean.list);
                    // A refresh always restarts paging from 1 even if earlier pages were loaded.
                    pageNum = 1;
                }else{
                    adapter.addMoreData(dataBean.list);
                    pageNum +=1;
                }
                titleView.setTitleText("我的粉丝(" + dataBean.total + ")");

                int adapterCount = adapter.getItemCount();
                // Paging stops once the loaded count reaches the server total. With a total of 25
                // and pages of 10, counts of 10 and 20 continue, and 25 triggers onNoMore.
                if (adapterCount >= dataBean.total)
                    recyclerView.onNoMore();
            }else{
                // An empty page during load-more is ignored: items and pageNum stay as they were.
                if (isRefresh){
                    adapter.refreshData(null);
                    rlEmptyView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (isRefresh) {
                // A failed refresh response shows the empty view over the existing items without
                // clearing them, unlike getFansFailed.
                rlEmptyView.setVisibility(View.VISIBLE);
            }else{
                //分页加载失败
                if (!TextUtils.isEmpty(baseBean.msg)) {
                    AlertUtils.showMessage(baseBean.msg);
                }
            }
        }
    }

    @Override
    public void getFansFailed(boolean isRefresh) {
        HLogUtil.e("getOrderDataFailed");
        recyclerView.complete();
        if (isRefresh) {
            titleView.setTitleText("我的粉丝");
            // On a request failure during refresh, the count in the title and the list are reset
            // before the error view is shown. A failed load-more keeps the loaded items.
            adapter.refreshData(null);
            recyclerView.setErrorView();
        } else {
            recyclerView.onError();
        }
    }
}
