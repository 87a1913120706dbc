package com.seltedor.mall.contract;

import android.app.Activity;

import com.seltedor.mall.model.bean.OrderConfirmDataBean;
import com.seltedor.mall.model.bean.OrderConfirmParamsBean;
import com.seltedor.mall.model.bean.SubmitOrderSuccessBean;

import java.util.Map;

public interface OrderConfirmContract {

    /**
     * Order confirmation view. It covers the pre-check, submission, and the payment result or
     * error.
     */
    interface IOrderConfirm extends BaseContract.IBase {

        /**
         * 订单确认 请求成功
         *
         * @param result
         */
        void onOrderConfirmPreSuccess(OrderConfirmDataBean result);

        /**
         * 订单确认 请求失败
         */
        void onFail();

        /**
         * 提交订单成功
         *
         * @param data 支付信息
         */
        void submitOrderSuccess(SubmitOrderSuccessBean data);

        /**
         * 支付宝支付结果回调
         *
         * @param result
         */
        void payCallBack(Map<String, String> result);

        /**
         * Payment failure path with the error text msg.
         */
        void onPayError(String msg);

        /**
         * 切换支付方式
         */
        void changePayType(int payType);

    }

    interface IOrderConfirmPresenter extends BaseContract.IBasePresenter {

        /**
         * productId is sent as goods_id and cartType as cart_type. liveId may tie the order to a
         * live room.
         */
        void orderConfirmPre(String productId,
                             String cartType,
                             String liveId);

        /**
         * The result is reported through submitOrderSuccess, whose bean carries what the payment
         * calls need.
         */
        void submitOrder(OrderConfirmParamsBean ob);

        void startPayWeiXin(Activity activity, String orderInfo);

        void startPayForAliPay(final Activity activity, final String orderInfo);

    }

}
