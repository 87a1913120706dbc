/*
 * Loads one page of promotion orders for PromotionOrderListFragment and returns the reply to it.
 * The filters are serialized into a JSON body and posted through Api.addNetWork with a
 * BaseObserver bound to the fragment. Each callback checks that the view is still attached before
 * touching it. isRefresh is passed back unchanged, so the fragment can tell a refresh from loading
 * another page.
 */
package com.seltedor.mall.presenter;

import com.google.gson.Gson;
import com.seltedor.mall.contract.PromotionOrderListContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.PromotionOrderDataBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.BaseObserver;
import com.seltedor.mall.ui.fragment.PromotionOrderListFragment;
import com.seltedor.mall.utils.HLogUtil;
import com.seltedor.mall.utils.RequestParamsUtil;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PromotionOrderListChildPresenter extends BasePresenter<PromotionOrderListFragment> implements PromotionOrderListContract.IPromotionOrderListPresenter {

    @Override
    public void getOrderData(String status, int pageNum, String search_date, boolean isRefresh) {
        // getView() is used without an attached check, so the fragment must be attached when this
        // is called; later pages load without the dialog.
        if (pageNum == 1) {
            getView().showProgressDialog();
        }
        HashMap<String, String> defaultRequestBean = RequestParamsUtil.getDefaultRequestBean();
        // "all" leaves out the status key; any other value is sent as is, e.g. "2" gives
        // "status":"2". status must not be null, since equals is called on it.
        if (!status.equals("all")) {
            defaultRequestBean.put("status", status + "");
        }
        defaultRequestBean.put("search_date", search_date);
        defaultRequestBean.put("page", pageNum + "");
        Gson gson = new Gson();
        String requestStr = gson.toJson(defaultRequestBean);
        // Logs the exact JSON body being sent.
        HLogUtil.e("params:" + requestStr);
        final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, requestStr);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getPromotionOrderList(requestBody), new BaseObserver<BaseBean<PromotionOrderDataBean>>(getView()) {
            @Override
            protected void callBackComplete() {
                if (isViewAttached()) {
                    getView().hideProgressDialog();
                }

            }

            @Override
            protected void callBackSuccess(BaseBean<PromotionOrderDataBean> baseBean) {
                if (isViewAttached()) {
                    getView().getOrderDataSuccess(baseBean, isRefresh);
                }
            }

            @Override
            protected void callBackFailed(Throwable e) {
                // The base handling runs first, and then the fragment is told about the failure
                // for the same isRefresh mode.
                super.callBackFailed(e);
                if (isViewAttached()) {
                    getView().getOrderDataFailed(isRefresh);
                }

            }
        });
    }
}
