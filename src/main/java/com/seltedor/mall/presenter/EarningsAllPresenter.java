/*
 * Fetches one page of earnings for a search date and hands the result to EarningsFragment. The
 * default parameter map gets the date and page, Gson serializes it into a JSON request body, and
 * the call is passed to Api.addNetWork with a BaseObserver. That observer's success or failure
 * callback reports back only while the view is still attached.
 */
package com.seltedor.mall.presenter;

import com.google.gson.Gson;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.EarningsDataBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.BaseObserver;
import com.seltedor.mall.ui.fragment.EarningsFragment;
import com.seltedor.mall.utils.HLogUtil;
import com.seltedor.mall.utils.RequestParamsUtil;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EarningsAllPresenter extends BasePresenter<EarningsFragment> {

    /**
     * isRefresh is never sent to the server; the observer captures it and hands it back unchanged
     * with either outcome.
     */
    public void getEarningsData(String searchData, String orderStatus, int page, boolean isRefresh) {
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        mParamsMap.put("search_date", searchData);
        // The page number goes out as a string, so page 3 appears as "page":"3" in the JSON.
        mParamsMap.put("page", page + "");
        Gson gson = new Gson();
        String jsonStr = gson.toJson(mParamsMap);
        HLogUtil.e("jsonStr:" + jsonStr);
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, jsonStr);
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).getEarningsData(requestBody),
                new BaseObserver<BaseBean<EarningsDataBean>>(getView()) {
                    @Override
                    protected void callBackComplete() {

                    }

                    @Override
                    protected void callBackSuccess(BaseBean<EarningsDataBean> earningsDataBeanBaseBean) {
                        if (isViewAttached()) {
                            getView().getEarningsSuccess(earningsDataBeanBaseBean, isRefresh);
                        }
                    }

                    @Override
                    protected void callBackFailed(Throwable e) {
                        // The base failure handling runs first, then the view is told, with the
                        // same isRefresh flag.
                        super.callBackFailed(e);
                        if (isViewAttached()) {
                            getView().getEarningsFailed(isRefresh);
                        }
                    }
                });
    }

}
