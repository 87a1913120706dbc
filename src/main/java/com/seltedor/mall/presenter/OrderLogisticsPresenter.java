/*
 * Fetches logistics data for an order screen and hands each reply to the bound
 * OrderLogisticsActivity. One request looks up logistics by order id, and the other looks up
 * tracking entries by shipping name and invoice number. Both requests start from the default
 * request map from RequestParamsUtil, add their own keys, and pass the service call with an
 * IDataObserver built on the view to Api.addNetWork. On success the reply's data goes to the view,
 * and on completion the progress dialog is hidden, although neither method shows it.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.contract.OrderLogisticsContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.LogisticsDataBean;
import com.seltedor.mall.model.bean.OrderLogisticsListBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IDataObserver;
import com.seltedor.mall.ui.activity.OrderLogisticsActivity;
import com.seltedor.mall.utils.RequestParamsUtil;

import java.util.HashMap;

/**
 * Presenter for the logistics screen; each request is bound to the view as a
 * BaseRxDisposableActivity, which OrderLogisticsActivity is.
 */
public class OrderLogisticsPresenter extends BasePresenter<OrderLogisticsActivity> implements OrderLogisticsContract.IOrderLogisticsPresenter {

    /**
     * Built once per presenter and shared by both requests.
     */
    private ApiService apiService = Api.getInstance().buildService(ApiService.class);


    @Override
    public void getOrderLogisticsData(String order) {
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        mParamsMap.put("order_id", order);
        Api.addNetWork(apiService.getOrderLogisticsData(mParamsMap), new IDataObserver<BaseBean<OrderLogisticsListBean>>(getView()) {
            @Override
            protected void onSuccess(BaseBean<OrderLogisticsListBean> mResultData) {
                // getData() is passed on without a null check, so the view receives whatever the
                // reply holds, including null.
                getView().onOrderLogisticsSuccess(mResultData.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Runs only when the stream completes; the error path just calls super, so hiding
                // the dialog there depends on IDataObserver.
                hideProgressDialog();
            }
        });
    }

    @Override
    public void getLogisticsListInfo(String mShippingName, String mInvoiceNo) {
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        mParamsMap.put("shipping_name", mShippingName);
        mParamsMap.put("invoice_no", mInvoiceNo);
        Api.addNetWork(apiService.getLogisticsListData(mParamsMap), new IDataObserver<BaseBean<LogisticsDataBean>>(getView()) {
            @Override
            protected void onSuccess(BaseBean<LogisticsDataBean> mResultData) {
                getView().onLogisticsListSuccess(mResultData.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            protected void onFailed(BaseBean<LogisticsDataBean> logisticsDataBeanBaseBean) {
                super.onFailed(logisticsDataBeanBaseBean);
                // Called by IDataObserver for a reply it treats as failed; after the default
                // handling, the view is told through onFail() so it can show the failure.
                getView().onFail();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideProgressDialog();
            }
        });
    }

}
