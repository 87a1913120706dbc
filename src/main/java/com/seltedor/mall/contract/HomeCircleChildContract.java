/*
 * Contract for a child list under the home circle tab. The presenter loads list pages either by
 * category id or by type, and live room details by room id. Results go to the view's callbacks.
 */
package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.CircleListBean;
import com.seltedor.mall.model.bean.LiveDetailData;

public interface HomeCircleChildContract {

    interface IHomeCircleChild extends BaseContract.IBase {

        /**
         * 获取列表数据 成功回调
         */
        void onCircleListData(CircleListBean result);

        /**
         * 获取直播详情 成功回调
         */
        void onLiveDetailDataSuccess(LiveDetailData result);

        /**
         * Shared failure callback; it carries no parameter, so the view cannot tell which request
         * failed.
         */
        void onFail();
    }

    interface IHomeCircleChildPresenter extends BaseContract.IBasePresenter {

        /**
         * 获取列表数据
         *
         * @param catId
         * @param currentPage
         */
        void getCircleListData(String catId, int currentPage);

        /**
         * 获取列表数据
         *
         * @param type
         * @param currentPage
         */
        void getCircleListData2(String type, int currentPage);

        /**
         * 获取直播详情数据
         *
         * @param roomId
         */
        void getLiveDetailInfo(String roomId);
    }
}
