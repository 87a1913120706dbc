/*
 * Loads data for the personal-centre fragment: a contact phone number, the user profile and the
 * user tip data. getLinkPhone uses the fragment-oriented IFDataObserver and passes only the tel
 * field to the view. getUserInfo and getUserTip use BaseObserver, forward the whole BaseBean, and
 * check isViewAttached first. All three start from the default request parameters and share one
 * ApiService proxy.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.contract.MyselfContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.LinkPhoneBean;
import com.seltedor.mall.model.bean.MySelfTipBean;
import com.seltedor.mall.model.bean.UserInfoBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.BaseObserver;
import com.seltedor.mall.model.retrofit.observer.IFDataObserver;
import com.seltedor.mall.ui.fragment.MySelfFragment;
import com.seltedor.mall.utils.RequestParamsUtil;

import java.util.HashMap;

/**
 * 个人中心的预加载.
 */
public class MyselfPresenter extends BasePresenter<MySelfFragment> implements MyselfContract.IMyselfPresenter{

    private ApiService apiService =  Api.getInstance().buildService(ApiService.class);

    @Override
    public void getLinkPhone() {

        // No keys are added, so the request carries only the default parameters.
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();

        // IFDataObserver is the fragment variant, so the view must be a BaseRxDisposableFragment,
        // which MySelfFragment is.
        Api.addNetWork(apiService.getLinkPhone(mParamsMap),
                new IFDataObserver<BaseBean<LinkPhoneBean>>(getView()) {

                    @Override
                    protected void onSuccess(BaseBean<LinkPhoneBean> mResultData) {
                        if (mResultData.getData()!=null) {
                            // Only the tel string is forwarded. The rest of LinkPhoneBean is
                            // ignored, and null data gives no callback.
                            getView().onLinkPhoneSuccess(mResultData.getData().tel);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Closes the progress dialog once the stream completes.
                        hideProgressDialog();
                    }
                });

    }

    public void getUserInfo(){
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        // The full envelope, not just its data, goes to the view, so the view can read the status
        // fields as well.
        Api.addNetWork(apiService.getUserInfo(mParamsMap), new BaseObserver<BaseBean<UserInfoBean>>(getView()) {
            @Override
            protected void callBackComplete() {
            }

            @Override
            protected void callBackSuccess(BaseBean<UserInfoBean> baseBean) {
                // Guards against the fragment having been detached while the request was in
                // flight. Without this check, getView() could be called after detach.
                if(isViewAttached()){
                    getView().getUserInfoSuccess(baseBean);
                }

            }
        });
    }

    public void getUserTip(){
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        Api.addNetWork(apiService.getUserTip(mParamsMap), new BaseObserver<BaseBean<MySelfTipBean>>(getView()) {
            // callBackComplete is empty, so neither BaseObserver request hides a progress dialog.
            @Override
            protected void callBackComplete() {

            }

            @Override
            protected void callBackSuccess(BaseBean<MySelfTipBean> baseBean) {
                if(isViewAttached()){
                    getView().getUserTipSuccess(baseBean);
                }
            }
        });
    }
}
