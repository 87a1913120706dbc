package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.ProductListBean;

public interface KernelBlockContract {

    /**
     * Paged product list for a category block. isRefresh tells the view whether to reset or
     * append on success and on failure.
     */
    interface IKernelBlock extends BaseContract.IBase {

        /**
         * 分类商品列表 请求成功
         * @param result BaseBean
         * @param isRefresh boolean
         */
        void onProductListSuccess(BaseBean<ProductListBean> result, boolean isRefresh);

        /**
         * 分类商品列表 请求失败
         * @param isRefresh boolean
         */
        void onProductListFailed(boolean isRefresh);

        /**
         * 首页加入购物车 成功
         */
        void onAddShopCarSuccess();

        /**
         * 首页加入购物车 失败
         */
        void onAddShopCarFail();

    }

}
