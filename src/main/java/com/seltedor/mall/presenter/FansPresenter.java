/*
 * Requests one page of fan data for FansActivity. The page number is added to the default
 * parameter map, and Gson turns the map into a JSON request body, which is logged. The call then
 * goes through Api.addNetWork, and success and failure each reach the activity only if it is still
 * attached.
 */
package com.seltedor.mall.presenter;

import com.google.gson.Gson;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.DataListBean;
import com.seltedor.mall.model.bean.FansBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.BaseObserver;
import com.seltedor.mall.ui.activity.FansActivity;
import com.seltedor.mall.utils.HLogUtil;
import com.seltedor.mall.utils.RequestParamsUtil;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FansPresenter extends BasePresenter<FansActivity> {

    /**
     * pages is the page to fetch; isRefresh never leaves the device and only travels back to the
     * activity with the outcome.
     */
    public void getFansData(int pages, boolean isRefresh) {
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        mParamsMap.put("page", String.valueOf(pages));
        Gson gson = new Gson();
        String requestStr = gson.toJson(mParamsMap);
        HLogUtil.e("params:" + requestStr);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        // The body is typed as application/json with UTF-8, so the service receives the map as one
        // JSON object of string values.
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, requestStr);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getFansData(requestBody),
                new BaseObserver<BaseBean<DataListBean<FansBean>>>(getView()) {
                    @Override
                    protected void callBackComplete() {

                    }

                    @Override
                    protected void callBackSuccess(BaseBean<DataListBean<FansBean>> dataListBeanBaseBean) {
                        if (isViewAttached()) {
                            getView().getFansSuccess(dataListBeanBaseBean, isRefresh);
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        // Base handling runs before the activity is told of the failure.
                        super.callBackFailed(e);
                        if (isViewAttached()) {
                            getView().getFansFailed(isRefresh);
                        }
                    }
                });
    }
}
