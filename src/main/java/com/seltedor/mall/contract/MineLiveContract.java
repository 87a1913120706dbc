/*
 * Contract for the user's own live screen. The presenter loads live info, room details, the user's
 * live data and saves a stream by live id. The view has success callbacks for live info, details,
 * saving and the room-close detail, and none for failure.
 */
package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.LiveCloseDetialBen;
import com.seltedor.mall.model.bean.LiveDetailData;
import com.seltedor.mall.model.bean.UserLiveInfoBean;

public interface MineLiveContract {

    interface IMineLive extends BaseContract.IBase {

        /**
         * 获取用户直播信息 成功回调
         */
        void onUserLiveInfoSuccess(UserLiveInfoBean result);

        /**
         * 获取直播详情 成功回调
         */
        void onLiveDetailDataSuccess(LiveDetailData result);

        /**
         * 保存直播 成功回调
         */
        void onSaveStreamingSuccess();

        /**
         * 关闭直播间 成功回调
         */
        void onLiveCloseDetailSuccess(LiveCloseDetialBen result);

    }

    /**
     * getMineLiveData needs both roomId and liveId, while getLiveDetailInfo needs only the room
     * id.
     */
    interface IMineLivePresenter extends BaseContract.IBasePresenter {

        /**
         * 获取用户直播信息
         */
        void getUserLiveInfo();

        /**
         * 获取我的直播数据
         */
        void getMineLiveData(String roomId, String liveId);

        /**
         * 保存直播
         *
         * @param liveId 直播间id
         */
        void saveLiveStreaming(String liveId);

        /**
         * 获取直播详情数据
         *
         * @param roomId 直播间id
         */
        void getLiveDetailInfo(String roomId);

    }
}
