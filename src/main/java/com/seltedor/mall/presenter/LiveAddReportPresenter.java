/*
 * Serves the live-report screen. It loads the list of report reasons, uploads the evidence images
 * as a multipart form, and submits the report itself. All three calls go through a single
 * UserApiServices instance. Progress dialogs are shown and hidden around the requests, and results
 * are handed to LiveAddReportActivity.
 */
package com.seltedor.mall.presenter;

import com.lzy.imagepicker.bean.ImageItem;
import com.seltedor.mall.contract.LiveAddReportContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.ReportLiveReasonBean;
import com.seltedor.mall.model.bean.UserPicFileBean;
import com.seltedor.mall.model.retrofit.iservice.UserApiServices;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.BaseObserver;
import com.seltedor.mall.model.retrofit.observer.IDataObserver;
import com.seltedor.mall.ui.activity.LiveAddReportActivity;
import com.seltedor.mall.utils.RequestParamsUtil;
import com.seltedor.mall.utils.ToastUitls;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LiveAddReportPresenter extends BasePresenter<LiveAddReportActivity> implements LiveAddReportContract.ILiveAddReportPresenter {
	/**
	 * Built once when the presenter is created and shared by all three requests.
	 */
	private UserApiServices apiService = Api.getInstance().buildService(UserApiServices.class);
	
	@Override
	public void getReportReason() {
		
		// getView() is used here without an attachment check, so a view must be attached when this
		// is called.
		getView().showProgressDialog();
		HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
		// IDataObserver needs the view as a BaseRxDisposableActivity, which LiveAddReportActivity
		// is.
		Api.addNetWork(apiService.getReportLiveReason(mParamsMap), new IDataObserver<BaseBean<ReportLiveReasonBean>>( getView()) {
			
			@Override
			protected void onSuccess(BaseBean<ReportLiveReasonBean> mResultData) {
				// The reason list reaches the activity only when the response carries data;
				// otherwise the call ends with just the dialog being hidden.
				if (mResultData.getData() != null) {
					getView().onReportReasonListSuccess(mResultData.getData().reason);
				}
			}
			
			@Override
			public void onError(Throwable e) {
				super.onError(e);
			}
			
			@Override
			public void onComplete() {
				super.onComplete();
				// Hidden in onComplete, after the superclass has run its own handling.
				hideProgressDialog();
			}
		});
	}
	
	@Override
	public void updateUserPic(ArrayList<ImageItem> filePath) {
		getView().showProgressDialog();
		// Default fields travel as RequestBody values here because this request is multipart
		// rather than a plain string map.
		HashMap<String, RequestBody> mParamsMap = RequestParamsUtil.getDefaultRequestBody();
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		// Each picked image becomes its own form part, indexed by position and named after the
		// file, e.g. two images give parts file[0] and file[1].
		for (int i = 0; i < filePath.size(); i++) {
			File mFile = new File(filePath.get(i).path);
			RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), mFile);
			builder.addFormDataPart("file[" + i + "]", mFile.getName(), imageBody);
		}
		// The builder is used only to assemble the parts; the service takes them as a list
		// together with the default fields.
		List<MultipartBody.Part> parts = builder.build().parts();
		Api.addNetWork(apiService.uploadLiveReportFile(parts, mParamsMap), new BaseObserver<BaseBean<UserPicFileBean>>(getView()) {
			
			@Override
			protected void callBackComplete() {
				if (isViewAttached()) {
					getView().hideProgressDialog();
				}
			}
			
			@Override
			protected void callBackSuccess(final BaseBean<UserPicFileBean> mBaseBean) {
				if (isViewAttached() && mBaseBean.getData() != null) {
					getView().onUserPicSuccess(mBaseBean.getData());
				} else {
					// Reached when the view is detached or when the response has no data, and in
					// both cases a failure toast is shown.
					ToastUitls.show("图片上传失败");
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
	 * All four values go into the map as passed, with no empty check.
	 */
	@Override
	public void reportLive(String liveId, String anchor_id, String reason, String reason_img_url) {
		HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
		mParamsMap.put("live_id", liveId);
		mParamsMap.put("anchor_id", anchor_id);
		mParamsMap.put("reason", reason);
		mParamsMap.put("reason_img_url", reason_img_url);
		
		Api.addNetWork(apiService.addReportLive(mParamsMap), new IDataObserver<BaseBean>( getView()) {
			
			@Override
			protected void onSuccess(BaseBean mResultData) {
				// The activity is told of success only if the response carries data.
				if (mResultData.getData() != null) {
					getView().onReportLiveSuccess(mResultData);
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
