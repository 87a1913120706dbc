/*
 * Binds a phone number to an account and requests a verification code for a phone. The bind
 * request sends the phone and code along with the login type, a confirm flag and the openid,
 * nickname and head image fields. Both requests use one ApiService built in the constructor and
 * show the dialog before sending. Both pass their parameters through ParamsUtil.getMD5ParamsMap
 * before serializing to JSON, and both hide the dialog from onComplete.
 */
package com.seltedor.mall.presenter;

import com.google.gson.Gson;
import com.seltedor.mall.contract.BindUsePhoneContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.LoginBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IDataObserver;
import com.seltedor.mall.ui.activity.BindUsePhoneActivity;
import com.seltedor.mall.utils.ParamsUtil;
import com.seltedor.mall.utils.RequestParamsUtil;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BindUsePhonePresenter extends BasePresenter<BindUsePhoneActivity> implements BindUsePhoneContract.IBindUsePhonePresenter {

    /**
     * Built once per presenter and reused by both requests.
     */
    private ApiService apiService;

    public BindUsePhonePresenter() {
        apiService = Api.getInstance().buildService(ApiService.class);
    }

    @Override
    public void bindUserPhone(String phone, String code, String login_type, String confirm, String openid, String nickname, String headimgurl) {
        showProgressDialog();

        Map<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        mParamsMap.put("phone", phone);
        mParamsMap.put("code", code);
        mParamsMap.put("login_type", login_type);
        mParamsMap.put("confirm", confirm);
        mParamsMap.put("openid", openid);
        mParamsMap.put("nickname", nickname);
        mParamsMap.put("headimgurl", headimgurl);
        // The body is serialized from the map this call returns, not from mParamsMap. Every field
        // must therefore be put before this line.
        Map<String, String> params = ParamsUtil.getMD5ParamsMap(mParamsMap);
        Gson gson = new Gson();
        String requestStr = gson.toJson(params);
        final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, requestStr);

        Api.addNetWork(apiService.getBindPhoneNumber(requestBody),
                new IDataObserver<BaseBean<LoginBean>>(getView()) {
                    @Override
                    protected void onSuccess(BaseBean<LoginBean> mResultData) {
                        // A bind_status of 1 passes the LoginBean to onLoginSuccess. Any other
                        // value, for example 0, shows the server's msg in a confirm dialog
                        // instead.
                        if (mResultData.getData().bind_status != 1) {
                            // 绑定失败
                            getView().onShowConfirmDialog(mResultData.getData().msg);
                        } else {
                            getView().onLoginSuccess(mResultData.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Qualifying the call with the outer class makes it reach the presenter's
                        // attachment-checked hideProgressDialog rather than any same-named method
                        // of the observer.
                        BindUsePhonePresenter.this.hideProgressDialog();
                    }
                });
    }

    @Override
    public void getPhoneCode(String phone) {
        showProgressDialog();
        Map<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        mParamsMap.put("phone", phone);
        Map<String, String> params = ParamsUtil.getMD5ParamsMap(mParamsMap);
        Gson gson = new Gson();
        String requestStr = gson.toJson(params);
        final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, requestStr);

        Api.addNetWork(apiService.getLoginPhoneCode(requestBody),
                new IDataObserver<BaseBean>(getView()) {
                    @Override
                    protected void onSuccess(BaseBean mResultData) {
                        // The server message is shown as a toast only when it is non-empty, but
                        // onPhoneCodeSuccess is called in both cases.
                        if (!StringUtils.isEmpty(mResultData.msg)) {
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
                        // Hides the dialog through the presenter, which skips the call if the view
                        // is already gone.
                        BindUsePhonePresenter.this.hideProgressDialog();
                    }
                });
    }
}
