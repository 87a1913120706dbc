/*
 * Home circle tab contract: getPageData requests the page, and the view receives it as
 * CircleTabDataBean through onPageDataSuccess.
 */
package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.CircleTabDataBean;

/**
 * 首页 圈子  ＭＶＰ
 */
public interface HomeCircleContract {

    interface IHomeCircle extends BaseContract.IBase {

        /**
         * 请求结果回调
         */
        void onPageDataSuccess(CircleTabDataBean result);

    }

    interface IHomeCirclePresenter extends BaseContract.IBasePresenter {

        void getPageData();

    }
}
