/*
 * Shows a two-pane picker whose left list holds the regions of a CategoryDataBean and whose right
 * list holds the items of the selected region. initData reads the current countryId and
 * countryTitle from the launching intent. initView builds both lists and then asks the presenter
 * for data, which comes back through onCategorySuccess. That callback stores the bean, preselects
 * the first region and fills the right pane. Tapping a region swaps the right pane's items,
 * tapping an item opens its url in a web view, and the confirm button returns the chosen country
 * to the caller.
 */
package com.seltedor.mall.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.CategoryLeftAdapetr;
import com.seltedor.mall.adapter.CountryRightAdapter;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.SearchCountryListContract;
import com.seltedor.mall.model.bean.CategoryDataBean;
import com.seltedor.mall.model.bean.CategoryItemBean;
import com.seltedor.mall.presenter.SearchCountryListPresenter;
import com.seltedor.mall.utils.NetWorkUtil;
import com.seltedor.mall.utils.PhoneUtil;
import com.seltedor.mall.utils.RecycleViewDivider;
import com.seltedor.mall.utils.RecyclerViewItemClick;

import java.util.ArrayList;

/**
 * 分类搜索界面
 */
public class SearchCountryListActivity extends BaseRxDisposableActivity<SearchCountryListActivity, SearchCountryListPresenter> implements SearchCountryListContract.ISearchCountryList {

    @BindView(R.id.recyclerViewLeftCategory)
    RecyclerView recyclerViewLeftCategory;

    /**
     * Left-pane adapter; its selected position and data are set in onCategorySuccess, and it is
     * redrawn on every refreshCategoryRightData call.
     */
    private CategoryLeftAdapetr mCategoryLeftAdapetr;

    private LinearLayoutManager linearLayoutManager;

    @BindView(R.id.linRightCategory)
    LinearLayout linRightCategory;
    @BindView(R.id.relNetError)
    RelativeLayout relNetError;

    // 右边分类
    @BindView(R.id.recyclerViewRightCategory)
    RecyclerView recyclerViewRightCategory;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private LinearLayoutManager linearLayoutManagerPick;

    private CountryRightAdapter mCountryRightAdapter;

    private RecycleViewDivider mRightPickDivider;
    private RecycleViewDivider mRightDivider;

    /**
     * Null until onCategorySuccess runs; clickSure and the left-pane click handler read it.
     */
    private CategoryDataBean mCategoryDataBean;

    /**
     * Filled from the intent extras, so it is null when the caller passed none; it is later handed
     * to initCountryData.
     */
    public String countryId;
    public String countryTitle;

    @Override
    protected void initData() {
        countryId = getIntent().getStringExtra("countryId");
        countryTitle = getIntent().getStringExtra("countryTitle");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_search_country_list;
    }

    @OnClick(R.id.textViewRight)
    void clickSure() {
        // Does nothing until the data has arrived, so a tap before loading keeps the screen open.
        if (mCategoryDataBean != null) {
            // initChoiceCountry is called before the bean's countryId and countryTitle are read,
            // so the values returned are the ones it leaves there.
            mCategoryDataBean.initChoiceCountry();
            Intent mIntent = new Intent();
            mIntent.putExtra("countryId", mCategoryDataBean.countryId);
            mIntent.putExtra("countryTitle", mCategoryDataBean.countryTitle);
            // The caller receives the pick through RESULT_OK with the same two extra keys this
            // screen was started with.
            setResult(RESULT_OK, mIntent);
            finish();
        }
    }

    @Override
    protected void initView() {
        //左边的大分类
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewLeftCategory.setLayoutManager(linearLayoutManager);

        linearLayoutManagerPick = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mCategoryLeftAdapetr = new CategoryLeftAdapetr();
        recyclerViewLeftCategory.setAdapter(mCategoryLeftAdapetr);

        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(SearchCountryListActivity.this,
                LinearLayoutManager.HORIZONTAL, 1, R.color.page_bg_color);
        recyclerViewLeftCategory.addItemDecoration(mRecycleViewDivider);

        // A tap on region N loads mCategoryDataBean.region.get(N).sub into the right pane.
        mCategoryLeftAdapetr.setRecyclerViewItemClick(new RecyclerViewItemClick() {
            @Override
            public void onItemClick(int position, Object data) {
                refreshCategoryRightData(mCategoryDataBean.region.get(position).sub);
            }
        });

        //右边分类，栏目分类
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewRightCategory.setLayoutManager(mStaggeredGridLayoutManager);

        // One dp turned into pixels for the current screen density.
        int mRightDividerHeight = PhoneUtil.dip2px(mContext, 1);
        mRightDivider = new RecycleViewDivider(SearchCountryListActivity.this,
                LinearLayoutManager.HORIZONTAL, mRightDividerHeight, R.color.page_bg_color);
        mRightDivider.setHaveBottomDivider(true);
        recyclerViewRightCategory.addItemDecoration(mRightDivider);

        mCountryRightAdapter = new CountryRightAdapter();

        recyclerViewRightCategory.setAdapter(mCountryRightAdapter);

        mCountryRightAdapter.setRecyclerViewItemClick(new RecyclerViewItemClick() {
            @Override
            public void onItemClick(int position, Object data) {

                // The right adapter must pass a CategoryItemBean as data; any other type makes
                // this cast throw.
                CategoryItemBean mCategoryItemBean = (CategoryItemBean) data;

                Intent mIntent = new Intent();
                mIntent.putExtra("url", mCategoryItemBean.url);
                mIntent.setClass(mContext, AppWebViewActivity.class);
                startActivity(mIntent);
            }
        });

        int mRightPickDividerHeight = PhoneUtil.dip2px(mContext, 2);
        mRightPickDivider = new RecycleViewDivider(SearchCountryListActivity.this,
                LinearLayoutManager.HORIZONTAL, mRightPickDividerHeight, R.color.white);

        // The request comes last because its callback fills the adapters built above.
        mPresenter.getCategoryListData();
    }

    @Override
    protected void initAction() {

    }

    @OnClick({R.id.imageViewBack})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void checkNetWork() {
        // Shows the error layout only while there is no connection and hides it once there is one.
        if (NetWorkUtil.isNetConnected(mContext)) {
            relNetError.setVisibility(View.GONE);
        } else {
            relNetError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 分类信息数据成功
     */
    @Override
    public void onCategorySuccess(CategoryDataBean categoryDataBean) {
        // Both panes become visible only after data has loaded.
        recyclerViewLeftCategory.setVisibility(View.VISIBLE);
        linRightCategory.setVisibility(View.VISIBLE);
        this.mCategoryDataBean = categoryDataBean;
        // The bean receives the countryId this screen was opened with.
        this.mCategoryDataBean.initCountryData(countryId);
        mCategoryLeftAdapetr.setmCategoryDataBean(mCategoryDataBean.region);

        int mSelectPosition = 0;

        // Only when at least one region exists is the first one (index 0) selected, scrolled to
        // the top and shown on the right; a null or empty region list leaves the right pane
        // unchanged.
        if (mCategoryDataBean != null && mCategoryDataBean.region != null && mCategoryDataBean.region.size() > 0) {
            mCategoryLeftAdapetr.setmSelectPosition(mSelectPosition);
            linearLayoutManager.scrollToPositionWithOffset(mSelectPosition, 0);
            refreshCategoryRightData(mCategoryDataBean.region.get(mSelectPosition).sub);
        }
    }

    @Override
    public void refreshCategoryRightData(ArrayList<CategoryItemBean> subCategoryItemBeans) {
        // Replaces the right pane's items with the given region's list.
        mCountryRightAdapter.setSubCategoryItemBeans(subCategoryItemBeans);
        mCountryRightAdapter.notifyDataSetChanged();
        // The left list is redrawn as well, so both panes update after each region change.
        mCategoryLeftAdapetr.notifyDataSetChanged();
    }

    @Override
    protected SearchCountryListPresenter createPresenter() {
        return new SearchCountryListPresenter();
    }

}
