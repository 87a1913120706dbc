/*
 * Fetches the country search category data for SearchCountryListActivity and passes it to the
 * view. The progress dialog is shown before the request and hidden when the IDataObserver
 * completes.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.contract.SearchCountryListContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.CategoryDataBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IDataObserver;
import com.seltedor.mall.ui.activity.SearchCountryListActivity;
import com.seltedor.mall.utils.RequestParamsUtil;

public class SearchCountryListPresenter extends BasePresenter<SearchCountryListActivity> implements SearchCountryListContract.ISearchCountryListPresenter {

    private ApiService apiService = Api.getInstance().buildService(ApiService.class);

    @Override
    public void getCategoryListData() {
        // Shown on every call, since this request has no paging.
        showProgressDialog();
        Api.addNetWork(apiService.getSearchCountryData(RequestParamsUtil.getDefaultRequestBean()), new IDataObserver<BaseBean<CategoryDataBean>>(getView()) {
            @Override
            protected void onSuccess(BaseBean<CategoryDataBean> resultData) {
                // Assumes a non-null reply; null data is skipped without notifying the view.
                if (resultData.getData() != null) {
                    getView().onCategorySuccess(resultData.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors get only the default IDataObserver handling; the view is not called.
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideProgressDialog();
            }
        });

    }
}
