package com.seltedor.mall.contract;

import com.seltedor.mall.model.bean.LiveDetailData;
import com.seltedor.mall.model.bean.ProductListBean;

/**
 * 说明 我播我推直播间详情页数据
 */
public interface MineLiveStreamingContract {
    /**
     * Anchor side of a live room. Unlike the viewer contract, it has no room state or history
     * callbacks.
     */
    interface IMineLiveStreaming extends BaseContract.IBase {

        /**
         * 获取直播详情 成功回调
         */
        void onLiveDetailDataSuccess(LiveDetailData result);

        /**
         * 获取推荐商品列表 成功回调
         */
        void onMineRecommendProduct(ProductListBean result);

        /**
         * 加入聊天
         */
        void onJoinChatRoomSuccess();

    }

    /**
     * Presenter for the anchor's room.
     */
    interface IMineLiveStreamingPresenter extends BaseContract.IBasePresenter {

        /**
         * 获取推荐商品列表
         */
        void getMineRecommendProduct(int currentPage);

        /**
         * 获取直播详情数据
         */
        void getLiveDetailInfo(String roomId);

        /**
         * 加入聊天
         *
         * @param liveId
         * @param roomId
         * @param clientId
         */
        void joinChatRoom(String liveId, String roomId, String clientId);

        /**
         * 发言/点赞
         *
         * @param content
         * @param liveId
         * @param roomId
         * @param clientId
         */
        void sendChatMsg(String content, String liveId, String roomId, String clientId);
    }

}
