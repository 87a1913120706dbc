package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.EarningsDataBean;

/**
 * 说明 失效订单
 */
public interface LoseEfficacyContract {

    /**
     * Lost-efficacy orders reuse the earnings bean and the paging flags. isRefresh decides
     * whether to reset or append.
     */
    interface ILoseEfficacy extends BaseContract.IBase {

        /**
         * 获取失效订单列表数据成功
         * @param data BaseBean<EarningsDataBean>
         * @param isRefresh boolean
         */
        void getEarningsSuccess(BaseBean<EarningsDataBean> data, boolean isRefresh);

        /**
         * 获取失效订单数据失败
         * @param isRefresh boolean
         */
        void getEarningsFailed(boolean isRefresh);
    }
}
