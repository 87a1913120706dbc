/*
 * Loads the user's share data for the invite-link screen. getShareData opens the progress dialog,
 * sends the default request parameters and passes the reply's data to the view. The dialog is
 * closed in onComplete, after the base observer's own completion handling. Failure and error go to
 * the base observer unchanged.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.contract.MineInviteLinkContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.UserShareBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IDataObserver;
import com.seltedor.mall.ui.activity.MineInviteLinkActivity;
import com.seltedor.mall.utils.RequestParamsUtil;

import java.util.HashMap;

public class MineInviteLinkPresenter extends BasePresenter<MineInviteLinkActivity> implements MineInviteLinkContract.IMineInviteLinkPresenter {

    private ApiService apiService;

    public MineInviteLinkPresenter(){
        apiService = Api.getInstance().buildService(ApiService.class);
    }

    @Override
    public void getShareData() {
        getView().showProgressDialog();
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();

        Api.addNetWork(apiService.getUserShareData(mParamsMap), new IDataObserver<BaseBean<UserShareBean>>(getView()) {
            @Override
            protected void onSuccess(BaseBean<UserShareBean> mResultData) {
                // The data is passed on without a null check, so the view's onUserShareDataSuccess
                // must accept a null.
                MineInviteLinkPresenter.this.getView().onUserShareDataSuccess(mResultData.getData());
            }

            @Override
            protected void onFailed(BaseBean<UserShareBean> mResultData) {
                super.onFailed(mResultData);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Runs after super.onComplete, so the base handling finishes before the dialog is
                // removed.
                MineInviteLinkPresenter.this.getView().hideProgressDialog();
            }
        });
    }
}
