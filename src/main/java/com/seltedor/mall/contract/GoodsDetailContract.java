/*
 * Callbacks for the goods detail screen: fetching the detail and adding to the shopping cart each
 * report success with the response bean, or failure.
 */
package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.GoodsDetailDataBean;

public interface GoodsDetailContract {

    interface IGoodsDetail extends BaseContract.IBase {

        // 获取商品详情 成功
        void getGoodsDetailSuccess(BaseBean<GoodsDetailDataBean> data);

        // 获取商品详情 失败
        void getGoodDetailFailed();

        // 加入购物车 成功
        void addShopCarSuccess(BaseBean bean);

        // 加入购物车 失败
        void addShopCarFailed();

    }

}
