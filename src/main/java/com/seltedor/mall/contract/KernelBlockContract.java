package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.ProductListBean;

public interface KernelBlockContract {

    /**
     * Paged product list for a category block. isLoadMore tells the view whether to append or
     * reset on success and on failure.
     */
    interface IKernelBlock extends BaseContract.IBase {

        /**
         * 分类商品列表 请求成功
         * @param result BaseBean
         * @param isLoadMore boolean
         */
        void onProductListSuccess(BaseBean<ProductListBean> result, boolean isLoadMore);

        /**
         * 分类商品列表 请求失败
         * @param isLoadMore boolean
         */
        void onProductListFailed(boolean isLoadMore);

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
