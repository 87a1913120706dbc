/*
 * Presenter for a live-streaming screen that fetches live room details, joins the room's chat,
 * posts chat messages and pages the current anchor's recommended products. Each method starts from
 * RequestParamsUtil's default parameter map, adds its own keys, and hands the service call plus an
 * IDataObserver bound to the view to Api.addNetWork. Results reach the view only through the
 * contract callbacks, and errors are logged or left to the observer base. One apiService proxy is
 * built per presenter and shared by all four requests.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.contract.MineLiveStreamingContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.LiveDetailData;
import com.seltedor.mall.model.bean.ProductListBean;
import com.seltedor.mall.model.retrofit.iservice.UserApiServices;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IDataObserver;
import com.seltedor.mall.ui.activity.MineLiveStreamingActivity;
import com.seltedor.mall.utils.HLogUtil;
import com.seltedor.mall.utils.RequestParamsUtil;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.mall.utils.StringUtils;

import java.util.HashMap;

public class MineLiveStreamingPresenter extends BasePresenter<MineLiveStreamingActivity>
        implements MineLiveStreamingContract.IMineLiveStreamingPresenter {

    /**
     * UserApiServices proxy built when the presenter is created and reused by every request below.
     */
    private UserApiServices apiService = Api.getInstance().buildService(UserApiServices.class);

    @Override
    public void getLiveDetailInfo(String roomId) {
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        String user_id = SPUtil.getStringForDefault("userId");
        // When no user id is stored, the request sends "0" for user_id. Otherwise the key is left
        // as the default map has it.
        if (StringUtils.isEmpty(user_id)) {
            mParamsMap.put("user_id", "0");
        }
        mParamsMap.put("room_id", roomId);
        // The observer is tied to the view as a BaseRxDisposableActivity, which
        // MineLiveStreamingActivity is through LiveRoomActivity.
        Api.addNetWork(apiService.getLiveDetailData(mParamsMap), new IDataObserver<BaseBean<LiveDetailData>>(getView()) {
            @Override
            protected void onSuccess(BaseBean<LiveDetailData> mResultData) {
                // A success envelope with null data is dropped, so the view gets no callback at
                // all in that case.
                if (mResultData.getData() != null) {
                    getView().onLiveDetailDataSuccess(mResultData.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                HLogUtil.e(e.toString());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    @Override
    public void joinChatRoom(String liveId, String roomId, String clientId) {
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        String user_id = SPUtil.getStringForDefault("userId");
        if (StringUtils.isEmpty(user_id)) {
            mParamsMap.put("user_id", "0");
        }
        // The live id, room id and client id together scope the join to one room and one chat
        // connection.
        mParamsMap.put("live_id", liveId);
        mParamsMap.put("room_id", roomId);
        mParamsMap.put("client_id", clientId);
        Api.addNetWork(apiService.joinChatRoom(mParamsMap), new IDataObserver<BaseBean>(getView()) {
            @Override
            protected void onSuccess(BaseBean mResultData) {
                // Success is reported without reading the body, since the response carries no
                // typed data here.
                getView().onJoinChatRoomSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                HLogUtil.e(e.toString());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Dismisses the progress dialog when the request completes. This override is the
                // only place in the method that does so.
                hideProgressDialog();
            }
        });
    }

    @Override
    public void sendChatMsg(String content, String liveId, String roomId, String clientId) {
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        String user_id = SPUtil.getStringForDefault("userId");
        if (StringUtils.isEmpty(user_id)) {
            mParamsMap.put("user_id", "0");
        }
        mParamsMap.put("live_id", liveId);
        mParamsMap.put("room_id", roomId);
        mParamsMap.put("client_id", clientId);
        mParamsMap.put("content", content);
        Api.addNetWork(apiService.sendChatMsg(mParamsMap), new IDataObserver<BaseBean>(getView()) {
            // A successful send produces no view callback.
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
                hideProgressDialog();
            }
        });
    }

    @Override
    public void getMineRecommendProduct(int page) {
        HashMap<String,String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();
        String user_id = SPUtil.getStringForDefault("userId");
        // The page number goes as a decimal string, so page 2 becomes "2".
        mParamsMap.put("page",page + "");

        // The stored user id is used as anchor_id, so the list belongs to the signed-in user.
        // Unlike the other methods, there is no "0" fallback here.
        mParamsMap.put("anchor_id", user_id);

        Api.addNetWork(apiService.getMineLiveRecommendProduct(mParamsMap),
                new IDataObserver<BaseBean<ProductListBean>>(getView()) {
                    @Override
                    protected void onSuccess(BaseBean<ProductListBean> mResultData) {
                        if (mResultData.getData()!=null) {
                            getView().onMineRecommendProduct(mResultData.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideProgressDialog();
                    }
                });
    }

}
