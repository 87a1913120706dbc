/*
 * Declares the callbacks between a payment result screen and its presenter: the presenter starts
 * one of two payment flows from an Activity with an order string, loads a product page and adds
 * goods to the cart, and the view gets each outcome.
 */
package com.seltedor.mall.contract;

import android.app.Activity;

import com.seltedor.mall.model.bean.ProductListBean;

import java.util.Map;

public interface PayResultContract {

    interface IPayResult extends BaseContract.IBase {

        /**
         * Gets the payment result as string key and value pairs.
         */
        void payCallBack(Map<String, String> resultMap);

        void onPayError(String msg);

        void onProductListSuccess(ProductListBean bean);

        void onAddShopCarSuccess();

        void onAddShopCarFail();

        void onFail();
    }

    interface IPayResultPresenter extends BaseContract.IBasePresenter {

        void startPayForAliPay(Activity activity, String orderInfo);

        void startPayWeiXin(Activity activity, String orderInfo);

        void getProductListData(int page);

        void addShopCar(String goodsId, String goodsType);
    }
}
