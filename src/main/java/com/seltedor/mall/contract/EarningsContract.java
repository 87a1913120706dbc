/*
 * Earnings screen view, told through getEarningsTipSuccess when the MySelfTipBean tip data
 * arrives.
 */
package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.MySelfTipBean;

public interface EarningsContract {

    interface IEarnings extends BaseContract.IBase {

        void getEarningsTipSuccess(BaseBean<MySelfTipBean> response);

    }
}
