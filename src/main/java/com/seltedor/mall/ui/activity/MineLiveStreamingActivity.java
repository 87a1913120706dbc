/*
 * Runs the anchor's side of a live room. initView sets up the camera, prepares
 * MediaStreamingManager on relStreaming with the publish address, asks for the live's detail and
 * the goods list, and opens the chat socket. Pushing starts only when the manager reports READY,
 * and resume, pause and destroy are passed on to it. Joining the chat and sending comments need
 * both the inherited clientId and liveDetailData, so both calls do nothing until each has a value.
 */
package com.seltedor.mall.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.seltedor.mall.R;
import com.seltedor.mall.contract.MineLiveStreamingContract;
import com.seltedor.mall.model.bean.LiveDetailData;
import com.seltedor.mall.model.bean.ProductListBean;
import com.seltedor.mall.model.retrofit.net.LiveChatSocket;
import com.seltedor.mall.model.rxbus.IEvent;
import com.seltedor.mall.model.rxbus.Subscribe;
import com.seltedor.mall.model.rxbus.event.LiveAddRecommenEvent;
import com.seltedor.mall.presenter.MineLiveStreamingPresenter;
import com.seltedor.mall.ui.view.LiveAddCommentPop;
import com.seltedor.mall.ui.view.LiveRecommendProductPopup;
import com.seltedor.mall.utils.CameraConfig;
import com.seltedor.mall.utils.ToastUitls;

/**
 * The anchor's live room: pushes the camera to the room's publish address ("publishUrl" extra),
 * shows the room, its viewers and chat, lets the anchor talk, pick the goods shown to the viewers,
 * share the room and close the live (then MineLiveActivity shows its figures).
 */
public class MineLiveStreamingActivity extends LiveRoomActivity<MineLiveStreamingActivity, MineLiveStreamingPresenter> implements MineLiveStreamingContract.IMineLiveStreaming, StreamingStateChangedListener {
    @BindView(R.id.imgCameraChange)
    ImageView imgCameraChange;
    @BindView(R.id.imgFaceChange)
    ImageView imgFaceChange;
    @BindView(R.id.relStreaming)
    RelativeLayout relStreaming;
    private String publishUrl;
    private CameraConfig cameraConfig;
    private MediaStreamingManager mediaStreamingManager;
    private LiveRecommendProductPopup liveRecommendProductPopup;

    @Override
    protected void initData() {
        publishUrl = getIntent().getStringExtra("publishUrl");
        // Unlike the viewer's room, roomId is not checked for empty and may be null.
        roomId = getIntent().getStringExtra("roomId");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_mine_live_streaming;
    }

    @Override
    protected void initView() {
        super.initView();
        cameraConfig = new CameraConfig();
        // Face beauty starts on, and imgFaceChange's selected state mirrors this flag.
        cameraConfig.mIsFaceBeautyEnabled = true;
        cameraConfig.mSizeLevel = CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM;
        cameraConfig.mSizeRatio = CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9;
        // Front camera, beauty filter, and the medium 16:9 preview size taken from cameraConfig.
        CameraStreamingSetting setting = new CameraStreamingSetting()
                .setCameraFacingId(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)
                .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY)
                .setCameraPrvSizeLevel(cameraConfig.mSizeLevel)
                .setCameraPrvSizeRatio(cameraConfig.mSizeRatio);
        imgFaceChange.setSelected(cameraConfig.mIsFaceBeautyEnabled);
        // The camera preview is drawn inside relStreaming.
        mediaStreamingManager = new MediaStreamingManager(mContext, relStreaming);
        mediaStreamingManager.setStreamingStateListener(this);
        // prepare only sets up the session; onStateChanged starts the push once the state is
        // READY.
        mediaStreamingManager.prepare(setting, new StreamingProfile().setPublishUrl(publishUrl));

        mPresenter.getLiveDetailInfo(roomId);
        mPresenter.getMineRecommendProduct(1);
        // The anchor opens the chat socket straight away, without waiting for a room state as the
        // viewer's room does.
        liveChatSocket = new LiveChatSocket(this);
    }

    @Override
    protected void initAction() {
        // The anchor talks through the same comment field as the viewers.
        findViewById(R.id.textViewAddComment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAddComment();
            }
        });
    }

    @Override
    protected MineLiveStreamingPresenter createPresenter() {
        return new MineLiveStreamingPresenter();
    }

    @Override
    protected boolean isRegisterEvent() {
        // Registering for events is what lets MainEvent receive LiveAddRecommenEvent.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera session follows the activity lifecycle: it resumes here and pauses in
        // onPause.
        mediaStreamingManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mediaStreamingManager.pause();
    }

    @Override
    protected void onDestroy() {
        // The streaming manager is destroyed before the base teardown runs.
        mediaStreamingManager.destroy();
        super.onDestroy();
    }

    @Override
    public void onStateChanged(StreamingState state, Object extra) {
        // Only READY and IOERROR are handled, and every other state is ignored.
        if (state == StreamingState.READY) {
            mediaStreamingManager.startStreaming();
        } else if (state == StreamingState.IOERROR) {
            ToastUitls.show("推流失败，请检查网络");
        }
    }

    @OnClick(R.id.imgViewShopCar)
    void clickRecommendProduct() {
        if (liveRecommendProductPopup == null) {
            liveRecommendProductPopup = new LiveRecommendProductPopup(mContext);
        }
        new XPopup.Builder(mContext).asCustom(liveRecommendProductPopup).show();
        // Each opening reloads page 1, so the popup shows the current goods.
        mPresenter.getMineRecommendProduct(1);
    }

    @OnClick(R.id.imgCameraChange)
    void clickCameraSwitch() {
        mediaStreamingManager.switchCamera();
    }

    @OnClick(R.id.imgFaceChange)
    void changeFaceState() {
        // One flag drives both the filter and the icon, which keeps them in step.
        cameraConfig.mIsFaceBeautyEnabled = !cameraConfig.mIsFaceBeautyEnabled;
        mediaStreamingManager.setVideoFilterType(cameraConfig.mIsFaceBeautyEnabled
                ? CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY
                : CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);
        imgFaceChange.setSelected(cameraConfig.mIsFaceBeautyEnabled);
    }

    @OnClick(R.id.textViewClose)
    void clickCloseLiveing() {
        // The push stops before the summary opens with "targetPage" 1. liveId is an empty string
        // if the detail never arrived.
        mediaStreamingManager.stopStreaming();
        Intent intent = new Intent(mContext, MineLiveActivity.class);
        intent.putExtra("targetPage", 1);
        intent.putExtra("liveId", liveDetailData == null ? "" : liveDetailData.live_id);
        intent.putExtra("roomId", roomId);
        startActivity(intent);
        finish();
    }

    void clickAddComment() {
        // Sending needs the live_id from the detail as well as the clientId.
        if (clientId == null || liveDetailData == null) {
            return;
        }
        final LiveAddCommentPop liveAddCommentPop = new LiveAddCommentPop(mContext);
        liveAddCommentPop.setOnConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                mPresenter.sendChatMsg(liveAddCommentPop.getCommentInfo(), liveDetailData.live_id, roomId, clientId);
            }
        });
        new XPopup.Builder(mContext).asCustom(liveAddCommentPop).show();
    }

    /**
     * Joins the room's chat once both the live and the channel's client id are known.
     */
    @Override
    void joinChatRoom() {
        if (clientId != null && liveDetailData != null) {
            mPresenter.joinChatRoom(liveDetailData.live_id, roomId, clientId);
        }
    }

    /**
     * Reloads the goods after a LiveAddRecommenEvent, the same way each popup opening does.
     */
    @Subscribe
    public void MainEvent(IEvent event) {
        if (event instanceof LiveAddRecommenEvent) {
            mPresenter.getMineRecommendProduct(1);
        }
    }

    @Override
    public void onLiveDetailDataSuccess(LiveDetailData result) {
        super.onLiveDetailDataSuccess(result);
        // Tries the join after the base handler has run, which covers the case where the clientId
        // was set before the detail arrived.
        joinChatRoom();
    }

    @Override
    public void onMineRecommendProduct(ProductListBean result) {
        textViewCartCount.setText(String.valueOf(result.total));
        // The list is passed on as returned, even when null, but only to a popup that has been
        // opened.
        if (liveRecommendProductPopup != null) {
            liveRecommendProductPopup.setList(result.list);
        }
    }
}
