/*
 * Logistics contract: the presenter loads an order's logistics by order id, or tracking details by
 * carrier and waybill number. Each request reports to its own success callback.
 */
package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.LogisticsDataBean;
import com.seltedor.mall.model.bean.OrderLogisticsListBean;

public interface OrderLogisticsContract {

    interface IOrderLogistics extends BaseContract.IBase {

        void onOrderLogisticsSuccess(OrderLogisticsListBean result);
        void onLogisticsListSuccess(LogisticsDataBean result);
        /**
         * One failure callback serves both requests.
         */
        void onFail();

    }

    interface IOrderLogisticsPresenter extends BaseContract.IBasePresenter {

        void getOrderLogisticsData(String orderId);
        /**
         * shippingName names the carrier and invoiceNo is the waybill number.
         */
        void getLogisticsListInfo(String shippingName, String invoiceNo);

    }

}
