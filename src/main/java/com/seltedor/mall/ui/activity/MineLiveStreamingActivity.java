package com.seltedor.mall.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.seltedor.mall.adapter.LiveChatListAdapter;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.MineLiveStreamingContract;
import com.seltedor.mall.model.bean.ChatMessageItemBean;
import com.seltedor.mall.model.bean.LiveDetailData;
import com.seltedor.mall.model.bean.ProductListBean;
import com.seltedor.mall.model.bean.ShareBean;
import com.seltedor.mall.model.retrofit.net.LiveChatSocket;
import com.seltedor.mall.model.rxbus.IEvent;
import com.seltedor.mall.model.rxbus.Subscribe;
import com.seltedor.mall.model.rxbus.event.LiveAddRecommenEvent;
import com.seltedor.mall.presenter.MineLiveStreamingPresenter;
import com.seltedor.mall.ui.view.LiveAddCommentPop;
import com.seltedor.mall.ui.view.LiveRecommendProductPopup;
import com.seltedor.mall.ui.view.SharePopupView;
import com.seltedor.mall.utils.CameraConfig;
import com.seltedor.mall.utils.ImageUtil;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;

/**
 * The anchor's live room: pushes the camera to the room's publish address ("publishUrl" extra),
 * shows the room, its viewers and chat, lets the anchor talk, pick the goods shown to the viewers,
 * share the room and close the live (then MineLiveActivity shows its figures).
 */
public class MineLiveStreamingActivity extends BaseRxDisposableActivity<MineLiveStreamingActivity, MineLiveStreamingPresenter> implements MineLiveStreamingContract.IMineLiveStreaming, StreamingStateChangedListener, LiveChatSocket.OnChatMessageListener {
    @BindView(R.id.recyclerViewChatList)
    RecyclerView recyclerViewChatList;
    @BindView(R.id.imgUserPic)
    ImageView imgUserPic;
    @BindView(R.id.textViewUserName)
    TextView textViewUserName;
    @BindView(R.id.textViewRoomPeoples)
    TextView textViewRoomPeoples;
    @BindView(R.id.textViewLiveCode)
    TextView textViewLiveCode;
    @BindView(R.id.imgProductPic)
    ImageView imgProductPic;
    @BindView(R.id.textViewProductTitle)
    TextView textViewProductTitle;
    @BindView(R.id.imgCloseProduct)
    ImageView imgCloseProduct;
    @BindView(R.id.relProduct)
    RelativeLayout relProduct;
    @BindView(R.id.imgViewShopCar)
    ImageView imgViewShopCar;
    @BindView(R.id.textViewCartCount)
    TextView textViewCartCount;
    @BindView(R.id.imgCameraChange)
    ImageView imgCameraChange;
    @BindView(R.id.relBottomOption)
    RelativeLayout relBottomOption;
    @BindView(R.id.imgShareLiveLink)
    ImageView imgShareLiveLink;
    @BindView(R.id.textViewClose)
    TextView textViewClose;
    @BindView(R.id.imgFaceChange)
    ImageView imgFaceChange;
    @BindView(R.id.relStreaming)
    RelativeLayout relStreaming;
    @BindView(R.id.textViewProductPrice)
    TextView textViewProductPrice;
    private String publishUrl;
    private String roomId;
    /**
     * This connection's id on the chat channel; null until the channel says it.
     */
    private String clientId;
    private LiveDetailData liveDetailData;
    private CameraConfig cameraConfig;
    private MediaStreamingManager mediaStreamingManager;
    private LiveChatSocket liveChatSocket;
    private LiveChatListAdapter liveChatListAdapter;
    private LiveRecommendProductPopup liveRecommendProductPopup;
    private int roomPeoples;

    @Override
    protected void initData() {
        publishUrl = getIntent().getStringExtra("publishUrl");
        roomId = getIntent().getStringExtra("roomId");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_mine_live_streaming;
    }

    @Override
    protected void initView() {
        liveChatListAdapter = new LiveChatListAdapter();
        recyclerViewChatList.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewChatList.setAdapter(liveChatListAdapter);
        textViewRoomPeoples.setText(roomPeoples + "人观看");

        cameraConfig = new CameraConfig();
        cameraConfig.mFrontFacing = true;
        cameraConfig.mIsFaceBeautyEnabled = true;
        cameraConfig.mSizeLevel = CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM;
        cameraConfig.mSizeRatio = CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9;
        CameraStreamingSetting setting = new CameraStreamingSetting()
                .setCameraFacingId(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)
                .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY)
                .setCameraPrvSizeLevel(cameraConfig.mSizeLevel)
                .setCameraPrvSizeRatio(cameraConfig.mSizeRatio);
        imgFaceChange.setSelected(cameraConfig.mIsFaceBeautyEnabled);
        mediaStreamingManager = new MediaStreamingManager(mContext, relStreaming);
        mediaStreamingManager.setStreamingStateListener(this);
        mediaStreamingManager.prepare(setting, new StreamingProfile().setPublishUrl(publishUrl));

        mPresenter.getLiveDetailInfo(roomId);
        mPresenter.getMineRecommendProduct(1);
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
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mediaStreamingManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mediaStreamingManager.pause();
    }

    @Override
    protected void onDestroy() {
        mediaStreamingManager.destroy();
        liveChatSocket.close();
        super.onDestroy();
    }

    @Override
    public void onStateChanged(StreamingState state, Object extra) {
        if (state == StreamingState.READY) {
            mediaStreamingManager.startStreaming();
        } else if (state == StreamingState.IOERROR) {
            ToastUitls.show("推流失败，请检查网络");
        }
    }

    @OnClick(R.id.imgCloseProduct)
    void clickCloseProduct() {
        relProduct.setVisibility(View.GONE);
    }

    @OnClick(R.id.imgViewShopCar)
    void clickRecommendProduct() {
        if (liveRecommendProductPopup == null) {
            liveRecommendProductPopup = new LiveRecommendProductPopup(mContext);
        }
        new XPopup.Builder(mContext).asCustom(liveRecommendProductPopup).show();
        mPresenter.getMineRecommendProduct(1);
    }

    @OnClick(R.id.imgCameraChange)
    void clickCameraSwitch() {
        cameraConfig.mFrontFacing = !cameraConfig.mFrontFacing;
        mediaStreamingManager.switchCamera();
    }

    @OnClick(R.id.imgFaceChange)
    void changeFaceState() {
        cameraConfig.mIsFaceBeautyEnabled = !cameraConfig.mIsFaceBeautyEnabled;
        mediaStreamingManager.setVideoFilterType(cameraConfig.mIsFaceBeautyEnabled
                ? CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY
                : CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);
        imgFaceChange.setSelected(cameraConfig.mIsFaceBeautyEnabled);
    }

    @OnClick(R.id.imgShareLiveLink)
    void clickShare() {
        if (liveDetailData != null) {
            ShareBean mShareBean = new ShareBean();
            mShareBean.des = liveDetailData.share_centent;
            mShareBean.title = liveDetailData.share_title;
            mShareBean.imgUrl = liveDetailData.share_img_url;
            mShareBean.link = liveDetailData.share_url;
            mShareBean.copyLinkInfo = liveDetailData.copy_url;
            mShareBean.isShareCopyLink = true;
            new XPopup.Builder(mContext).asCustom(new SharePopupView(this, mShareBean)).show();
        }
    }

    @OnClick(R.id.textViewClose)
    void clickCloseLiveing() {
        mediaStreamingManager.stopStreaming();
        Intent intent = new Intent(mContext, MineLiveActivity.class);
        intent.putExtra("targetPage", 1);
        intent.putExtra("liveId", liveDetailData == null ? "" : liveDetailData.live_id);
        intent.putExtra("roomId", roomId);
        startActivity(intent);
        finish();
    }

    void clickAddComment() {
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
    private void joinChatRoom() {
        if (clientId != null && liveDetailData != null) {
            mPresenter.joinChatRoom(liveDetailData.live_id, roomId, clientId);
        }
    }

    @Override
    public void onChatMessage(ChatMessageItemBean message) {
        if ("init".equals(message.type)) {
            clientId = message.client_id;
            joinChatRoom();
        } else if ("goods".equals(message.type)) {
            relProduct.setVisibility(message.is_show == 1 ? View.VISIBLE : View.GONE);
            ImageUtil.with(mContext, message.goods_thumb, imgProductPic);
            textViewProductTitle.setText(message.goods_name);
            textViewProductPrice.setText("￥" + message.shop_price);
        } else {
            if ("login".equals(message.type)) {
                textViewRoomPeoples.setText(++roomPeoples + "人观看");
            }
            liveChatListAdapter.getList().add(message);
            liveChatListAdapter.notifyItemInserted(liveChatListAdapter.getItemCount() - 1);
            recyclerViewChatList.scrollToPosition(liveChatListAdapter.getItemCount() - 1);
        }
    }

    @Subscribe
    public void MainEvent(IEvent event) {
        if (event instanceof LiveAddRecommenEvent) {
            mPresenter.getMineRecommendProduct(1);
        }
    }

    @Override
    public void onLiveDetailDataSuccess(LiveDetailData result) {
        liveDetailData = result;
        ImageUtil.withCircle(mContext, result.other, imgUserPic, R.drawable.mine_live_default_pic);
        textViewUserName.setText(StringUtils.checkEmpty(result.nick_name));
        textViewLiveCode.setText(getText(R.string.user_live_id_title));
        textViewLiveCode.append(StringUtils.checkEmpty(result.room_id));
        joinChatRoom();
    }

    @Override
    public void onMineRecommendProduct(ProductListBean result) {
        textViewCartCount.setText(String.valueOf(result.total));
        if (liveRecommendProductPopup != null) {
            liveRecommendProductPopup.setList(result.list);
        }
    }

    @Override
    public void onJoinChatRoomSuccess() {

    }
}
