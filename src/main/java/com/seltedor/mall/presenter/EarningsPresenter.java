/*
 * Loads an earnings tip for EarningsActivity. Unlike the earnings list request, the default
 * parameter map goes to the service method as is rather than as a JSON body. The result reaches
 * the activity only through callBackSuccess, and only while the activity is attached.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.MySelfTipBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.BaseObserver;
import com.seltedor.mall.ui.activity.EarningsActivity;
import com.seltedor.mall.utils.RequestParamsUtil;

import java.util.HashMap;

public class EarningsPresenter extends BasePresenter<EarningsActivity> {

    public void getEarningsTip() {
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getEarningsTip(mParamsMap),
                new BaseObserver<BaseBean<MySelfTipBean>>(getView()) {
                    @Override
                    protected void callBackComplete() {

                    }

                    // Failures are not overridden here, so they get only BaseObserver's own
                    // handling and the activity receives no callback.
                    @Override
                    protected void callBackSuccess(BaseBean<MySelfTipBean> mySelfTipBeanBaseBean) {
                        if (isViewAttached()) {
                            getView().getEarningsTipSuccess(mySelfTipBeanBaseBean);
                        }
                    }
                });
    }
}
