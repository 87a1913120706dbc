package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.EarningsDataBean;

public interface EarningAllContract {

    /**
     * Paged earnings list. isRefresh picks whether to reset or to append the list on both success
     * and failure.
     */
    interface IEarningsAll extends BaseContract.IBase {

        void getEarningsSuccess(BaseBean<EarningsDataBean> result,boolean isRefresh);

        void getEarningsFailed(boolean isRefresh);

    }

}
