package com.seltedor.mall.contract;

import android.content.Context;

import com.seltedor.mall.model.bean.HomeBannerItem;
import com.seltedor.mall.model.bean.HomeProductBean;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.List;

/**
 * 首页 ＭＶＰ
 */
public interface HomeContract {

    /**
     * Home page view. onFail reports a failed home-data or product-list load, while cart results
     * have their own pair of callbacks.
     */
    interface IHome extends BaseContract.IBase {

        /**
         * 请求结果回调
         */
        void onHomeDataSuccess(HomeProductBean result);

        /**
         * 好货 专享 商品列表
         */
        void onProductList(HomeProductBean result);

        /**
         * 加入购物车 成功
         */
        void onAddShopCarSuccess();

        /**
         * 加入购物车 失败
         */
        void onAddShopCarFail();

        void onFail();

    }

    interface IHomePresenter extends BaseContract.IBasePresenter {

        /**
         * 初始化轮播图数据
         */
        void initBannerData(List<HomeBannerItem> bannerBeans, UltraViewPager ultraViewPager, Context appContext);

        /**
         * 获取首页数据
         *
         * @param page     页码
         * @param region   地区
         * @param category 分类
         */
        void getHomeData(int page, String region, String category);

        /**
         * 加入购物车
         *
         * @param goodsId
         * @param goodsType
         */
        void addShopCar(String goodsId,String goodsType);

    }

}
