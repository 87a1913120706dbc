package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.OrderDataBean;
import com.seltedor.mall.model.bean.SubmitOrderSuccessBean;

import java.util.Map;

public interface OrderListContract {
    /**
     * Paged order list. isRefresh decides whether to reset or append for both success and
     * failure.
     */
    interface IOrderList extends BaseContract.IBase{
        // 获取数据成功
        void getOrderDataSuccess(BaseBean<OrderDataBean> response,boolean isRefresh);

        // 获取数据失败
        void getOrderDataFailed(boolean isRefresh);

        // 获取订单支付信息
        void getOrderPayInfoSuccess(BaseBean<SubmitOrderSuccessBean> response);

        // 取消订单
        void cancelOrderSuccess(BaseBean response);

        // 确认收货
        void confirmOrderReceivedSuccess(BaseBean response);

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
