/*
 * Requests one page of earnings data for LoseEfficacyFragment, filtered by date and status. The
 * request is sent as a JSON body, and the reply or failure goes back with the caller's refresh
 * flag.
 */
package com.seltedor.mall.presenter;

import com.google.gson.Gson;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.EarningsDataBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.BaseObserver;
import com.seltedor.mall.ui.fragment.LoseEfficacyFragment;
import com.seltedor.mall.utils.HLogUtil;
import com.seltedor.mall.utils.RequestParamsUtil;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoseEfficacyPresenter extends BasePresenter<LoseEfficacyFragment> {
	public void getEarningsData(String searchDate, String status, int pageNum, boolean isRefresh) {
		HashMap<String, String> requestBean = RequestParamsUtil.getDefaultRequestBean();
		requestBean.put("search_date", searchDate);
		requestBean.put("status", status);
		// The page number is sent as text, e.g. 2 becomes "2".
		requestBean.put("page", "" + pageNum);
		Gson gson = new Gson();
		String jsonStr = gson.toJson(requestBean);
		
		// The full JSON body is logged before it is sent.
		HLogUtil.e("jsonStr:" + jsonStr);
		
		MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
		RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, jsonStr);
		
		ApiService apiService = Api.getInstance().buildService(ApiService.class);
		Api api = Api.getInstance();
		api.addNetWork(apiService.getEarningsData(requestBody)
				, new BaseObserver<BaseBean<EarningsDataBean>>(getView()) {
					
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
						// BaseObserver's own failure handling runs first, and only then is the
						// fragment told, provided it is still attached.
						super.callBackFailed(e);
						if (isViewAttached()) {
							getView().getEarningsFailed(isRefresh);
						}
					}
				});
	}
}
