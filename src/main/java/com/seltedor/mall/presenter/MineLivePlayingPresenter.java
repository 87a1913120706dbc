/*
 * Drives the live-room viewing screen through UserApiServices. It loads the room's details, state,
 * history comments and the anchor's recommended products, and it joins, posts to and leaves the
 * room's chat. Each method starts from the default request parameters and adds the room, live and
 * client ids it is given. Most replies go to a matching view callback. Join, send and close all
 * carry the same three ids, so the client id used to join also names that client when sending or
 * closing. No state is kept between calls; the caller supplies the ids each time.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.contract.MineLivePlayingContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.LiveDetailData;
import com.seltedor.mall.model.bean.LiveHistoryCommentData;
import com.seltedor.mall.model.bean.ProductListBean;
import com.seltedor.mall.model.retrofit.iservice.UserApiServices;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IDataMsgObserver;
import com.seltedor.mall.model.retrofit.observer.IDataObserver;
import com.seltedor.mall.ui.activity.MineLivePlayingActivity;
import com.seltedor.mall.utils.HLogUtil;
import com.seltedor.mall.utils.RequestParamsUtil;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.mall.utils.StringUtils;

import java.util.HashMap;

public class MineLivePlayingPresenter extends BasePresenter<MineLivePlayingActivity> implements MineLivePlayingContract.IMineLivePlayingPresenter{

    private UserApiServices apiService;

    public MineLivePlayingPresenter(){
        // All live-room calls go through UserApiServices, built once per presenter.
        apiService = Api.getInstance().buildService(UserApiServices.class);
    }

    /**
     * @desc : 获取直播详情信息
     */
    @Override
    public void getLiveDetailInfo(String room_id, String liveId) {
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();

        // With no stored user id, user_id is sent as "0". With a stored id, this method adds no
        // user_id of its own.
        String user_id = SPUtil.getStringForDefault("userId");
        if (StringUtils.isEmpty(user_id)){
            mParamsMap.put("user_id","0");
        }

        // live_id is optional here. An empty liveId leaves it out, so only room_id picks the room.
        if (!StringUtils.isEmpty(liveId)){
            mParamsMap.put("live_id",liveId);
        }
        mParamsMap.put("room_id",room_id);

        Api.addNetWork(apiService.getLiveDetailData(mParamsMap), new IDataObserver<BaseBean<LiveDetailData>>(getView()) {
            @Override
            protected void onSuccess(BaseBean<LiveDetailData> mResultData) {
                // A reply without data reaches the view neither as success nor as failure.
                if (mResultData.getData() != null){
                    MineLivePlayingPresenter.this.getView().onLiveDetailDataSuccess(mResultData.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes the progress dialog through the presenter's own helper, although this
                // method opens none itself.
                MineLivePlayingPresenter.this.hideProgressDialog();
            }
        });
    }

    /**
     * @desc : 加入直播间
     */
    @Override
    public void joinChatRoom(String liveId, String room_id, String clientId) {
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();

        String user_id = SPUtil.getStringForDefault("userId");
        // Same guest rule as getLiveDetailInfo: with no stored user id, user_id is "0".
        if (StringUtils.isEmpty(user_id)){
            mParamsMap.put("user_id","0");
        }

        mParamsMap.put("live_id",liveId);
        mParamsMap.put("room_id",room_id);
        mParamsMap.put("client_id",clientId);

        Api.addNetWork(apiService.joinChatRoom(mParamsMap), new IDataObserver<BaseBean>(getView()) {
            @Override
            protected void onSuccess(BaseBean mResultData) {
                // The view is told only that joining worked; the reply body is not read.
                MineLivePlayingPresenter.this.getView().onJoinChatRoomSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the base error handling, the error text is also written to the log.
                HLogUtil.e(e.toString());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                MineLivePlayingPresenter.this.hideProgressDialog();
            }
        });
    }

    /**
     * @desc : 发送聊天消息
     */
    @Override
    public void sendChatMsg(String msg, String liveId, String room_id, String clientId) {
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();

        String user_id = SPUtil.getStringForDefault("userId");
        if (StringUtils.isEmpty(user_id)){
            mParamsMap.put("user_id","0");
        }

        mParamsMap.put("live_id",liveId);
        mParamsMap.put("room_id",room_id);
        mParamsMap.put("client_id",clientId);
        // The text goes out unchanged under "content". A successful reply is not passed to the
        // view, so the screen gets no confirmation from this call.
        mParamsMap.put("content",msg);

        Api.addNetWork(apiService.sendChatMsg(mParamsMap), new IDataObserver<BaseBean>(getView()) {
            @Override
            protected void onSuccess(BaseBean mResultData) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                MineLivePlayingPresenter.this.hideProgressDialog();
            }
        });
    }

    /**
     * @desc : 关闭聊天室
     */
    @Override
    public void closeSocketClient(String liveId, String room_id, String clientId) {
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();

        String user_id = SPUtil.getStringForDefault("userId");
        if (StringUtils.isEmpty(user_id)){
            mParamsMap.put("user_id","0");
        }

        // Sends the same three ids used by joinChatRoom so the server can match the client being
        // closed.
        mParamsMap.put("live_id",liveId);
        mParamsMap.put("room_id",room_id);
        mParamsMap.put("client_id",clientId);

        Api.addNetWork(apiService.closeWebSocket(mParamsMap), new IDataObserver<BaseBean>(getView()) {
            @Override
            protected void onSuccess(BaseBean mResultData) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                MineLivePlayingPresenter.this.hideProgressDialog();
            }
        });
    }

    /**
     * @desc : 获取个人直播间中推荐商品
     */
    @Override
    public void getMineRecommendProduct(int page, String anchorId) {
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();

        // The page number goes out as decimal text, e.g. page 2 becomes "2".
        mParamsMap.put("page",page+"");
        mParamsMap.put("anchor_id",anchorId);

        Api.addNetWork(apiService.getMineLiveRecommendProduct(mParamsMap), new IDataObserver<BaseBean<ProductListBean>>(getView()) {
            @Override
            protected void onSuccess(BaseBean<ProductListBean> mResultData) {
                if (mResultData.getData() != null){
                    MineLivePlayingPresenter.this.getView().onMineRecommendProduct(mResultData.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                MineLivePlayingPresenter.this.hideProgressDialog();
            }
        });
    }

    /**
     * @desc : 获取直播间状态
     * @param room_id 直播间ID
     */
    @Override
    public void getLiveRoomState(String room_id) {
        // Of this class's methods, only this one opens the progress dialog before sending.
        getView().showProgressDialog();
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();

        mParamsMap.put("room_id",room_id);

        Api.addNetWork(apiService.getLiveState(mParamsMap), new IDataMsgObserver<BaseBean>(getView(),false) {
            @Override
            protected void onSuccess(BaseBean mResultData) {
                // Success and failure both hand the whole BaseBean to onLiveState, so the view
                // reads the room state from the reply itself rather than from a separate error
                // path.
                MineLivePlayingPresenter.this.getView().onLiveState(mResultData);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            protected void onFailed(BaseBean baseBean) {
                super.onFailed(baseBean);
                // The failed reply reaches the view only after the base failure handling has run.
                MineLivePlayingPresenter.this.getView().onLiveState(baseBean);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * @desc : 获取直播历史评论
     */
    @Override
    public void getLiveHistoryCommendList(String live_id) {
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();

        mParamsMap.put("live_id",live_id);

        // History comments load without a progress dialog. The view is called only when data is
        // present; failures go only to the base observer.
        Api.addNetWork(apiService.getLiveHistoryCommend(mParamsMap), new IDataMsgObserver<BaseBean<LiveHistoryCommentData>>(getView(),false) {
            @Override
            protected void onSuccess(BaseBean<LiveHistoryCommentData> mResultData) {
                if (mResultData.getData() != null){
                    MineLivePlayingPresenter.this.getView().onLiveHistoryComment(mResultData.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            protected void onFailed(BaseBean baseBean) {
                super.onFailed(baseBean);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }
}
