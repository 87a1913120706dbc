/*
 * Connects a promotion order list view and presenter; the presenter loads one page of orders for a
 * status and date, and passes isRefresh back in both the success and failure callbacks so the view
 * can tell which request ended.
 */
package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.PromotionOrderDataBean;

public interface PromotionOrderListContract {

    interface IPromotionOrderList extends BaseContract.IBase {

        void getOrderDataSuccess(BaseBean<PromotionOrderDataBean> bean, boolean isRefresh);

        void getOrderDataFailed(boolean isRefresh);
    }

    interface IPromotionOrderListPresenter extends BaseContract.IBasePresenter {

        void getOrderData(String status, int pageNum, String searchDate, boolean isRefresh);
    }
}
