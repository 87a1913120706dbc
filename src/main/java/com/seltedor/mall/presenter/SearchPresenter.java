/*
 * Drives the advanced-search screen. It loads the category tree, lets the user pick a category in
 * a two-column wheel dialog, and packs that choice with the typed filters into an Intent that
 * opens ProductListActivity. getCategoryListData has to finish first, because
 * showCategoryChooseDialog does nothing while mCategoryDataBean is null. The confirmed choice is
 * kept in categoryItemBean, which submitSearch reads through getChoiceCategoryId.
 */
package com.seltedor.mall.presenter;

import android.content.Context;
import android.content.Intent;

import com.seltedor.mall.R;
import com.seltedor.mall.contract.SearchContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.CategoryDataBean;
import com.seltedor.mall.model.bean.CategoryItemBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IDataObserver;
import com.seltedor.mall.ui.activity.ProductListActivity;
import com.seltedor.mall.ui.activity.SearchActivity;
import com.seltedor.mall.ui.view.WheelChooseDialog;
import com.seltedor.mall.utils.RequestParamsUtil;
import com.seltedor.mall.utils.StringUtils;

import java.util.HashMap;

/**
 * 高级搜索
 */
public class SearchPresenter extends BasePresenter<SearchActivity> implements SearchContract.ISearchPresenter {

    private ApiService apiService = Api.getInstance().buildService(ApiService.class);
    /**
     * Stays null until the first response with non-null data; a later response with null data
     * keeps the previous tree.
     */
    private CategoryDataBean mCategoryDataBean;
    /**
     * Last category confirmed in the wheel dialog; null means nothing was picked, and submitSearch
     * then sends an empty category id.
     */
    private CategoryItemBean categoryItemBean;
    /**
     * Built on the first call and reused afterwards, so the data and start position given at
     * creation are not applied again on later calls.
     */
    private WheelChooseDialog wheelCategoryDialog;

    @Override
    public void getCategoryListData() {
        // The progress dialog is hidden in onError or onComplete, not in onSuccess.
        getView().showProgressDialog();

        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();

        Api.addNetWork(apiService.getCategoryData(mParamsMap), new IDataObserver<BaseBean<CategoryDataBean>>(getView()) {
            @Override
            protected void onSuccess(BaseBean<CategoryDataBean> resultData) {
                if (resultData.getData() != null) {
                    mCategoryDataBean = resultData.getData();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().hideProgressDialog();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().hideProgressDialog();
            }
        });
    }

    @Override
    public void submitSearch(String minPrice, String maxPrice, String keyword1, String keyword2, String countryId) {
        Intent mIntent = new Intent();
        // Becomes "" when no category has been confirmed.
        mIntent.putExtra("category", getChoiceCategoryId());
        mIntent.putExtra("region", StringUtils.checkEmpty(countryId));
        mIntent.putExtra("price_min", minPrice);
        mIntent.putExtra("price_max", maxPrice);
        mIntent.putExtra("keyword1", keyword1);
        mIntent.putExtra("keyword2", keyword2);
        mIntent.putExtra("title", "高级搜索");
        mIntent.setClass(getView(), ProductListActivity.class);
        getView().startActivity(mIntent);
    }

    @Override
    public void showCategoryChooseDialog(Context context, int position) {
        if (null != mCategoryDataBean) {
            // The passed position only takes effect on this first creation, since setCurrentItem
            // is called nowhere else.
            if (wheelCategoryDialog == null) {
                wheelCategoryDialog = new WheelChooseDialog(context, R.style.my_dialog);
                wheelCategoryDialog.setTitle("")
                        .refreshData(mCategoryDataBean)
                        .setCurrentItem(position)
                        .setOnWheelChooseListener(new WheelChooseDialog.OnWheelChooseListener() {
                            @Override
                            public void onConfirm(int position, int secondPosition) {
                                // Here position is the wheel's first-column index, which shadows
                                // the method argument, and secondPosition indexes that entry's sub
                                // list; for example (2, 0) picks type.get(2).sub.get(0).
                                categoryItemBean = mCategoryDataBean.type.get(position).sub.get(secondPosition);
                                getView().onChoiceCategory(categoryItemBean.cat_name);
                            }
                        });
            }

            // Keeps an already visible dialog from being shown twice.
            if (!wheelCategoryDialog.isShowing()) {
                wheelCategoryDialog.show();
            }
        }
    }

    private String getChoiceCategoryId() {
        if (categoryItemBean != null) {
            return categoryItemBean.cat_id;
        } else {
            return "";
        }
    }

    public CategoryItemBean getCategoryItemBean() {
        return categoryItemBean;
    }

    public void setCategoryItemBean(CategoryItemBean categoryItemBean) {
        this.categoryItemBean = categoryItemBean;
    }
}
