/*
 * Makes the same category request as CategoryListPresenter, but for CategoryFragment and through
 * IFDataObserver. The default parameters are passed as a map, and the dialog is shown before the
 * call and hidden on completion. The fragment is updated only when data is present.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.contract.CategoryContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.CategoryDataBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IFDataObserver;
import com.seltedor.mall.ui.fragment.CategoryFragment;
import com.seltedor.mall.utils.RequestParamsUtil;

public class CategoryPresenter extends BasePresenter<CategoryFragment> implements CategoryContract.ICategoryPresenter {

    private ApiService apiService;

    public CategoryPresenter() {
        apiService = Api.getInstance().buildService(ApiService.class);
    }

    @Override
    public void getCategoryListData() {
        showProgressDialog();
        Api.addNetWork(apiService.getCategoryData(RequestParamsUtil.getDefaultRequestBean()),
                new IFDataObserver<BaseBean<CategoryDataBean>>(getView()) {
                    @Override
                    protected void onSuccess(BaseBean<CategoryDataBean> resultData) {
                        // Null data leaves the fragment unchanged rather than handing it null.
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
                        // The outer-class call reaches the presenter's attachment-checked hide.
                        CategoryPresenter.this.hideProgressDialog();
                    }
                });
    }
}
