/*
 * Presenter for PromotionOrderListActivity whose working request is getHintInfo. That request
 * sends only the default parameters through Api.addNetWork with a BaseObserver bound to the
 * activity. When the reply carries data, it passes that data's tip to the view, and only while the
 * view is attached. No progress dialog is shown or hidden, since the completion callback is empty.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.contract.PromotionOrderListContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.MySelfTipBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.BaseObserver;
import com.seltedor.mall.ui.activity.PromotionOrderListActivity;
import com.seltedor.mall.utils.RequestParamsUtil;

import java.util.HashMap;

public class PromotionOrderListPresenter extends BasePresenter<PromotionOrderListActivity> implements PromotionOrderListContract.IPromotionOrderListPresenter {

    private ApiService apiService = Api.getInstance().buildService(ApiService.class);

    @Override
    public void getOrderData(String status, int pageNum, String search_date, boolean isRefresh) {

    }

    public void getHintInfo() {
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        // Only the default request parameters are sent.
        Api.addNetWork(apiService.getPromotionOrderTip(mParamsMap), new BaseObserver<BaseBean<MySelfTipBean>>(getView()) {
            @Override
            protected void callBackComplete() {

            }

            @Override
            protected void callBackSuccess(BaseBean<MySelfTipBean> baseBean) {
                if (isViewAttached() && baseBean.getData() != null) {
                    // Reads tip from the data; a reply with no data is skipped.
                    getView().onHintInfoSuccess(baseBean.getData().tip);
                }
            }
        });
    }
}
