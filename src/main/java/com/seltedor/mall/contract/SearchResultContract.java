/*
 * Declares only a view contract for order search results, with callbacks for a loaded order page
 * and its refresh flag, for confirming receipt, cancelling, fetching payment info, and the payment
 * result or error.
 */
package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.OrderDataBean;
import com.seltedor.mall.model.bean.SubmitOrderSuccessBean;

import java.util.Map;

public interface SearchResultContract {

    interface ISearchResult extends BaseContract.IBase {

        void getOrderDataSuccess(BaseBean<OrderDataBean> bean, boolean isRefresh);

        void getOrderDataFailed(boolean isRefresh);

        void confirmOrderReceivedSuccess(BaseBean bean);

        void cancelOrderSuccess(BaseBean bean);

        void payCallBack(Map<String, String> resultMap);

        void onPayError(String msg);

        void getOrderPayInfoSuccess(BaseBean<SubmitOrderSuccessBean> bean);
    }
}
