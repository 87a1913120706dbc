/*
 * Fetches the user's red packet data with only the default request parameters and hands a non-null
 * result to the view. The progress dialog is shown before the request and hidden when it
 * completes.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.contract.UserRedPacketContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.UserRedPacketDataBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IDataObserver;
import com.seltedor.mall.ui.activity.UserRedPacketActivity;
import com.seltedor.mall.utils.RequestParamsUtil;

import java.util.HashMap;

public class UserRedPacketPresenter extends BasePresenter<UserRedPacketActivity> implements UserRedPacketContract.IUserRedPacketPresenter {
    private ApiService apiService;

    public UserRedPacketPresenter() {
        apiService = Api.getInstance().buildService(ApiService.class);
    }

    @Override
    public void getRedPacketData() {
        getView().showProgressDialog();
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        // The observer takes the view as a BaseRxDisposableActivity, which UserRedPacketActivity
        // is.
        Api.addNetWork(apiService.getUserRedPacketData(mParamsMap), new IDataObserver<BaseBean<UserRedPacketDataBean>>(getView()) {
            @Override
            protected void onSuccess(BaseBean<UserRedPacketDataBean> mResultData) {
                // When the data field is null, onRedPacketListSuccess is skipped, so the view
                // keeps whatever it showed before.
                if (mResultData.getData() != null) {
                    getView().onRedPacketListSuccess(mResultData.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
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
