/*
 * Serves the anchor's own live screen. It loads the user's live profile, the room's details and
 * the figures for a closed live, and asks the server to save the recorded stream. Each method
 * starts from the default request parameters, adds room or live ids where needed, and forwards
 * non-null reply data to a matching view callback. Every completion closes the progress dialog,
 * which getUserLiveInfo, saveLiveStreaming and getLiveDetailInfo open before sending. No state is
 * kept between calls.
 */
package com.seltedor.mall.presenter;

import com.seltedor.mall.contract.MineLiveContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.LiveCloseDetialBen;
import com.seltedor.mall.model.bean.LiveDetailData;
import com.seltedor.mall.model.bean.UserLiveInfoBean;
import com.seltedor.mall.model.retrofit.iservice.UserApiServices;
import com.seltedor.mall.model.retrofit.net.Api;
import com.seltedor.mall.model.retrofit.observer.IDataObserver;
import com.seltedor.mall.ui.activity.MineLiveActivity;
import com.seltedor.mall.utils.HLogUtil;
import com.seltedor.mall.utils.RequestParamsUtil;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.mall.utils.StringUtils;

import java.util.HashMap;

public class MineLivePresenter extends BasePresenter<MineLiveActivity> implements MineLiveContract.IMineLivePresenter {

    /**
     * Built once in the constructor and used by all four requests.
     */
    private UserApiServices apiService;


    public MineLivePresenter() {
        apiService = Api.getInstance().buildService(UserApiServices.class);
    }

    /**
     * @desc : 获取个人直播信息
     */
    @Override
    public void getUserLiveInfo() {
        getView().showProgressDialog();
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();

        Api.addNetWork(apiService.getUserLiveInfo(mParamsMap), new IDataObserver<BaseBean<UserLiveInfoBean>>(getView()) {
            @Override
            protected void onSuccess(BaseBean<UserLiveInfoBean> mResultData) {
                // Only a reply with data reaches onUserLiveInfoSuccess; otherwise the view gets no
                // callback.
                if (mResultData.getData() != null) {
                    MineLivePresenter.this.getView().onUserLiveInfoSuccess(mResultData.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                MineLivePresenter.this.hideProgressDialog();
            }
        });
    }

    /**
     * @desc : 获取个人直播间中各数值
     */
    @Override
    public void getMineLiveData(String roomId, String liveId) {
        // No progress dialog is opened here, but onComplete still closes one.
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();

        mParamsMap.put("live_id", liveId);
        mParamsMap.put("room_id", roomId);

        // Fetches the close-detail figures for the given live and room ids, which the view
        // receives through onLiveCloseDetailSuccess.
        Api.addNetWork(apiService.getLiveCloseDetail(mParamsMap), new IDataObserver<BaseBean<LiveCloseDetialBen>>(getView()) {
            @Override
            protected void onSuccess(BaseBean<LiveCloseDetialBen> mResultData) {
                if (mResultData.getData() != null) {
                    MineLivePresenter.this.getView().onLiveCloseDetailSuccess(mResultData.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                MineLivePresenter.this.hideProgressDialog();
            }
        });
    }

    /**
     * @desc : 保存直播视频
     */
    @Override
    public void saveLiveStreaming(String liveId) {
        getView().showProgressDialog();
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();

        mParamsMap.put("live_id", liveId);

        Api.addNetWork(apiService.saveLiveStreaming(mParamsMap), new IDataObserver<BaseBean>(getView()) {
            @Override
            protected void onSuccess(BaseBean mResultData) {
                // Success is reported only if the reply carries data, even though the view
                // callback takes none. A reply without data gets no callback at all.
                if (mResultData.getData() != null) {
                    MineLivePresenter.this.getView().onSaveStreamingSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error is logged after the base observer has handled it.
                HLogUtil.e(e.toString());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                MineLivePresenter.this.hideProgressDialog();
            }
        });
    }

    /**
     * @desc : 获取直播详情信息
     */
    @Override
    public void getLiveDetailInfo(String roomId) {
        getView().showProgressDialog();
        HashMap<String, String> mParamsMap = RequestParamsUtil.getDefaultRequestBean();

        String user_id = SPUtil.getStringForDefault("userId");
        // With no stored user id, user_id is sent as "0". With a stored id, this method adds no
        // user_id itself.
        if (StringUtils.isEmpty(user_id)) {
            mParamsMap.put("user_id", "0");
        }

        // Only room_id identifies the room here. Unlike the viewer screen's getLiveDetailInfo, no
        // live_id is sent.
        mParamsMap.put("room_id", roomId);

        Api.addNetWork(apiService.getLiveDetailData(mParamsMap), new IDataObserver<BaseBean<LiveDetailData>>(getView()) {
            @Override
            protected void onSuccess(BaseBean<LiveDetailData> mResultData) {
                if (mResultData.getData() != null) {
                    MineLivePresenter.this.getView().onLiveDetailDataSuccess(mResultData.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                MineLivePresenter.this.hideProgressDialog();
            }
        });
    }
}
