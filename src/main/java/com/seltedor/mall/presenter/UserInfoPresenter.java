/*
 * Loads and edits the current user's profile. getUserInfo fetches it, updateUserInfo sends four
 * editable fields back, and updateUserPic uploads a new avatar as a multipart part named file.
 * Each result reaches the attached view only when the response data is non-null. The two profile
 * calls show the progress dialog and hide it on completion, while the upload only hides it,
 * guarded by isViewAttached.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.contract.UserInfoContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.UserInfoBean;
import com.seltedor.mall.model.bean.UserPicFileBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.BaseObserver;
import com.seltedor.mall.model.retrofit.observer.IDataObserver;
import com.seltedor.mall.ui.activity.UserInfoActivity;
import com.seltedor.mall.utils.RequestParamsUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoPresenter extends BasePresenter<UserInfoActivity> implements UserInfoContract.IUserInfoPresenter {
    /**
     * Built once in the constructor and used by the profile fetch and update.
     */
    private ApiService apiService;

    public UserInfoPresenter() {
        apiService = Api.getInstance().buildService(ApiService.class);
    }

    @Override
    public void getUserInfo() {
        getView().showProgressDialog();
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        Api.addNetWork(apiService.getUserInfo(mParamsMap), new IDataObserver<BaseBean<UserInfoBean>>(getView()) {
            @Override
            protected void onSuccess(BaseBean<UserInfoBean> mResultData) {
                if (mResultData.getData() != null) {
                    getView().onUserInfoSuccess(mResultData.getData());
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

    /**
     * Copies nick_name, email, other and birthday from the bean into the default parameters; no
     * other bean fields are sent.
     */
    @Override
    public void updateUserInfo(UserInfoBean userInfoBean) {
        getView().showProgressDialog();
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        mParamsMap.put("nick_name", userInfoBean.nick_name);
        mParamsMap.put("email", userInfoBean.email);
        mParamsMap.put("other", userInfoBean.other);
        mParamsMap.put("birthday", userInfoBean.birthday);
        Api.addNetWork(apiService.updateUserInfo(mParamsMap), new IDataObserver<BaseBean>(getView()) {
            @Override
            protected void onSuccess(BaseBean mResultData) {
                // Success is reported only when data is present, but onUpdateInfoSuccess carries
                // none of it, so the view gets no refreshed profile from this call.
                if (mResultData.getData() != null) {
                    getView().onUpdateInfoSuccess();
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

    /**
     * Sends one image part named file plus the default fields. No progress dialog is shown here,
     * yet both completion and failure hide it.
     */
    @Override
    public void updateUserPic(String filePath) {
        HashMap<String, RequestBody> mParamsMap = RequestParamsUtil.getDefaultRequestBody();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File mFile = new File(filePath);
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), mFile);
        builder.addFormDataPart("file", mFile.getName(), imageBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        // Builds a new service through Api instead of using the apiService field; both come from
        // the same buildService call on ApiService.
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).uploadUserFile(parts, mParamsMap), new BaseObserver<BaseBean<UserPicFileBean>>(getView()) {
            @Override
            protected void callBackComplete() {
                // The upload may finish after the view detaches, so each view call in this
                // observer is guarded.
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }

            @Override
            protected void callBackSuccess(BaseBean<UserPicFileBean> mBaseBean) {
                if (isViewAttached()) {
                    if (mBaseBean.getData() != null) {
                        getView().onUserPicSuccess(mBaseBean.getData());
                    }
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }
            }
        });
    }
}
