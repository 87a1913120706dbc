/*
 * Backs the shopping-cart fragment: it loads the cart items and sends quantity updates, and
 * IFDataObserver callbacks forward each result to ShopCarFragment. Both update methods post
 * goods_id and update_type; updateByCount2 also sends an explicit cart_goods_number. When the
 * server refuses an update with a negative code, the cart is reloaded through
 * getProductListData(1) so the fragment receives the server's current list. Code -777 is the
 * exception: updateByCount ignores it, and updateByCount2 reports it to the view with the returned
 * max.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.contract.ShopCarContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.ProductListBean;
import com.seltedor.mall.model.retrofit.iservice.ApiService;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IFDataObserver;
import com.seltedor.mall.ui.fragment.ShopCarFragment;
import com.seltedor.mall.utils.RequestParamsUtil;

import java.util.HashMap;

public class ShopCarPresenter extends BasePresenter<ShopCarFragment> implements ShopCarContract.IShopCarPresenter {

    private ApiService apiService = Api.getInstance().buildService(ApiService.class);

    @Override
    public void getProductListData(int page) {
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        Api.addNetWork(apiService.getShopCarData(mParamsMap), new IFDataObserver<BaseBean<ProductListBean>>(getView()) {
            @Override
            protected void onSuccess(BaseBean<ProductListBean> mResultData) {
                // A null response and null data are both reported through onFail, the same as a
                // network error.
                if (mResultData != null && mResultData.getData() != null) {
                    getView().onProductListSuccess(mResultData.getData());
                } else {
                    getView().onFail();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().onFail();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Hides a dialog left open by an update method; this load does not show one
                // itself.
                hideProgressDialog();
            }
        });
    }

    @Override
    public void updateByCount(String productId, String updateType) {
        // Hidden again in onComplete, including when onFailed triggers a reload.
        getView().showProgressDialog();

        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        mParamsMap.put("goods_id", productId);
        mParamsMap.put("update_type", updateType);
        Api.addNetWork(apiService.updateShopCar(mParamsMap), new IFDataObserver<BaseBean>(getView()) {
            @Override
            protected void onSuccess(BaseBean mResultData) {
                getView().updateProductCount();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().onFail();
            }

            @Override
            protected void onFailed(BaseBean baseBean) {
                super.onFailed(baseBean);
                // Example: code -3 reloads page 1; code -777, or any code of 0 or above, gets only
                // the super handling.
                if (baseBean.code < 0) {
                    if (baseBean.code != -777) {
                        getProductListData(1);
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideProgressDialog();
            }
        });
    }

    @Override
    public void updateByCount2(String productId, String updateType, String count) {
        getView().showProgressDialog();

        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        mParamsMap.put("goods_id", productId);
        mParamsMap.put("update_type", updateType);
        // count is passed as given and is not checked here.
        mParamsMap.put("cart_goods_number", count);
        Api.addNetWork(apiService.updateShopCar(mParamsMap), new IFDataObserver<BaseBean>(getView()) {
            @Override
            protected void onSuccess(BaseBean mResultData) {
                getView().onUpdateByCount2Success();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().onFail();
            }

            @Override
            protected void onFailed(BaseBean baseBean) {
                super.onFailed(baseBean);
                if (baseBean.code < 0) {
                    // Instead of reloading, -777 hands baseBean.max to the view's overload of
                    // onUpdateByCount2Success.
                    if (baseBean.code == -777) {
                        getView().onUpdateByCount2Success(baseBean.max);
                    } else {
                        // Any other negative code reloads the cart from page 1, the same as in
                        // updateByCount.
                        getProductListData(1);
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideProgressDialog();
            }
        });
    }
}
