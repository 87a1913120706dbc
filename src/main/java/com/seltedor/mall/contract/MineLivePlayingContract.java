package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.LiveDetailData;
import com.seltedor.mall.model.bean.LiveHistoryCommentData;
import com.seltedor.mall.model.bean.ProductListBean;

public interface MineLivePlayingContract {

    /**
     * Viewer side of a live room: detail, recommended goods, room state, chat join and history
     * comments.
     */
    interface IMineLivePlaying extends BaseContract.IBase {

        /**
         * 获取直播详情 成功回调
         */
        void onLiveDetailDataSuccess(LiveDetailData result);

        /**
         * 获取推荐商品列表 成功回调
         */
        void onMineRecommendProduct(ProductListBean result);

        /**
         * 获取直播间状态 成功回调
         */
        void onLiveState(BaseBean result);

        /**
         * 加入聊天
         */
        void onJoinChatRoomSuccess();

        /**
         * 加载直播历史评论
         */
        void onLiveHistoryComment(LiveHistoryCommentData result);

    }

    interface IMineLivePlayingPresenter extends BaseContract.IBasePresenter {

        /**
         * 获取推荐商品列表
         *
         * @param addressId 地址ID
         */
        void getMineRecommendProduct(int currentPage, String addressId);

        /**
         * 获取直播详情数据
         */
        void getLiveDetailInfo(String liveId, String type);

        /**
         * 获取直播间状态
         *
         * @param liveId
         */
        void getLiveRoomState(String liveId);

        /**
         * 加入聊天
         *
         * @param deviceCode
         * @param id
         * @param saaSCode
         */
        void joinChatRoom(String deviceCode, String id, String saaSCode);

        /**
         * 发言
         *
         * @param deviceCode
         * @param id
         * @param content
         * @param type
         */
        void sendChatMsg(String deviceCode, String id, String content, String type);

        /**
         * 关闭socket
         *
         * @param deviceCode
         * @param id
         * @param saaSCode
         */
        void closeSocketClient(String deviceCode, String id, String saaSCode);

        /**
         * 获取直播历史评论列表
         *
         * @param liveId
         */
        void getLiveHistoryCommendList(String liveId);

    }
}
