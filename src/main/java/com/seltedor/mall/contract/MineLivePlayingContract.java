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
         * @param anchorId 主播ID
         */
        void getMineRecommendProduct(int currentPage, String anchorId);

        /**
         * 获取直播详情数据
         */
        void getLiveDetailInfo(String roomId, String liveId);

        /**
         * 获取直播间状态
         *
         * @param roomId
         */
        void getLiveRoomState(String roomId);

        /**
         * 加入聊天
         *
         * @param liveId
         * @param roomId
         * @param clientId
         */
        void joinChatRoom(String liveId, String roomId, String clientId);

        /**
         * 发言
         *
         * @param content
         * @param liveId
         * @param roomId
         * @param clientId
         */
        void sendChatMsg(String content, String liveId, String roomId, String clientId);

        /**
         * 关闭socket
         *
         * @param liveId
         * @param roomId
         * @param clientId
         */
        void closeSocketClient(String liveId, String roomId, String clientId);

        /**
         * 获取直播历史评论列表
         *
         * @param liveId
         */
        void getLiveHistoryCommendList(String liveId);

    }
}
