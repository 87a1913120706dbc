/*
 * Looks up a recommending user by code and then binds to that user. Both requests send the default
 * parameters plus "code", passed through ParamsUtil.getMD5ParamsMap and serialized as JSON, using
 * one ApiService built in the constructor. Each request shows the progress dialog before sending
 * and hides it in onComplete. The lookup hands the view the RecommendUserInfo payload, while the
 * binding only signals success.
 */
package com.seltedor.mall.presenter;

import com.google.gson.Gson;
import com.seltedor.mall.contract.BindUserContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.RecommendUserInfo;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IDataObserver;
import com.seltedor.mall.ui.activity.BindUserActivity;
import com.seltedor.mall.utils.ParamsUtil;
import com.seltedor.mall.utils.RequestParamsUtil;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BindUserPresenter extends BasePresenter<BindUserActivity> implements BindUserContract.IBindUserPresenter {
    /**
     * Built once per presenter and shared by the lookup and the binding.
     */
    private ApiService apiService;

    public BindUserPresenter() {
        apiService = Api.getInstance().buildService(ApiService.class);
    }

    @Override
    public void getRecommendInfo(String code) {
        showProgressDialog();
        Map<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        mParamsMap.put("code", code);
        Map<String, String> params = ParamsUtil.getMD5ParamsMap(mParamsMap);
        Gson gson = new Gson();
        String requestStr = gson.toJson(params);
        final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, requestStr);
        Api.addNetWork(apiService.getRecommendUserInfo(requestBody),
                new IDataObserver<BaseBean<RecommendUserInfo>>(getView()) {

                    @Override
                    protected void onSuccess(BaseBean<RecommendUserInfo> mResultData) {
                        // The view receives only getData(), not the BaseBean wrapper.
                        getView().onRecommendInfoSuccess(mResultData.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }


                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The outer-class qualification makes the presenter's guarded hide run
                        // rather than a method of the observer.
                        BindUserPresenter.this.hideProgressDialog();
                    }
                });
    }

    @Override
    public void bindRecommendUser(String code) {
        showProgressDialog();
        Map<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        mParamsMap.put("code", code);
        Map<String, String> params = ParamsUtil.getMD5ParamsMap(mParamsMap);
        Gson gson = new Gson();
        String requestStr = gson.toJson(params);
        final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, requestStr);
        Api.addNetWork(apiService.bindRecommendUser(requestBody),
                new IDataObserver<BaseBean>(getView()) {

                    @Override
                    protected void onSuccess(BaseBean mResultData) {
                        // The success callback carries no data; the view is only told that the
                        // binding went through.
                        getView().onBindRecommondSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        BindUserPresenter.this.hideProgressDialog();
                    }
                });
    }
}
