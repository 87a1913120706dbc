/*
 * Fetches user info with the default request parameters for the settings screen. The progress
 * dialog is shown for the duration, and non-null data is passed to SetActivity.onUserInfoSuccess.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.contract.SetContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.UserInfoBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IDataObserver;
import com.seltedor.mall.ui.activity.SetActivity;
import com.seltedor.mall.utils.RequestParamsUtil;

import java.util.HashMap;

/**
 * 设置页面的Presenter
 */
public class SetPresenter extends BasePresenter<SetActivity> implements SetContract.ISetPresenter {

    private ApiService apiService = Api.getInstance().buildService(ApiService.class);

    @Override
    public void getUserInfo() {
        getView().showProgressDialog();
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        Api.addNetWork(apiService.getUserInfo(mParamsMap), new IDataObserver<BaseBean<UserInfoBean>>(getView()) {
            @Override
            protected void onSuccess(BaseBean<UserInfoBean> mResultData) {
                // When the data is null the view callback is skipped and no other notice is given.
                if (mResultData.getData() != null) {
                    getView().onUserInfoSuccess(mResultData.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only defers to IDataObserver; the dialog is hidden in onComplete below.
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // hideProgressDialog here is the presenter's own method, not called through
                // getView().
                hideProgressDialog();
            }
        });
    }
}
