/*
 * Two-pane category browser: a left list of top-level categories and a right pane of
 * subcategories. initView sets up both RecyclerViews, their dividers and click handlers, then asks
 * the presenter for data. onCategorySuccess stores the data and builds allCategoryList. It then
 * selects the entry matching the "categoryId" extra, or the first entry, scrolls to it and fills
 * the right pane through refreshCategoryRightData. Tapping a left item refills the right pane;
 * tapping a right item or the search icon opens AppWebViewActivity with a url.
 */
package com.seltedor.mall.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltedor.mall.KernelApplication;
import com.seltedor.mall.R;
import com.seltedor.mall.adapter.CategoryLeftAdapetr;
import com.seltedor.mall.adapter.CategoryRightAdapter;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.CategoryListContract;
import com.seltedor.mall.model.bean.CategoryDataBean;
import com.seltedor.mall.model.bean.CategoryItemBean;
import com.seltedor.mall.presenter.CategoryListPresenter;
import com.seltedor.mall.utils.NetWorkUtil;
import com.seltedor.mall.utils.PhoneUtil;
import com.seltedor.mall.utils.RecycleViewDivider;
import com.seltedor.mall.utils.RecyclerViewItemClick;
import com.seltedor.mall.utils.StringUtils;

import java.util.ArrayList;

/**
 * app分类列表
 */
public class CategoryListActivity extends BaseRxDisposableActivity<CategoryListActivity, CategoryListPresenter> implements CategoryListContract.ICategoryList {


    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.recyclerViewLeftCategory)
    RecyclerView recyclerViewLeftCategory;
    @BindView(R.id.recyclerViewRightCategory)
    RecyclerView recyclerViewRightCategory;
    @BindView(R.id.linRightCategory)
    LinearLayout linRightCategory;
    @BindView(R.id.relNetError)
    RelativeLayout relNetError;

    private CategoryLeftAdapetr mCategoryLeftAdapetr;
    private CategoryRightAdapter mCategoryRightAdapter;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager linearLayoutManagerPick;
    private RecycleViewDivider mRightPickDivider;
    private RecycleViewDivider mRightDivider;
    /**
     * Null until onCategorySuccess; the left click handler indexes into its allCategoryList, which
     * is also the list handed to the left adapter.
     */
    private CategoryDataBean mCategoryDataBean;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    /**
     * Optional preselected category id from the intent; when it is null or empty, the first
     * category is selected.
     */
    private String categoryId;


    @Override
    protected void initData() {
        categoryId = getIntent().getStringExtra("categoryId");

        checkNetWork();
        NetWorkUtil.isNetConnected(mContext);
    }

    //app内搜索跳转
    @OnClick({R.id.imgSearch})
    void clickSearch() {
        // The search page url is the baseUrlH5 string resource plus "search.php?from_app=1".
        String url = KernelApplication.getAppString(R.string.baseUrlH5) + "search.php?from_app=1";
        Intent mIntent = new Intent();
        mIntent.putExtra("url", url);
        mIntent.setClass(this, AppWebViewActivity.class);
        startActivity(mIntent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_category_list;
    }

    @Override
    protected void initView() {
        textViewTitle.setText("分类");
        imgSearch.setVisibility(View.VISIBLE);

        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewLeftCategory.setLayoutManager(linearLayoutManager);

        linearLayoutManagerPick = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mCategoryLeftAdapetr = new CategoryLeftAdapetr();
        recyclerViewLeftCategory.setAdapter(mCategoryLeftAdapetr);

        // A 1-pixel divider in the page background color separates the left items.
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, R.color.page_bg_color);
        recyclerViewLeftCategory.addItemDecoration(mRecycleViewDivider);
        mCategoryLeftAdapetr.setRecyclerViewItemClick(new RecyclerViewItemClick() {
            @Override
            public void onItemClick(int position, Object data) {
                // The click position indexes allCategoryList directly, the same list given to the
                // left adapter in onCategorySuccess.
                refreshCategoryRightData(mCategoryDataBean.allCategoryList.get(position).isPick, mCategoryDataBean.allCategoryList.get(position).sub);
            }
        });

        //分类右侧
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // Starts with three columns; refreshCategoryRightData resets the span count on every
        // selection.
        recyclerViewRightCategory.setLayoutManager(mStaggeredGridLayoutManager);

        // Spacing is 10dp for the normal three-column grid and 2dp for the single-column pick
        // list.
        int mRightDividerHeight = PhoneUtil.dip2px(mContext, 10);
        mRightDivider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, mRightDividerHeight, R.color.white);

        mCategoryRightAdapter = new CategoryRightAdapter();
        recyclerViewRightCategory.setAdapter(mCategoryRightAdapter);

        mCategoryRightAdapter.setRecyclerViewItemClick(new RecyclerViewItemClick() {
            @Override
            public void onItemClick(int position, Object data) {


                // The adapter's data object is cast to CategoryItemBean, and its url opens in the
                // web view.
                CategoryItemBean mCategoryItemBean = (CategoryItemBean) data;
                Intent mIntent = new Intent();
                mIntent.putExtra("url", mCategoryItemBean.url);
                mIntent.setClass(mContext, AppWebViewActivity.class);
                startActivity(mIntent);
            }
        });

        int mRightPickDividerHeight = PhoneUtil.dip2px(mContext, 2);
        mRightPickDivider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, mRightPickDividerHeight, R.color.white);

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
    protected CategoryListPresenter createPresenter() {
        return new CategoryListPresenter();
    }

    @Override
    public void checkNetWork() {
        if (NetWorkUtil.isNetConnected(mContext)) {
            relNetError.setVisibility(View.GONE);
        } else {
            relNetError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCategorySuccess(CategoryDataBean categoryDataBean) {
        recyclerViewLeftCategory.setVisibility(View.VISIBLE);
        linRightCategory.setVisibility(View.VISIBLE);
        mCategoryDataBean = categoryDataBean;
        // allCategoryList must be built before it is passed to the adapter on the next line.
        mCategoryDataBean.initAllCategoryList();
        mCategoryLeftAdapetr.setmCategoryDataBean(mCategoryDataBean.allCategoryList);
        // With an empty list, no entry is selected and the right pane is left as it was.
        if (mCategoryDataBean != null && mCategoryDataBean.allCategoryList != null && mCategoryDataBean.allCategoryList.size() > 0) {

            int position = 0;
            if (!StringUtils.isEmpty(categoryId))
                position = mCategoryDataBean.getPositionById(categoryId);

            mCategoryLeftAdapetr.setmSelectPosition(position);
            linearLayoutManager.scrollToPositionWithOffset(position, 0);

            refreshCategoryRightData(mCategoryDataBean.allCategoryList.get(position).isPick, mCategoryDataBean.allCategoryList.get(position).sub);
        }
    }

    @Override
    public void refreshCategoryRightData(boolean isPick, ArrayList<CategoryItemBean> subCategoryItemBeans) {
        // Both decorations are removed first so only the one chosen below stays attached, instead
        // of gaps piling up on each tap.
        recyclerViewRightCategory.removeItemDecoration(mRightPickDivider);
        recyclerViewRightCategory.removeItemDecoration(mRightDivider);
        // A pick entry shows one column with 2dp gaps; any other entry shows a three-column grid
        // with 10dp gaps.
        if (isPick) {
            mStaggeredGridLayoutManager.setSpanCount(1);
            recyclerViewRightCategory.addItemDecoration(mRightPickDivider);
        } else {
            mStaggeredGridLayoutManager.setSpanCount(3);
            recyclerViewRightCategory.addItemDecoration(mRightDivider);
        }
        // isPick is passed along with the items because the adapter also receives the layout mode.
        mCategoryRightAdapter.setSubCategoryItemBeans(subCategoryItemBeans, isPick);
        mCategoryRightAdapter.notifyDataSetChanged();
        // The left list is redrawn as well, so its rows update after each selection.
        mCategoryLeftAdapetr.notifyDataSetChanged();
    }
}
