/*
 * Handles the phone-code, phone login and WeChat login requests. Each method shows a progress
 * dialog and adds its fields to the default map. It passes the map through
 * ParamsUtil.getMD5ParamsMap and sends the result as a JSON body, then hides the dialog in
 * onComplete after the observer's own handling. Results are handed to LoginActivity.
 */
package com.seltedor.mall.presenter;

import com.google.gson.Gson;
import com.seltedor.mall.contract.LoginContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.LoginBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IDataObserver;
import com.seltedor.mall.ui.activity.LoginActivity;
import com.seltedor.mall.utils.ParamsUtil;
import com.seltedor.mall.utils.RequestParamsUtil;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<LoginActivity> implements LoginContract.ILoginPresenter {
	private ApiService apiService = Api.getInstance().buildService(ApiService.class);
	
	@Override
	public void getPhoneCode(String phone) {
		// The dialog is shown before the request is built, and the observer's onComplete is where
		// it is hidden again.
		showProgressDialog();
		Map<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
		mParamsMap.put("phone", phone);
		// What gets serialized and sent is the map returned here, not mParamsMap itself.
		Map<String, String> params = ParamsUtil.getMD5ParamsMap(mParamsMap);
		Gson gson = new Gson();
		String requestStr = gson.toJson(params);
		MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
		RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, requestStr);
		
		Api.addNetWork(apiService.getLoginPhoneCode(requestBody), new IDataObserver<BaseBean>( getView()) {
			
			@Override
			protected void onSuccess(final BaseBean mResultData) {
				// The server's message is toasted only if it is non-empty, while the activity is
				// notified either way.
				if( !StringUtils.isEmpty(mResultData.msg) ){
					ToastUitls.show(mResultData.msg);
				}
				getView().onPhoneCodeSuccess(mResultData);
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
	
	@Override
	public void submitLogin(String phone, String code) {
		showProgressDialog();
		Map<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
		mParamsMap.put("phone", phone);
		mParamsMap.put("code", code);
		Map<String, String> params = ParamsUtil.getMD5ParamsMap(mParamsMap);
		Gson gson = new Gson();
		String requestStr = gson.toJson(params);
		MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
		RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, requestStr);
		
		Api.addNetWork(apiService.getLoginData(requestBody), new IDataObserver<BaseBean<LoginBean>>(getView()) {
			
			@Override
			protected void onSuccess(final BaseBean<LoginBean> mResultData) {
				// The data is passed on as it is, with no null check.
				getView().onLoginSuccess(mResultData.getData());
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
	
	@Override
	public void submitWeiXinLogin(String openid) {
		showProgressDialog();
		Map<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
		mParamsMap.put("openid", openid);
		// The login type is fixed, and on success the user is sent to goBindPhone instead of
		// onLoginSuccess.
		mParamsMap.put("login_type", "weixin");
		Map<String, String> params = ParamsUtil.getMD5ParamsMap(mParamsMap);
		Gson gson = new Gson();
		String requestStr = gson.toJson(params);
		MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
		RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, requestStr);
		
		Api.addNetWork(apiService.getWeiXinLoginData(requestBody), new IDataObserver<BaseBean<LoginBean>>(getView()) {
			
			@Override
			protected void onSuccess(final BaseBean<LoginBean> mResultData) {
				getView().goBindPhone(mResultData.getData());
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
