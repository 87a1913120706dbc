/*
 * Submits an identity check. The name and card number go as text/plain form fields next to the
 * default fields, and the card photo goes as a single multipart part named file. The view's
 * progress dialog is shown before the call and hidden on completion. The view hears of success
 * only when the response carries data.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.contract.UserIdCardAuthContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.retrofit.iservice.UserApiServices;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IDataObserver;
import com.seltedor.mall.ui.activity.UserIdCardAuthActivity;
import com.seltedor.mall.utils.RequestParamsUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserIdCardAuthPresenter extends BasePresenter<UserIdCardAuthActivity> implements UserIdCardAuthContract.IUserIdCardAuthPresenter {
    private UserApiServices apiService;

    public UserIdCardAuthPresenter() {
        apiService = Api.getInstance().buildService(UserApiServices.class);
    }

    @Override
    public void submitUserAuthData(String userName, String cardNumber, String picPath) {
        getView().showProgressDialog();
        // This map holds multipart bodies rather than strings, so the text values below are
        // wrapped as text/plain RequestBody objects.
        HashMap<String, RequestBody> mParamsMap = RequestParamsUtil.getDefaultRequestBody();
        mParamsMap.put("card_name", RequestBody.create(MediaType.parse("text/plain"), userName));
        mParamsMap.put("card_no", RequestBody.create(MediaType.parse("text/plain"), cardNumber));
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File mFile = new File(picPath);
        // The photo path is not checked here; a bad path only fails when the body is written.
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), mFile);
        builder.addFormDataPart("file", mFile.getName(), imageBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        // The observer takes the view as a BaseRxDisposableActivity, which UserIdCardAuthActivity
        // is.
        Api.addNetWork(apiService.submitUserAuth2Data(parts, mParamsMap), new IDataObserver<BaseBean>(getView()) {
            @Override
            protected void onSuccess(BaseBean mResultData) {
                // A success response with no data only hides the progress dialog, and no success
                // callback fires.
                if (mResultData.getData() != null) {
                    getView().onUserAuthSuccess();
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
