package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.OrderDetailBean;
import com.seltedor.mall.model.bean.SubmitOrderSuccessBean;

import java.util.Map;

public interface OrderDetailContract {
    /**
     * Order detail view. Only loading the detail has a failure callback, while the actions report
     * success only.
     */
    interface IOrderDetail extends BaseContract.IBase{
        // 获取订单详情 成功
        void getOrderDetailSuccess(BaseBean<OrderDetailBean> response);

        // 获取订单详情 失败
        void getOrderDetailFailed();

        // 获取订单支付信息 成功
        void getOrderPayInfoSuccess(BaseBean<SubmitOrderSuccessBean> response);

        // 取消订单 成功
        void cancelOrderSuccess(BaseBean response);

        // 确认订单 成功
        void confirmOrderSuccess(BaseBean response);

        // 扫码 成功
        void scanCodeSuccess(BaseBean response);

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
    }
}
