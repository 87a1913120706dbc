/*
 * Backs the live-product search screen. It pages through searchable products and adds a product
 * to, or removes it from, the live session. Each request reports to LiveProductSearchActivity,
 * logs errors through HLogUtil, and hides the progress dialog once it completes.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.contract.LiveProductSearchContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.ProductListBean;
import com.seltedor.mall.model.retrofit.iservice.UserApiServices;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IDataObserver;
import com.seltedor.mall.ui.activity.LiveProductSearchActivity;
import com.seltedor.mall.utils.HLogUtil;
import com.seltedor.mall.utils.RequestParamsUtil;
import com.seltedor.mall.utils.StringUtils;

import java.util.HashMap;

public class LiveProductSearchPresenter extends BasePresenter<LiveProductSearchActivity> implements LiveProductSearchContract.ILiveProductSearchPresenter {
	
	private UserApiServices apiService = Api.getInstance().buildService(UserApiServices.class);
	
	@Override
	public void getProductList(String keyword, int page) {
		// The dialog appears only for the first page, so loading later pages does not block the
		// screen.
		if( page ==1 ){
			getView().showProgressDialog();
		}
		HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
		// An empty keyword is left out of the request entirely rather than sent blank.
		if (!StringUtils.isEmpty(keyword)) {
			mParamsMap.put("keyword", keyword);
		}
		mParamsMap.put("page", "" + page);
		Api.addNetWork(apiService.getLiveProductList(mParamsMap), new IDataObserver<BaseBean<ProductListBean>>( getView()) {
			
			@Override
			protected void onSuccess(final BaseBean<ProductListBean> mResultData) {
				// The activity receives the page only when data is present.
				if (mResultData.getData() != null) {
					
					getView().onProductListSuccess(mResultData.getData());
					
				}
			}
			
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				HLogUtil.e(e.toString());
			}
			
			@Override
			public void onComplete() {
				super.onComplete();
				getView().hideProgressDialog();
			}
		});
	}
	
	/**
	 * A successful add reports 1 to onOptionSuccess, and delProduct reports 0, which lets the
	 * activity tell the two outcomes apart.
	 */
	@Override
	public void addProduct(String productId) {
		HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
		mParamsMap.put("goods_id", productId);
		
		Api.addNetWork(apiService.addLiveProduct(mParamsMap), new IDataObserver<BaseBean>( getView()) {
			
			@Override
			protected void onSuccess(final BaseBean mResultData) {
				if( mResultData.getData() != null ){
					getView().onOptionSuccess(1);
				}
			}
			
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				HLogUtil.e(e.toString());
			}
			
			@Override
			public void onComplete() {
				super.onComplete();
				getView().hideProgressDialog();
			}
		});
	}
	
	@Override
	public void delProduct(String productId) {
		HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
		mParamsMap.put("goods_id", productId);
		
		Api.addNetWork(apiService.delLiveProduct(mParamsMap), new IDataObserver<BaseBean>( getView()) {
			
			@Override
			protected void onSuccess(final BaseBean mResultData) {
				// Success is judged by the presence of data, not by any status field.
				if( mResultData.getData() != null ){
					getView().onOptionSuccess(0);
				}
			}
			
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				HLogUtil.e(e.toString());
			}
			
			@Override
			public void onComplete() {
				super.onComplete();
				getView().hideProgressDialog();
			}
		});
	}
}
