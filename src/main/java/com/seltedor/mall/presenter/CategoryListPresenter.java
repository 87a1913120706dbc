/*
 * Loads the category data for CategoryListActivity. The default request parameters go into
 * getCategoryData as a map, not as a serialized JSON body. The dialog is shown before the call and
 * hidden on completion. The view is updated only when the response carries data.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.contract.CategoryListContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.CategoryDataBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IDataObserver;
import com.seltedor.mall.ui.activity.CategoryListActivity;
import com.seltedor.mall.utils.RequestParamsUtil;

public class CategoryListPresenter extends BasePresenter<CategoryListActivity> implements CategoryListContract.ICategoryListPresenter {

    private ApiService apiService;

    public CategoryListPresenter() {
        apiService = Api.getInstance().buildService(ApiService.class);
    }

    @Override
    public void getCategoryListData() {
        showProgressDialog();
        Api.addNetWork(apiService.getCategoryData(RequestParamsUtil.getDefaultRequestBean()),
                new IDataObserver<BaseBean<CategoryDataBean>>(getView()) {
                    @Override
                    protected void onSuccess(BaseBean<CategoryDataBean> resultData) {
                        // A response with null data leaves the view unchanged instead of passing
                        // null on.
                        if (resultData.getData() != null) {
                            getView().onCategorySuccess(resultData.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Hides the dialog through the presenter's guarded method, so a detached
                        // view is skipped.
                        CategoryListPresenter.this.hideProgressDialog();
                    }
                });
    }
}
