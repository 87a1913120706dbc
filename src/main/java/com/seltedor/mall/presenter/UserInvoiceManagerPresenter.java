/*
 * Backs the invoice management screen with two requests: one loads the user's invoice list, the
 * other asks for the total price of selected orders. Both show the view's progress dialog first
 * and hide it on completion. Neither success handler checks for null data, so the view callbacks
 * can receive null.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.contract.UserInvoiceManagerContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.InvoiceTotalPriceBean;
import com.seltedor.mall.model.bean.UserInvoiceListBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IDataObserver;
import com.seltedor.mall.ui.activity.UserInvoiceManagerActivity;
import com.seltedor.mall.utils.RequestParamsUtil;

import java.util.HashMap;

public class UserInvoiceManagerPresenter extends BasePresenter<UserInvoiceManagerActivity> implements UserInvoiceManagerContract.IUserInvoiceManagerPresenter {
    private ApiService apiService;

    public UserInvoiceManagerPresenter() {
        apiService = Api.getInstance().buildService(ApiService.class);
    }

    @Override
    public void getPageListData() {
        getView().showProgressDialog();
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        Api.addNetWork(apiService.getUserInvoiceData(mParamsMap), new IDataObserver<BaseBean<UserInvoiceListBean>>(getView()) {
            @Override
            protected void onSuccess(BaseBean<UserInvoiceListBean> mResultData) {
                // Data is passed through unchecked, so a success response with no data reaches
                // onPageListSuccess as null.
                getView().onPageListSuccess(mResultData.getData());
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
     * The caller's string is sent unchanged as the single order_id parameter; this method does no
     * splitting or joining of order ids.
     */
    @Override
    public void getInvoiceTotalPrice(String orders) {
        getView().showProgressDialog();
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        mParamsMap.put("order_id", orders);
        Api.addNetWork(apiService.getInvoiceTotalPrice(mParamsMap), new IDataObserver<BaseBean<InvoiceTotalPriceBean>>(getView()) {
            @Override
            protected void onSuccess(BaseBean<InvoiceTotalPriceBean> mResultData) {
                // As with the list, a response without data hands null to onInvoiceTotalPrice.
                getView().onInvoiceTotalPrice(mResultData.getData());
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
