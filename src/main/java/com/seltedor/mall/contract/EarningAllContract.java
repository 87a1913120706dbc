package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.EarningsDataBean;

public interface EarningAllContract {

    /**
     * Paged earnings list. isLoadMore picks whether to append or to reset the list on both success
     * and failure.
     */
    interface IEarningsAll extends BaseContract.IBase {

        void getEarningsSuccess(BaseBean<EarningsDataBean> result,boolean isLoadMore);

        void getEarningsFailed(boolean isLoadMore);

    }

}
