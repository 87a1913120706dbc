/*
 * Drives the screen for creating a live room: it loads live categories, lets the user pick one
 * from a wheel dialog, uploads a cover image and then submits the room. Categories fetched by
 * getCategoryList are cached in a field that showWheelSingleDialog reads, so the picker only opens
 * after that request has returned data. Results go back to the attached view through its
 * callbacks. The category and room requests show the view's progress dialog first and hide it on
 * completion, while the upload only hides it.
 */
package com.seltedor.mall.presenter;

import android.content.Context;

import com.seltedor.mall.R;
import com.seltedor.mall.contract.UserCreateLiveContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.LiveCategoryListBean;
import com.seltedor.mall.model.bean.LiveCreateBean;
import com.seltedor.mall.model.bean.UserPicFileBean;
import com.seltedor.mall.model.retrofit.iservice.UserApiServices;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.BaseObserver;
import com.seltedor.mall.model.retrofit.observer.IDataObserver;
import com.seltedor.mall.ui.activity.UserCreateLiveActivity;
import com.seltedor.mall.ui.view.WheelSingleDialog;
import com.seltedor.mall.utils.HLogUtil;
import com.seltedor.mall.utils.RequestParamsUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserCreateLivePresenter extends BasePresenter<UserCreateLiveActivity> implements UserCreateLiveContract.IUserCreateLivePresenter {
    private UserApiServices apiService;
    /**
     * Last non-null category list from getCategoryList. It stays null until a response with data
     * arrives, and a later response with null data leaves the previous list in place.
     */
    private LiveCategoryListBean liveCategoryListBean;
    /**
     * Built on the first picker request and reused afterwards, so its title, data and starting
     * item are fixed by that first call.
     */
    private WheelSingleDialog wheelSingleDialog;

    public UserCreateLivePresenter() {
        apiService = Api.getInstance().buildService(UserApiServices.class);
    }

    /**
     * Shows progress, then requests categories with only the default parameters; the result is
     * stored for the picker rather than passed to the view.
     */
    @Override
    public void getCategoryList() {
        getView().showProgressDialog();
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        // The observer takes the view as a BaseRxDisposableActivity, which UserCreateLiveActivity
        // is.
        Api.addNetWork(apiService.getLiveProductCategoryList(mParamsMap), new IDataObserver<BaseBean<LiveCategoryListBean>>(getView()) {
            @Override
            protected void onSuccess(BaseBean<LiveCategoryListBean> mResultData) {
                if (mResultData.getData() != null) {
                    liveCategoryListBean = mResultData.getData();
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
     * Does nothing while no categories are cached. Later calls reuse the existing dialog and only
     * show it if hidden, so a different position argument has no effect after the first call.
     */
    @Override
    public void showWheelSingleDialog(Context context, int position) {
        if (liveCategoryListBean != null) {
            if (wheelSingleDialog == null) {
                wheelSingleDialog = new WheelSingleDialog(context, R.style.my_dialog);
                wheelSingleDialog.setTitle("").refreshData(liveCategoryListBean).setCurrentItem(position).setOnWheelChooseListener(new WheelSingleDialog.OnWheelChooseListener() {
                    @Override
                    public void onConfirm(int position) {
                        // The chosen wheel index goes straight into the cached list, so confirming
                        // index 2 hands list.get(2) to the view.
                        getView().onChoiceCategory(liveCategoryListBean.list.get(position));
                    }
                });
            }
            // Avoids calling show on a dialog that is already visible.
            if (!wheelSingleDialog.isShowing()) {
                wheelSingleDialog.show();
            }
        }
    }

    /**
     * Uploads one image as a multipart part named file, alongside the default fields. No progress
     * dialog is shown here, yet both completion and failure hide it.
     */
    @Override
    public void updateUserPic(String filePath) {
        HashMap<String, RequestBody> mParamsMap = RequestParamsUtil.getDefaultRequestBody();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File mFile = new File(filePath);
        // The file is only wrapped here, so a missing or unreadable path is not detected until the
        // request body is written.
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), mFile);
        builder.addFormDataPart("file", mFile.getName(), imageBody);
        // The multipart body is built only to take its parts, so the service gets the file part
        // separately from the map of plain fields.
        List<MultipartBody.Part> parts = builder.build().parts();
        Api.addNetWork(apiService.uploadUserFile(parts, mParamsMap), new BaseObserver<BaseBean<UserPicFileBean>>(getView()) {
            @Override
            protected void callBackComplete() {
                // The upload can finish after the screen is gone, so each view call in this
                // observer checks isViewAttached first.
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

    /**
     * Sends the room id, category type, title and cover URL under the field names room_id,
     * room_type, room_title and room_cover. Only a non-null result reaches the view.
     */
    @Override
    public void createLiveRoom(String roomId, String categoryType, String livePicUrl, String room_title) {
        getView().showProgressDialog();
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        mParamsMap.put("room_id", roomId);
        mParamsMap.put("room_type", categoryType);
        mParamsMap.put("room_title", room_title);
        mParamsMap.put("room_cover", livePicUrl);
        Api.addNetWork(apiService.createLiveRoom(mParamsMap), new IDataObserver<BaseBean<LiveCreateBean>>(getView()) {
            @Override
            protected void onSuccess(BaseBean<LiveCreateBean> mResultData) {
                if (mResultData.getData() != null) {
                    getView().onCrateLiveRoomSuccess(mResultData.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Besides the base handling, the error is also written to the log.
                HLogUtil.e(e.toString());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideProgressDialog();
            }
        });
    }
}
