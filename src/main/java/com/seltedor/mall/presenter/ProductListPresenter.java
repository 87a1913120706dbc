/*
 * Loads the product list with its sort, paging and filter values, loads the filter options, and
 * adds items to the cart for ProductListActivity. Each request starts from the default request
 * map, goes through Api.addNetWork with an IDataObserver bound to the view, and reports the
 * outcome to the view. The list and filter requests send their parameters as a map, while the cart
 * request serializes them to a JSON body. Every request hides the progress dialog on completion,
 * but only the first list page shows it.
 */
package com.seltedor.mall.presenter;

import com.google.gson.Gson;
import com.seltedor.mall.contract.ProductListContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.ProductFilterData;
import com.seltedor.mall.model.bean.ProductListBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IDataObserver;
import com.seltedor.mall.ui.activity.ProductListActivity;
import com.seltedor.mall.utils.RequestParamsUtil;
import com.seltedor.mall.utils.StringUtils;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProductListPresenter extends BasePresenter<ProductListActivity> implements ProductListContract.IProductListPresenter {

    private ApiService apiService = Api.getInstance().buildService(ApiService.class);


    @Override
    public void getProductListData(int page, String sort, String order, String category, String region, String price_min, String price_max, String keyword1, String keyword2, String keyword, String brand) {
        // Paging past page 1 loads without the dialog; for example, page 3 sends "3" and shows
        // nothing.
        if (page == 1)
            showProgressDialog();
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        // sort and order are put as given, while the remaining filter values go through
        // StringUtils.checkEmpty first.
        mParamsMap.put("sort", sort);
        mParamsMap.put("order", order);
        mParamsMap.put("page", "" + page);
        mParamsMap.put("category", StringUtils.checkEmpty(category));
        mParamsMap.put("region", StringUtils.checkEmpty(region));
        mParamsMap.put("price_min", StringUtils.checkEmpty(price_min));
        mParamsMap.put("price_max", StringUtils.checkEmpty(price_max));
        mParamsMap.put("keyword1", StringUtils.checkEmpty(keyword1));
        mParamsMap.put("keyword2", StringUtils.checkEmpty(keyword2));
        mParamsMap.put("keyword", StringUtils.checkEmpty(keyword));
        mParamsMap.put("brand", StringUtils.checkEmpty(brand));
        Api.addNetWork(apiService.getProuctListData(mParamsMap), new IDataObserver<BaseBean<ProductListBean>>(getView()) {
            @Override
            protected void onSuccess(BaseBean<ProductListBean> mResultData) {
                // A null reply or null data is reported as onFail(), the same as a network error.
                if (mResultData != null && mResultData.getData() != null) {
                    getView().onProductListSuccess(mResultData.getData());
                } else {
                    getView().onFail();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors end in onFail() too, so the view has a single failure path for the list.
                getView().onFail();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideProgressDialog();
            }
        });

    }

    @Override
    public void getFilterData() {
        // Only the default parameters are sent; the filter options do not depend on the current
        // list state.
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        Api.addNetWork(apiService.getProductFilterData(mParamsMap), new IDataObserver<BaseBean<ProductFilterData>>(getView()) {
            @Override
            protected void onSuccess(BaseBean<ProductFilterData> mResultData) {
                // A reply without data is ignored silently, and the view gets no failure callback
                // here.
                if (mResultData != null && mResultData.getData() != null) {
                    getView().onProductFilterSuccess(mResultData.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // getFilterData never shows the dialog, so this only closes one shown by another
                // request.
                hideProgressDialog();
            }
        });

    }

    @Override
    public void addShopCar(String productId, String type) {
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        mParamsMap.put("goods_id", productId);
        mParamsMap.put("goods_type", type);
        Gson gson = new Gson();
        // The cart request posts JSON, e.g. {"goods_id":"12","goods_type":"1",...} merged with the
        // default keys.
        String requestStr = gson.toJson(mParamsMap);
        final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, requestStr);
        // A new service instance is built for this call instead of reusing apiService.
        Api.addNetWork(Api.getInstance().buildService(ApiService.class).addShopCar(requestBody), new IDataObserver<BaseBean>(getView()) {
            @Override
            protected void onSuccess(BaseBean mResultData) {
                getView().onAddShopCarSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().onAddShopCarFail();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideProgressDialog();
            }
        });
    }
}
