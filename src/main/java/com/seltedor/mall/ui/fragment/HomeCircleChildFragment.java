/*
 * Shows one category's circle feed as a single-column list with pull-to-refresh and scroll-driven
 * paging, and opens a live room or a web page when an item is tapped. The category bean comes from
 * the argument bundle and is cached in newsTypeItemBean, and its cat_id goes with currentPage into
 * every presenter request. The first page is requested from initView or from setUserVisibleHint,
 * whichever finds the fragment visible with an empty adapter. Results come back through
 * onCircleListData or onFail, which work with onRefresh and the scroll listener on the shared
 * currentPage and isCanRefresh state.
 */
package com.seltedor.mall.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.CircleItemAdapter;
import com.seltedor.mall.base.BaseRxDisposableFragment;
import com.seltedor.mall.contract.HomeCircleChildContract;
import com.seltedor.mall.model.bean.CircleItemBean;
import com.seltedor.mall.model.bean.CircleListBean;
import com.seltedor.mall.model.bean.CircleTypeItemBean;
import com.seltedor.mall.model.bean.LiveDetailData;
import com.seltedor.mall.presenter.HomeCircleChildPresenter;
import com.seltedor.mall.ui.activity.AppWebViewActivity;
import com.seltedor.mall.ui.activity.MineLivePlayingActivity;
import com.seltedor.mall.utils.GridSpacingItemDecoration;
import com.seltedor.mall.utils.HLogUtil;
import com.seltedor.mall.utils.PermissionChecker;
import com.seltedor.mall.utils.PhoneUtil;
import com.seltedor.mall.utils.ToastUitls;

public class HomeCircleChildFragment extends BaseRxDisposableFragment<HomeCircleChildFragment, HomeCircleChildPresenter> implements HomeCircleChildContract.IHomeCircleChild, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

  /**
   * Next page to request, starting at 1; only a full page in onCircleListData moves it on, and
   * onRefresh puts it back to 1.
   */
  private int                      currentPage = 1;// 当前页数
  private int                      mTotalPage  = 1;// 分页的总数
  @BindView(R.id.recyclerView)
  RecyclerView                     recyclerView;
  @BindView(R.id.linEmpty)
  LinearLayout                     linEmpty;
  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout               swipeRefreshLayout;
  /**
   * Gate for scroll paging: it is closed when a scroll request is sent or a short last page
   * arrives, and opened again by a full page or by onFail.
   */
  private boolean                  isCanRefresh = true;
  private CircleItemAdapter        circleItemAdapter;
  private CircleTypeItemBean       newsTypeItemBean;//当前分类类型参数
  private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
  private int                      mFirstVisiblePosition;

  /**
   * Stores the category under the key data, which onAttach and onViewCreated read back; fragment
   * arguments are kept when the framework recreates the fragment.
   */
  public static HomeCircleChildFragment newInstance(CircleTypeItemBean mCircleTypeItemBean) {
    HomeCircleChildFragment fragment = new HomeCircleChildFragment();
    Bundle mBundle = new Bundle();
    mBundle.putSerializable("data", mCircleTypeItemBean);
    fragment.setArguments(mBundle);
    return fragment;
  }

  @Override
  protected int setLayoutResourceId() {
    return R.layout.fragment_home_circle_child;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (getArguments() != null) {
      newsTypeItemBean = (CircleTypeItemBean) getArguments().getSerializable("data");
    }
  }

  /**
   * Can run before initView, while the adapter is still null, so no request is made then and
   * initView makes the first one instead.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      if (circleItemAdapter != null && circleItemAdapter.getItemCount() == 0) {
        mPresenter.getCircleListData(newsTypeItemBean.cat_id, currentPage);
      }
    }
  }

  @Override
  protected void initView() {
    //初始化RecyclerView
    circleItemAdapter = new CircleItemAdapter(this, mContext);
    recyclerView.setAdapter(circleItemAdapter);

    swipeRefreshLayout.setColorSchemeResources(R.color.app_main_color);
    swipeRefreshLayout.setOnRefreshListener(this);

    //设置布局管理器为1列，垂直方向
    mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
    mStaggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(mStaggeredGridLayoutManager);
    int            dividerWidth       = PhoneUtil.dip2px(mContext, 7);
    GridSpacingItemDecoration mRecycleViewDivider = new GridSpacingItemDecoration(2, dividerWidth, true);
    recyclerView.addItemDecoration(mRecycleViewDivider);

    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (mStaggeredGridLayoutManager != null) {
          //获取可见的第一个view
          mFirstVisiblePosition = mStaggeredGridLayoutManager.findFirstVisibleItemPositions(getRecyclerViewFirstPosition())[0];
          //获取总数
          int totalItemCount = mStaggeredGridLayoutManager.getItemCount();
          // With 20 items loaded, a first visible position of 10 or more meets 10 >= 20 - 10 and
          // requests currentPage; closing the gate first stops later scroll events from sending
          // the same request again before a result arrives.
          if (mFirstVisiblePosition >= totalItemCount - 10 && isCanRefresh) {
            isCanRefresh = false;
            mPresenter.getCircleListData2(newsTypeItemBean.cat_id, currentPage);
          }
        }
      }
    });

    // Covers a fragment that was already visible when setUserVisibleHint ran but had no adapter
    // yet.
    if (getUserVisibleHint() && circleItemAdapter.getItemCount() == 0) {
      mPresenter.getCircleListData(newsTypeItemBean.cat_id, currentPage);
    }
  }

  /**
   * Gives findFirstVisibleItemPositions an array with one slot per span to fill; if the manager
   * returns nothing, a two-slot array of zeros is used so that reading slot 0 still works.
   */
  private int[] getRecyclerViewFirstPosition() {
    int[] into = mStaggeredGridLayoutManager.findFirstVisibleItemPositions(null);
    if (into != null && into.length > 0) return into;
    int mSpanCount = 2;
    into = new int[mSpanCount];
    return into;
  }

  @Override
  protected void initAction() {

  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Reads the category before the view is built, so the first request in initView has a cat_id.
    if (getArguments() != null) {
      newsTypeItemBean = (CircleTypeItemBean) getArguments().getSerializable("data");
    }
  }

  @Override
  protected HomeCircleChildPresenter createPresenter() {
    return new HomeCircleChildPresenter();
  }

  /**
   * The field changes at once, and rewriting the data key keeps a later read in onAttach or
   * onViewCreated from bringing back the old category; the shown list is not reloaded here.
   */
  public void updateArguments(CircleTypeItemBean mCircleTypeItemBean) {
    this.newsTypeItemBean = mCircleTypeItemBean;
    Bundle args = getArguments();
    if (args != null) {
      args.putSerializable("data", mCircleTypeItemBean);
    }
    HLogUtil.i(String.valueOf(mCircleTypeItemBean));

  }

  @Override
  public void onCircleListData(CircleListBean circleListBean) {
    swipeRefreshLayout.setRefreshing(false);
    // Page 1 replaces the whole list, so a pull-to-refresh drops stale items; later pages are
    // appended.
    if (currentPage == 1) {
      circleItemAdapter.getList().clear();
      circleItemAdapter.getList().addAll(circleListBean.list);
    } else {
      circleItemAdapter.getList().addAll(circleListBean.list);
    }
    // A short page stops paging until the next refresh; a full page moves currentPage on, for
    // example from 1 to 2, so the next near-end scroll asks for page 2.
    if (!circleListBean.isFullList()) {
      isCanRefresh = false;
    } else {
      isCanRefresh = true;
      currentPage++;
    }
    circleItemAdapter.notifyDataSetChanged();
    // The empty view is shown when there are no items and hidden once a load returns items.
    if (circleItemAdapter.getItemCount() == 0)
      linEmpty.setVisibility(View.VISIBLE);
    else
      linEmpty.setVisibility(View.GONE);
  }

  @Override
  public void onFail() {
    // currentPage is left as it was, so the next near-end scroll retries the same page.
    isCanRefresh = true;
    if (circleItemAdapter.getItemCount() == 0)
      linEmpty.setVisibility(View.VISIBLE);
    swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void onLiveDetailDataSuccess(LiveDetailData liveDetailData) {}

  @Override
  public void onRefresh() {
    // Blocks scroll paging during the reload; onCircleListData re-enables it when page 1 comes
    // back full, and onFail re-enables it so a failed request can be retried by scrolling.
    isCanRefresh = false;
    currentPage = 1;
    mPresenter.getCircleListData(newsTypeItemBean.cat_id, currentPage);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.relCircleItem:
        CircleItemBean circleItemBean = (CircleItemBean) v.getTag();
        // Types up to 2 open the live player with the item's room, anchor, live id, view count and
        // link; any other type opens the link in the in-app web view.
        if (circleItemBean.type <= 2) {
          boolean        isPermissionOK = false;
          PermissionChecker mPermissionChecker = new PermissionChecker(mActivity);
          // Below API 23 permissions are granted at install time, so the runtime check is only
          // made on newer devices.
          if (Build.VERSION.SDK_INT >= 23) {
            // 6.0才用动态权限
            if (!mPermissionChecker.checkPermission()) {
              isPermissionOK = false;
            } else {
              isPermissionOK = true;
            }
          } else {
            isPermissionOK = true;
          }
          if (!isPermissionOK) {
            ToastUitls.show("请开启相关权限");
            return;
          }
          Intent intent = new Intent(mContext, MineLivePlayingActivity.class);
          //传播放地址
          intent.putExtra("roomId", circleItemBean.room_id);
          intent.putExtra("anchorId", circleItemBean.user_id);
          intent.putExtra("liveId", circleItemBean.live_id);
          intent.putExtra("view_num", circleItemBean.view_num);
          intent.putExtra("historyStreamingUrl", circleItemBean.link);
          startActivity(intent);
        } else {
          Intent mIntent = new Intent();
          mIntent.putExtra("url", circleItemBean.link);
          mIntent.setClass(mContext, AppWebViewActivity.class);
          mContext.startActivity(mIntent);
        }
        break;
      default:
        break;
    }
  }
}
