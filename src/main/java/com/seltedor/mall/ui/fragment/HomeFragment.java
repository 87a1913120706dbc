/*
 * Runs the shop home screen. A paged product feed is requested through HomePresenter and shown in
 * one RecyclerView made of stacked vlayout sub-adapters: a banner, an optional channel row, and a
 * product grid. A separate left-hand list shows regions. The shared fields currentPage, region,
 * category, isCanRefresh and mHomeProductBean drive every request. Page 1 is fetched on first
 * load, pull to refresh, a region or channel click, or an error retry. Later pages are fetched
 * when scrolling nears the end. The presenter callbacks either rebuild the sections or append
 * products, and they set isCanRefresh to allow the next page.
 */
package com.seltedor.mall.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.seltedor.mall.R;
import com.seltedor.mall.adapter.HomeBannerAdapter;
import com.seltedor.mall.adapter.HomeCategoryLeftAdapetr;
import com.seltedor.mall.adapter.HomeChannelAdapter;
import com.seltedor.mall.adapter.HomeCountryAdapter;
import com.seltedor.mall.adapter.HomeProductListAdapter;
import com.seltedor.mall.adapter.HomeSearchAdapter;
import com.seltedor.mall.adapter.HomeTabAdapter;
import com.seltedor.mall.base.BaseRxDisposableFragment;
import com.seltedor.mall.contract.HomeContract;
import com.seltedor.mall.model.bean.HomeProductBean;
import com.seltedor.mall.model.bean.ProductItemBean;
import com.seltedor.mall.model.rxbus.BusManager;
import com.seltedor.mall.model.rxbus.event.AddCarEvent;
import com.seltedor.mall.presenter.HomePresenter;
import com.seltedor.mall.ui.activity.LoginActivity;
import com.seltedor.mall.ui.activity.ProductListActivity;
import com.seltedor.mall.utils.NetworkUtils;
import com.seltedor.mall.utils.PhoneUtil;
import com.seltedor.mall.utils.RecyclerViewItemClick;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;

public class HomeFragment extends BaseRxDisposableFragment<HomeFragment, HomePresenter> implements
        HomeContract.IHome,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener
{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imgViewBackTop)
    ImageView imgViewBackTop;

    @BindView(R.id.recyclerViewLeftCategory)
    RecyclerView recyclerViewLeftCategory;

    //是否可以滑动刷新
    private boolean isCanRefresh = false;
    //当前下拉页码
    private int currentPage = 1;

    /**
     * Holds the section adapters in the order they were added: banner, then channel (when valid),
     * then products. The filter toggle removes the last adapter, so the product adapter must stay
     * last.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Keeps the page-1 response. Later pages are appended to its goods_list, which is the list
     * handed to the product adapter. Region and channel clicks read ids from it, so it must be set
     * before those lists can be clicked.
     */
    private HomeProductBean mHomeProductBean;


    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.viewError)
    View viewError;

    @BindView(R.id.relSearch)
    RelativeLayout relSearch;

    @BindView(R.id.textViewFilter)
    TextView textViewFilter;

    @BindView(R.id.textViewKeyWord)
    TextView textViewKeyWord;

    private VirtualLayoutManager layoutManager;
    //两边商品间距
    private int padding10;
    /**
     * Product layout helper with 2 spans for the two-column grid or 1 span for the large-picture
     * list, replaced on each filter toggle.
     */
    private StaggeredGridLayoutHelper mProductHelper;
    /**
     * Kept as a field so a region click can scroll the chosen row to the top of the left list.
     */
    private LinearLayoutManager linearLayoutManager ;

    private HomeCountryAdapter homeCountryAdapter;
    private HomeProductListAdapter homeProductListAdapter;
    private HomeBannerAdapter homeBannerAdapter;
    private HomeSearchAdapter homeSearchAdapter;
    private HomeChannelAdapter homeChannelAdapter;
    private HomeTabAdapter homeTabAdapter;
    /**
     * Left list fed from mHomeProductBean.region; its selected position is reset to 0 on each
     * page-1 rebuild.
     */
    private HomeCategoryLeftAdapetr mCategoryLeftAdapetr;
    //地区
    private String region = "";
    //分类
    private String category = "";

    @Override
    protected int setLayoutResourceId()
    {
        return R.layout.fragment_home;
    }


    @Override
    protected void initView()
    {

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));

        // Page 1 is requested only when online. Otherwise the error view is shown, and tapping it
        // retries through refreshLoad.
        if (NetworkUtils.isConnected(mActivity))
        {

            viewError.setVisibility(View.GONE);
            mPresenter.getHomeData(currentPage, region, category);
        } else
        {
            viewError.setVisibility(View.VISIBLE);
        }
        //左侧边栏
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewLeftCategory.setLayoutManager(linearLayoutManager);
        mCategoryLeftAdapetr = new HomeCategoryLeftAdapetr();
        recyclerViewLeftCategory.setAdapter(mCategoryLeftAdapetr);
        mCategoryLeftAdapetr.setRecyclerViewItemClick(new RecyclerViewItemClick() {
            @Override
            public void onItemClick(int position, Object object) {
                // Marks the tapped region selected and scrolls it to the top. Category is reset so
                // the new region starts unfiltered, then onRefresh reloads from page 1.
                mCategoryLeftAdapetr.setmSelectPosition(position);
                linearLayoutManager.scrollToPositionWithOffset(position, 0);
                mCategoryLeftAdapetr.notifyDataSetChanged();
                region = mHomeProductBean.region.get(position).id;
                category = "";
                onRefresh();
            }
        });


        relSearch.setOnClickListener(this);
        textViewFilter.setOnClickListener(this);
        textViewFilter.setSelected(true);

        padding10 = PhoneUtil.dip2px(mContext, 10.0F);
        layoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // Paging runs only while the last response was a full page and no pull-to-refresh
                // is in progress.
                if (isCanRefresh && !swipeRefreshLayout.isRefreshing())
                {
                    //最后可见位置
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                    //总条目数
                    int totalCount = layoutManager == null ? 0 : layoutManager.getItemCount();

                    //接近底部时加载下一页
                    if (totalCount > 1 && lastVisibleItemPosition >= totalCount - 6)
                    {

                        // Cleared before the request so further scroll events do not send the same
                        // page again. A success callback, or onFail for a next page, sets it again.
                        isCanRefresh = false;
                        mPresenter.getHomeData(currentPage, region, category);
                    }
                    //返回顶部
                    imgViewBackTop.setVisibility(lastVisibleItemPosition < 20
                            ? View.GONE : View.VISIBLE);

                }
            }
        });

    }

    @Override
    protected void initAction()
    {

    }

    @OnClick(R.id.imgViewBackTop)
    void clickBackTop()
    {

        recyclerView.scrollToPosition(0);
    }

    @OnClick(R.id.viewError)
    void refreshLoad()
    {

        if (NetworkUtils.isConnected(mActivity))
        {

            viewError.setVisibility(View.GONE);
            // A retry always restarts from page 1 with the current region and category.
            currentPage = 1;
            mPresenter.getHomeData(currentPage, region, category);
        } else
        {
            viewError.setVisibility(View.VISIBLE);
            ToastUitls.show("网络链接异常,请稍后重试");
        }
    }

    @Override
    protected HomePresenter createPresenter()
    {
        return new HomePresenter();
    }


    @Override
    public void onRefresh()
    {

        // The spinner is set here as well because region and channel clicks call this method
        // directly, not by a swipe.
        swipeRefreshLayout.setRefreshing(true);
        currentPage = 1;
        mPresenter.getHomeData(currentPage, region, category);
    }


    @Override
    public void onHomeDataSuccess(HomeProductBean homeProductBean)
    {
        // Stops the spinner for both swipe and programmatic refreshes.
        swipeRefreshLayout.setRefreshing(false);
        if (currentPage == 1)
        {
            mHomeProductBean = homeProductBean;
            // Paging stays on only for a full page. With pageSize 20, 20 items give true and 12
            // items give false. Then currentPage moves to 2 and all sections are removed before
            // being rebuilt.
            isCanRefresh = mHomeProductBean.goods_list.size() >= homeProductBean.pageSize ? true : false;
            currentPage++;
            delegateAdapter.clear();


            LinearLayoutHelper mHeaderHelper = new LinearLayoutHelper();
            // The banner section takes a single row.
            mHeaderHelper.setItemCount(1);
            homeBannerAdapter = new HomeBannerAdapter(mContext, mHeaderHelper, mHomeProductBean.banner.list);
            delegateAdapter.addAdapter(homeBannerAdapter);

            // The left list is refilled only when the response has valid regions, and its first
            // row is selected.
            if (mHomeProductBean.isValidRegion())
            {
                mCategoryLeftAdapetr.setmCategoryDataBean(mHomeProductBean.region);
                mCategoryLeftAdapetr.setmSelectPosition(0);
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }

            if (mHomeProductBean.isValidChannel())
            {
                LinearLayoutHelper mChannelHelper = new LinearLayoutHelper();
                homeChannelAdapter = new HomeChannelAdapter(mContext, mChannelHelper, mHomeProductBean.channel);
                // On a fresh load the first channel is shown as selected.
                mHomeProductBean.channel.get(0).isSelect = true;
                delegateAdapter.addAdapter(homeChannelAdapter);
                //模块点击事件集中处理
                homeChannelAdapter.setRecyclerViewItemClick(new RecyclerViewItemClick()
                {
                    @Override
                    public void onItemClick(int position, Object object)
                    {
                        // The tapped channel's id becomes the category while the region is kept,
                        // and page 1 is reloaded.
                        category = mHomeProductBean.channel.get(position).id;
                        onRefresh();
                    }
                });
            }


            // The product section is added only when the first page has products.
            if (mHomeProductBean.isValidProduct())
            {
                mProductHelper = new StaggeredGridLayoutHelper(2);
                //筛选  默认不显示大图 双列
                homeProductListAdapter = new HomeProductListAdapter(mHomeProductBean.goods_list, this, mProductHelper, false);
                delegateAdapter.addAdapter(homeProductListAdapter);
            }
        } else
        {

            //刷新加载
            if (homeProductBean.isValidProduct())
            {
                //标记是否可以上拉加载
                isCanRefresh = homeProductBean.goods_list.size() >= homeProductBean.pageSize ? true : false;
                // Each non-empty later page advances currentPage by one and is appended to the
                // shared list. An empty page turns paging off.
                currentPage++;
                mHomeProductBean.goods_list.addAll(homeProductBean.goods_list);
            } else
            {
                isCanRefresh = false;
            }

        }
        // The product adapter gets the same paging flag as the scroll listener, then the whole
        // delegate is redrawn.
        if (homeProductListAdapter != null)
        {
            homeProductListAdapter.setLoading(isCanRefresh);
            homeProductListAdapter.notifyDataSetChanged();
        }
        delegateAdapter.notifyDataSetChanged();

    }


    @Override
    public void onProductList(HomeProductBean productBean)
    {

        swipeRefreshLayout.setRefreshing(false);
        if (currentPage == 1)
        {
            // Handles page 1 without rebuilding banner or regions: only products are cleared. It
            // requires mHomeProductBean to have been set by onHomeDataSuccess first.
            mHomeProductBean.goods_list.clear();

            // Channels are replaced only when no category is chosen, as after a region change, so
            // picking a channel keeps the current channel row.
            if (StringUtils.isEmpty(category))
            {
                mHomeProductBean.channel = productBean.channel;
                if (mHomeProductBean.isValidChannel())
                {
                    mHomeProductBean.channel.get(0).isSelect = true;
                }
                if (homeChannelAdapter != null)
                {
                    homeChannelAdapter.setChannel(mHomeProductBean.channel);
                    //模块点击事件集中处理
                    homeChannelAdapter.setRecyclerViewItemClick(new RecyclerViewItemClick()
                    {
                        @Override
                        public void onItemClick(int position, Object object)
                        {
                            category = mHomeProductBean.channel.get(position).id;
                            onRefresh();
                        }
                    });
                }
            }

        }
        //刷新加载
        if (productBean.isValidProduct())
        {
            //标记是否可以上拉加载
            isCanRefresh = productBean.goods_list.size() >= productBean.pageSize ? true : false;
            // This page is appended after the page-1 clear above, so the first page replaces the
            // old products and later pages extend them.
            currentPage++;
            mHomeProductBean.goods_list.addAll(productBean.goods_list);
        } else
        {
            // An empty or invalid page stops further paging until the next page-1 load.
            isCanRefresh = false;
        }
        if (homeProductListAdapter != null)
        {
            homeProductListAdapter.setLoading(isCanRefresh);
            homeProductListAdapter.notifyDataSetChanged();
        }
        if (homeChannelAdapter != null)
        {
            homeChannelAdapter.notifyDataSetChanged();
        }
        delegateAdapter.notifyDataSetChanged();

    }

    @Override
    public void onFail()
    {
        // A failed page-1 request leaves isCanRefresh unchanged. A failed later page re-enables it
        // so the same currentPage is requested again.
        swipeRefreshLayout.setRefreshing(false);
        // A failed next-page request lets scrolling ask for that page again.
        if (currentPage > 1)
        {
            isCanRefresh = true;
        }
    }

    @Override
    public void onAddShopCarSuccess()
    {
        ToastUitls.show("加入购物车成功！");
        // Posts AddCarEvent on the app-wide bus so subscribers elsewhere learn that the cart
        // changed.
        BusManager.getBus().post(new AddCarEvent());
    }

    @Override
    public void onAddShopCarFail()
    {
        ToastUitls.show("加入购物车失败 请稍后重试!");
    }


    @Override
    public void onClick(View v)
    {
        // One Intent is created per click, but only the search case uses it.
        Intent mIntent = new Intent();
        switch (v.getId())
        {
            //搜索跳转
            case R.id.relSearch:
                // Opens ProductListActivity with targetPage set to 1.
                mIntent.putExtra("targetPage", 1);
                mIntent.setClass(mContext, ProductListActivity.class);
                mContext.startActivity(mIntent);
                break;
            //加入购物车
            case R.id.textViewAddShopCar:
                //未登录时跳转登录
                if (StringUtils.isEmpty(SPUtil.getStringForDefault("userId")))
                {
                    // An empty stored userId is treated as logged out. The login screen is opened
                    // with request code 1000 after logoutOption is stored as false.
                    SPUtil.putBooleanForDefault("logoutOption", false);
                    goActivityForResult(null, LoginActivity.class, 1000);
                } else
                {
                    // The fragment is passed as the click listener to HomeProductListAdapter, so
                    // this case receives its add-to-cart taps. The button's tag must hold the
                    // ProductItemBean.
                    ProductItemBean productItemBean = (ProductItemBean) v.getTag();
                    mPresenter.addShopCar(productItemBean.goods_id, productItemBean.goods_type);
                }
                break;

            //筛选
            case R.id.textViewFilter:
                // Removes the product adapter, which depends on it being the last one added, then
                // flips the filter state.
                delegateAdapter.removeLastAdapter();
                textViewFilter.setSelected(!textViewFilter.isSelected());

                delegateAdapter.notifyDataSetChanged();
                // Selected gives 2 spans with isPicture false, the small-picture grid. Unselected
                // gives 1 span with isPicture true, large pictures. Each tap alternates between
                // the two.
                boolean isPicture = textViewFilter.isSelected();
                if (isPicture)
                {
                    mProductHelper = new StaggeredGridLayoutHelper(2);
                    isPicture = false;
                } else
                {
                    //显示大图 单列
                    mProductHelper = new StaggeredGridLayoutHelper(1);
                    isPicture = true;
                }
                // The new adapter reuses the same goods_list and paging flag, so loaded pages
                // survive the layout switch.
                homeProductListAdapter = new HomeProductListAdapter(mHomeProductBean.goods_list, this, mProductHelper, isPicture);
                delegateAdapter.addAdapter(homeProductListAdapter);
                homeProductListAdapter.setLoading(isCanRefresh);

                // Jumps to the top because item positions change between one and two columns.
                recyclerView.scrollToPosition(0);
                homeProductListAdapter.notifyDataSetChanged();
                delegateAdapter.notifyDataSetChanged();
                break;

            default:
                break;
        }

    }
}
