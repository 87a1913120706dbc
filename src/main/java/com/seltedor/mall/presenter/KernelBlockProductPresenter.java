/*
 * Builds product-query and cart requests for KernelBlockProductFragment and reports each result
 * back to it. Every method starts from the default parameter map from RequestParamsUtil and adds
 * its own fields. It then hands a Retrofit call from ApiService to Api.addNetWork together with an
 * observer. The observer's callbacks call into the fragment only while isViewAttached() holds, so
 * a reply that arrives after the fragment detaches is dropped. Both list requests answer through
 * the same pair of fragment callbacks.
 */
package com.seltedor.mall.presenter;

import com.google.gson.Gson;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.ProductListBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.BaseObserver;
import com.seltedor.mall.ui.fragment.KernelBlockProductFragment;
import com.seltedor.mall.utils.RequestParamsUtil;
import com.seltedor.mall.utils.StringUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class KernelBlockProductPresenter extends BasePresenter<KernelBlockProductFragment> {
	/**
	 * Sort, order and page go into the map as given, while every filter field passes through
	 * StringUtils.checkEmpty first. isRefresh is not sent; it is held by the observer and handed
	 * back unchanged to whichever fragment callback runs.
	 */
	public void getProductListData(int page, String sort, String order, String category, String region
			, String price_min, String price_max, String keyword1, String keyword2, String keyword
			, String brand, boolean isRefresh) {
		// Each call gets its own map, so one request's fields never reach another.
		HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
		mParamsMap.put("sort", sort);
		mParamsMap.put("order", order);
		// Concatenating with "" turns the int into its decimal text, e.g. page 3 becomes "3".
		mParamsMap.put("page", "" + page);
		mParamsMap.put("category", StringUtils.checkEmpty(category));
		mParamsMap.put("region", StringUtils.checkEmpty(region));
		mParamsMap.put("price_min", StringUtils.checkEmpty(price_min));
		mParamsMap.put("price_max", StringUtils.checkEmpty(price_max));
		mParamsMap.put("keyword1", StringUtils.checkEmpty(keyword1));
		mParamsMap.put("keyword2", StringUtils.checkEmpty(keyword2));
		mParamsMap.put("keyword", StringUtils.checkEmpty(keyword));
		mParamsMap.put("brand", StringUtils.checkEmpty(brand));
		
		ApiService apiService = Api.getInstance().buildService(ApiService.class);
		Api api = Api.getInstance();
		// No progress dialog is shown, and callBackComplete is left empty, so the fragment's own
		// callbacks are the only reaction to this request.
		api.addNetWork(apiService.getProuctListData(mParamsMap)
				, new BaseObserver<BaseBean<ProductListBean>>(getView()) {
			
					@Override
					protected void callBackComplete() {
					}
					
					@Override
					protected void callBackSuccess(BaseBean<ProductListBean> productListBeanBaseBean) {
						if (isViewAttached()) {
							getView().onProductListSuccess(productListBeanBaseBean, isRefresh);
						}
					}
					
					@Override
					protected void callBackFailed(Throwable e) {
						if (isViewAttached()) {
							// Only the refresh flag goes back on failure; the Throwable is not
							// passed to the fragment.
							getView().onProductListFailed(isRefresh);
						}
					}
				});
	}
	
	/**
	 * The results reuse onProductListSuccess and onProductListFailed, so the fragment treats
	 * linked goods exactly like a product-list page.
	 */
	public void getLinkGoods(String goodsId, boolean isRefresh) {
		HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
		mParamsMap.put("goods_id", StringUtils.checkEmpty(goodsId));
		
		ApiService apiService = Api.getInstance().buildService(ApiService.class);
		Api api = Api.getInstance();
		api.addNetWork(apiService.getLinkGoodsListData(mParamsMap)
				, new BaseObserver<BaseBean<ProductListBean>>(getView()) {
					
					@Override
					protected void callBackComplete() {
					}
					
					@Override
					protected void callBackSuccess(BaseBean<ProductListBean> productListBeanBaseBean) {
						if (isViewAttached()) {
							getView().onProductListSuccess(productListBeanBaseBean, isRefresh);
						}
					}
					
					@Override
					protected void callBackFailed(Throwable e) {
						if (isViewAttached()) {
							getView().onProductListFailed(isRefresh);
						}
					}
				});
		
	}
	
	/**
	 * Unlike the list queries, productId and type are put in raw, without checkEmpty, and are sent
	 * as a JSON body rather than as a parameter map.
	 */
	public void addShopCar(String productId, String type) {
		HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
		mParamsMap.put("goods_id", productId);
		mParamsMap.put("goods_type", type);
		Gson gson = new Gson();
		// Gson writes the whole map as one JSON object, so the default entries are sent next to
		// goods_id and goods_type.
		String requestStr = gson.toJson(mParamsMap);
		MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
		RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, requestStr);
		
		ApiService apiService = Api.getInstance().buildService(ApiService.class);
		Api api = Api.getInstance();
		// The extra Consumer of a Disposable shows the progress dialog, and callBackComplete hides
		// it again.
		api.addNetWork(apiService.addShopCar(requestBody)
				, new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
						if (isViewAttached()) {
							getView().showProgressDialog();
						}
					}
				}
				, new BaseObserver<BaseBean>(getView()) {
					
					@Override
					protected void callBackComplete() {
						if (isViewAttached()) {
							getView().hideProgressDialog();
						}
					}
					
					@Override
					protected void callBackSuccess(BaseBean baseBean) {
						if (isViewAttached()) {
							// A reply that reaches callBackSuccess can still carry a failed
							// result; isSuccess() decides whether the fragment hears success or
							// failure.
							if (baseBean.isSuccess()) getView().onAddShopCarSuccess();
							else getView().onAddShopCarFail();
						}
					}
					
					@Override
					protected void callBackFailed(Throwable e) {
						if (isViewAttached()) {
							getView().onAddShopCarFail();
						}
					}
				});
	}
}
