package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.DataListBean;
import com.seltedor.mall.model.bean.FansBean;

public interface FansContract {

    /**
     * Paged fans list. The isRefresh flag follows through failure too, so only the right part of
     * the list is reset.
     */
    interface IFans extends BaseContract.IBase{

        void getFansSuccess(BaseBean<DataListBean<FansBean>> result,boolean isRefresh);

        void getFansFailed(boolean isRefresh);

    }

}
