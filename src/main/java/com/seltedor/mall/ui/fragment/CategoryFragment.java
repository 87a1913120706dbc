/*
 * Shows a two-pane category browser: a vertical list of top-level categories on the left and the
 * chosen category's sub-categories on the right, plus entry points to search and product listing.
 * initView builds both lists and then asks the presenter for data. The presenter answers through
 * onCategorySuccess, which fills the left list, picks a starting position and hands that entry's
 * isPick flag and sub list to refreshCategoryRightData. Tapping a left item repeats that
 * right-pane refresh, and tapping a right item opens ProductListActivity for its cat_id.
 * mCategoryDataBean is the state both paths index into by position.
 */
package com.seltedor.mall.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltedor.mall.R;
import com.seltedor.mall.adapter.CategoryLeftAdapetr;
import com.seltedor.mall.adapter.CategoryRightAdapter;
import com.seltedor.mall.base.BaseRxDisposableFragment;
import com.seltedor.mall.contract.CategoryContract;
import com.seltedor.mall.model.bean.CategoryDataBean;
import com.seltedor.mall.model.bean.CategoryItemBean;
import com.seltedor.mall.presenter.CategoryPresenter;
import com.seltedor.mall.ui.activity.ProductListActivity;
import com.seltedor.mall.ui.activity.SearchActivity;
import com.seltedor.mall.utils.NetWorkUtil;
import com.seltedor.mall.utils.PhoneUtil;
import com.seltedor.mall.utils.RecycleViewDivider;
import com.seltedor.mall.utils.RecyclerViewItemClick;
import com.seltedor.mall.utils.StringUtils;

import java.util.ArrayList;

public class CategoryFragment extends  BaseRxDisposableFragment<CategoryFragment, CategoryPresenter> implements CategoryContract.ICategory {

    /**
     * Set by onCategorySuccess; the left-item click handler indexes its allCategoryList by the
     * clicked position, so the two lists must stay in step with the left adapter's data.
     */
    private CategoryDataBean mCategoryDataBean;
    private CategoryLeftAdapetr mCategoryLeftAdapetr;
    /**
     * Two right-list decorations; refreshCategoryRightData keeps exactly one of them attached,
     * chosen by the isPick flag.
     */
    private RecycleViewDivider mRightDivider;
    private RecycleViewDivider mRightPickDivider;
    private CategoryRightAdapter mCategoryRightAdapter;
    /**
     * Layout manager of the right list; its span count is switched between 1 and 3 per selected
     * category.
     */
    private StaggeredGridLayoutManager  mStaggeredGridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager linearLayoutManagerPick;
    /**
     * When non-empty, onCategorySuccess starts on the position getPositionById returns for it
     * instead of position 0.
     */
    private String categoryId;

    @BindView(R.id.recyclerViewLeftCategory)
    RecyclerView recyclerViewLeftCategory;
    @BindView(R.id.linRightCategory)
    LinearLayout linRightCategory;
    @BindView(R.id.relNetError)
    RelativeLayout relNetError;
    @BindView(R.id.textViewKeyWord)
    TextView textViewKeyWord;
    @BindView(R.id.recyclerViewRightCategory)
    RecyclerView recyclerViewRightCategory;


    /**
     * 创建Fragment
     */
    public static CategoryFragment newInstance() {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_category;
    }
    /**
     * Bound to relSearch through the generated view binding; opens ProductListActivity with
     * targetPage set to 1.
     */
    @OnClick({R.id.relSearch})
    void clickSearch() {
        Intent mIntent = new Intent();
        mIntent.putExtra("targetPage",1);
        mIntent.setClass(mContext,ProductListActivity.class);
        mContext.startActivity(mIntent);
    }

    /**
     * Bound to textViewFilter; opens SearchActivity with no extras.
     */
    @OnClick({R.id.textViewFilter})
    void clickFilterSearch() {
        Intent mIntent = new Intent();
        mIntent.setClass(mActivity, SearchActivity.class);
        mActivity.startActivity(mIntent);
    }
    @Override
    protected void initView() {
        // Connectivity is checked once here to show or hide the error layout; it is not re-checked
        // later in this class.
        checkNetWork();
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewLeftCategory.setLayoutManager(linearLayoutManager);
        linearLayoutManagerPick = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mCategoryLeftAdapetr = new CategoryLeftAdapetr();
        recyclerViewLeftCategory.setAdapter(mCategoryLeftAdapetr);
        RecycleViewDivider mRecycleViewDivider = new RecycleViewDivider(mContext, LinearLayout.HORIZONTAL, 1, R.color.page_bg_color);
        recyclerViewLeftCategory.addItemDecoration(mRecycleViewDivider);
        // The clicked position's isPick and sub go straight to the right pane; that method also
        // notifies the left adapter so the left list is redrawn.
        mCategoryLeftAdapetr.setRecyclerViewItemClick(new RecyclerViewItemClick() {
            @Override
            public void onItemClick(int position, Object data) {
                refreshCategoryRightData(mCategoryDataBean.allCategoryList.get(position).isPick, mCategoryDataBean.allCategoryList.get(position).sub);
            }
        });

        // Three columns is the default right-pane layout, used for categories whose isPick is
        // false.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) ;
        recyclerViewRightCategory.setLayoutManager(mStaggeredGridLayoutManager);
        // 10dp converted to pixels for the three-column divider; the single-column layout uses a
        // 2dp divider built below.
        int mRightDividerHeight = PhoneUtil.dip2px(mContext, 10);
        mRightDivider = new RecycleViewDivider(mContext, LinearLayout.HORIZONTAL, mRightDividerHeight, R.color.white);

        mCategoryRightAdapter = new CategoryRightAdapter();
        recyclerViewRightCategory.setAdapter(mCategoryRightAdapter);
        mCategoryRightAdapter.setRecyclerViewItemClick(new RecyclerViewItemClick() {
            @Override
            public void onItemClick(int position, Object data) {
                // The right adapter passes the tapped CategoryItemBean as data; its cat_id becomes
                // the "category" extra for the product list.
                CategoryItemBean mCategoryItemBean = (CategoryItemBean) data;
                Intent mIntent = new Intent();
                mIntent.putExtra("category",mCategoryItemBean.cat_id);
                mIntent.setClass(mContext,ProductListActivity.class);
                startActivity(mIntent);
            }
        });
          int mRightPickDividerHeight = PhoneUtil.dip2px(mContext, 2);
          mRightPickDivider = new RecycleViewDivider(mContext, LinearLayout.HORIZONTAL, mRightPickDividerHeight, R.color.white);

          // Requested last, after both adapters, layout managers and dividers exist, because the
          // success callback uses all of them.
          mPresenter.getCategoryListData();
    }

    @Override
    protected void initAction() {
    }

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter();
    }

    @Override
    public void checkNetWork() {
        if(NetWorkUtil.isNetConnected(mContext)){
            relNetError.setVisibility(View.GONE);
        }else{
            relNetError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCategorySuccess(CategoryDataBean categoryDataBean) {
         // Both panes are made visible only once data has arrived.
         recyclerViewLeftCategory.setVisibility(View.VISIBLE);
         linRightCategory.setVisibility(View.VISIBLE);
         textViewKeyWord.setText(categoryDataBean.getSearch_word());
         this.mCategoryDataBean = categoryDataBean;
         // initAllCategoryList builds allCategoryList, which the left adapter, the click handler
         // and the start position all read.
         this.mCategoryDataBean.initAllCategoryList();
         mCategoryLeftAdapetr.setmCategoryDataBean(mCategoryDataBean.allCategoryList);
        if(mCategoryDataBean != null && mCategoryDataBean.allCategoryList != null && mCategoryDataBean.allCategoryList.size() > 0){
            // Example: with categoryId empty, position stays 0, so the first category is selected,
            // scrolled to the top, and its sub list fills the right pane.
            int position = 0;
            if(!StringUtils.isEmpty(categoryId)){
                position = mCategoryDataBean.getPositionById(categoryId);
            }
            mCategoryLeftAdapetr.setmSelectPosition(position);
            // Offset 0 puts the selected row at the top edge of the left list.
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
            refreshCategoryRightData(mCategoryDataBean.allCategoryList.get(position).isPick, mCategoryDataBean.allCategoryList.get(position).sub);
        }
    }

    @Override
    public void refreshCategoryRightData(boolean isPick, ArrayList<CategoryItemBean> subCategoryItemBeans) {
           // Both decorations are removed first so that switching between layouts never leaves two
           // stacked dividers; removing one that is not attached does not throw.
           recyclerViewRightCategory.removeItemDecoration(mRightPickDivider);
           recyclerViewRightCategory.removeItemDecoration(mRightDivider);
           // isPick true gives one column with the 2dp divider; false gives three columns with the
           // 10dp divider. The same flag is handed to the adapter.
           if(isPick){
               mStaggeredGridLayoutManager.setSpanCount(1);
               recyclerViewRightCategory.addItemDecoration(mRightPickDivider);
           }else{
               mStaggeredGridLayoutManager.setSpanCount(3);
               recyclerViewRightCategory.addItemDecoration(mRightDivider);
           }
           mCategoryRightAdapter.setSubCategoryItemBeans(subCategoryItemBeans,isPick);
           // A full rebind of both lists follows every selection change.
           mCategoryRightAdapter.notifyDataSetChanged();
           mCategoryLeftAdapetr.notifyDataSetChanged();
    }
}
