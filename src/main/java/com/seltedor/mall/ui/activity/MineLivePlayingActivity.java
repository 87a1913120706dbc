/*
 * Runs the viewer's side of a live room. initData reads the intent extras, and initView sets up
 * the player and asks the presenter for the room state. onLiveState then picks replay, live or
 * ended. It always requests the live's detail, and the detail callback either starts playback or
 * fills the error view. Chat sending and leaving rely on the inherited clientId and do nothing
 * while it is null.
 */
package com.seltedor.mall.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.seltedor.mall.Constants;
import com.seltedor.mall.R;
import com.seltedor.mall.contract.MineLivePlayingContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.LiveDetailData;
import com.seltedor.mall.model.bean.LiveHistoryCommentData;
import com.seltedor.mall.model.bean.ProductListBean;
import com.seltedor.mall.model.retrofit.net.LiveChatSocket;
import com.seltedor.mall.presenter.MineLivePlayingPresenter;
import com.seltedor.mall.ui.view.LiveAddCommentPop;
import com.seltedor.mall.ui.view.LiveRecommendProduct2Popup;
import com.seltedor.mall.utils.ImageUtil;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * A viewer's live room, opened from the live feed with "roomId", "anchorId", "liveId",
 * "view_num" and "historyStreamingUrl" (the replay, if any). A live room plays its live address
 * and joins the chat; a replay plays the replay; an ended or missing live shows the error view.
 * The viewer sees the anchor's goods, buys or adds them to the cart for this live, shares and
 * reports the live.
 */
public class MineLivePlayingActivity extends LiveRoomActivity<MineLivePlayingActivity, MineLivePlayingPresenter> implements MineLivePlayingContract.IMineLivePlaying {
    @BindView(R.id.textViewAddComment)
    TextView textViewAddComment;
    @BindView(R.id.minePLVideoView)
    PLVideoView minePLVideoView;
    @BindView(R.id.imgPayingOption)
    ImageView imgPayingOption;
    @BindView(R.id.relLivingError)
    RelativeLayout relLivingError;
    @BindView(R.id.imgPageBackground)
    ImageView imgPageBackground;
    @BindView(R.id.imageViewBackError)
    ImageView imageViewBackError;
    @BindView(R.id.textViewTitleError)
    TextView textViewTitleError;
    @BindView(R.id.imgUserPicError)
    ImageView imgUserPicError;
    @BindView(R.id.textViewUserNickName)
    TextView textViewUserNickName;
    @BindView(R.id.textViewUserNumber)
    TextView textViewUserNumber;
    @BindView(R.id.textViewOptionBottom)
    TextView textViewOptionBottom;
    @BindView(R.id.relVideoLoading)
    RelativeLayout relVideoLoading;
    @BindView(R.id.relVideo)
    RelativeLayout relVideo;
    @BindView(R.id.textViewUserErrorHint)
    TextView textViewUserErrorHint;
    @BindView(R.id.progressBarVideo)
    ContentLoadingProgressBar progressBarVideo;
    private String anchorId;
    private String liveId;
    /**
     * Left unchecked on purpose, because whether this string is empty is what selects replay mode.
     */
    private String historyStreamingUrl;
    private LiveRecommendProduct2Popup liveRecommendProduct2Popup;

    @Override
    protected void initData() {
        roomId = StringUtils.checkEmpty(getIntent().getStringExtra("roomId"));
        anchorId = StringUtils.checkEmpty(getIntent().getStringExtra("anchorId"));
        liveId = StringUtils.checkEmpty(getIntent().getStringExtra("liveId"));
        historyStreamingUrl = getIntent().getStringExtra("historyStreamingUrl");
        // A missing or non-numeric "view_num" gives 0, since Integer.parseInt throws
        // NumberFormatException for null as well: "12" gives 12, "abc" gives 0.
        try {
            roomPeoples = Integer.parseInt(getIntent().getStringExtra("view_num"));
        } catch (NumberFormatException e) {
            roomPeoples = 0;
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_mine_live_playing;
    }

    @Override
    protected void initView() {
        super.initView();
        // The player shows relVideoLoading while it buffers.
        minePLVideoView.setBufferingIndicator(relVideoLoading);
        // Every error code shows the same toast.
        minePLVideoView.setOnErrorListener(new PLOnErrorListener() {
            @Override
            public boolean onError(int errorCode) {
                ToastUitls.show("视频加载失败");
                return true;
            }
        });
        // The room state is the first request; the detail, the history and the chat all follow
        // from onLiveState.
        mPresenter.getLiveRoomState(roomId);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected MineLivePlayingPresenter createPresenter() {
        return new MineLivePlayingPresenter();
    }

    /**
     * A replay is any entry opened with a non-empty "historyStreamingUrl", whatever the room state
     * says.
     */
    private boolean isReplay() {
        return !StringUtils.isEmpty(historyStreamingUrl);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaves the chat while the presenter can still send the request.
        if (isFinishing() && clientId != null) {
            mPresenter.closeSocketClient(liveId, roomId, clientId);
        }
    }

    @Override
    protected void onDestroy() {
        // Playback stops before the base teardown runs.
        minePLVideoView.stopPlayback();
        super.onDestroy();
    }

    /**
     * Three cases: a replay hides the comment field and loads the history without a chat socket; a
     * live room that reports success loads the history and opens the socket; anything else shows
     * the error view with the server message, or the fallback text when that message is empty. The
     * error view is made visible here, before the detail response arrives, because
     * onLiveDetailDataSuccess branches on that visibility.
     */
    @Override
    public void onLiveState(BaseBean result) {
        hideProgressDialog();
        mPresenter.getLiveDetailInfo(roomId, liveId);
        if (isReplay()) {
            textViewAddComment.setVisibility(View.GONE);
            mPresenter.getLiveHistoryCommendList(liveId);
        } else if (result.isSuccess()) {
            mPresenter.getLiveHistoryCommendList(liveId);
            liveChatSocket = new LiveChatSocket(this);
        } else {
            relLivingError.setVisibility(View.VISIBLE);
            textViewUserErrorHint.setText(StringUtils.isEmpty(result.msg) ? "直播已结束" : result.msg);
        }
    }

    @Override
    public void onLiveDetailDataSuccess(LiveDetailData result) {
        super.onLiveDetailDataSuccess(result);
        // A visible error view means the live is over, so the anchor's card is shown instead of
        // the video.
        if (relLivingError.getVisibility() == View.VISIBLE) {
            ImageUtil.withCircle(mContext, result.other, imgUserPicError, R.drawable.mine_live_default_pic);
            if (!StringUtils.isEmpty(result.other)) {
                // The blurred avatar is used as the page background only when an avatar address
                // exists.
                Glide.with(this).load(result.other).bitmapTransform(new BlurTransformation(this, 25, 8)).into(imgPageBackground);
            }
            textViewUserNickName.setText(StringUtils.checkEmpty(result.nick_name));
            // Copies whatever textViewLiveCode shows after the base handler has run.
            textViewUserNumber.setText(textViewLiveCode.getText());
        } else {
            // A replay plays the history address even when the detail carries a live address.
            minePLVideoView.setVideoPath(isReplay() ? historyStreamingUrl : result.rtmp);
            minePLVideoView.start();
        }
    }

    @Override
    public void onLiveHistoryComment(LiveHistoryCommentData result) {
        if (result.getList() != null) {
            // History goes in at index 0, so it comes before any messages already received. With 2
            // live messages and 5 history entries the list holds 7, and the view scrolls to
            // position 6.
            liveChatListAdapter.getList().addAll(0, result.getList());
            liveChatListAdapter.notifyDataSetChanged();
            recyclerViewChatList.scrollToPosition(liveChatListAdapter.getItemCount() - 1);
        }
    }

    @Override
    void joinChatRoom() {
        // The viewer already has liveId from the intent, so it can join without waiting for the
        // detail.
        mPresenter.joinChatRoom(liveId, roomId, clientId);
    }

    @Override
    public void onMineRecommendProduct(ProductListBean result) {
        // The goods count is shown even when the popup has never been opened.
        textViewCartCount.setText(String.valueOf(result.total));
        // The list is passed on only to a popup that exists and only when a list came back.
        if (liveRecommendProduct2Popup != null && result.list != null) {
            liveRecommendProduct2Popup.setList(result.list);
        }
    }

    @OnClick(R.id.relProduct)
    void clickProduct() {
        Bundle bundle = new Bundle();
        // productId is the inherited field of the product shown in the room; this live's id goes
        // along with it.
        bundle.putString(Constants.STRING_BUNDLE_KEY, productId);
        bundle.putString("live_id", liveId);
        goActivity(bundle, GoodsDetailActivity.class);
    }

    @OnClick(R.id.imgViewShopCar)
    void clickRecommendProduct() {
        // The popup is built once and reused, and each opening fetches page 1 for this anchor
        // again.
        if (liveRecommendProduct2Popup == null) {
            liveRecommendProduct2Popup = new LiveRecommendProduct2Popup(mContext, liveId);
        }
        new XPopup.Builder(mContext).asCustom(liveRecommendProduct2Popup).show();
        mPresenter.getMineRecommendProduct(1, anchorId);
    }

    @OnClick(R.id.imgPayingOption)
    void clickPaying() {
        // Users with no stored userId go to login instead of the cart.
        goActivity(null, StringUtils.isEmpty(SPUtil.getStringForDefault("userId")) ? LoginActivity.class : ShopCarActivity.class);
    }

    @OnClick(R.id.textViewClose)
    void clickCloseLiveing() {
        finish();
    }

    @OnClick(R.id.textViewAddComment)
    void clickAddComment() {
        // With no clientId the tap is ignored, and no popup is shown.
        if (clientId == null) {
            return;
        }
        final LiveAddCommentPop liveAddCommentPop = new LiveAddCommentPop(mContext);
        liveAddCommentPop.setOnConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The comment text is read when the user confirms, not when the popup opens.
                mPresenter.sendChatMsg(liveAddCommentPop.getCommentInfo(), liveId, roomId, clientId);
            }
        });
        new XPopup.Builder(mContext).asCustom(liveAddCommentPop).show();
    }

    @OnClick({R.id.imageViewBackError, R.id.textViewOptionBottom})
    void clickClosePage() {
        finish();
    }

    @OnClick(R.id.imgReport)
    void clickAddReport() {
        // Reporting needs a stored userId; without one the user is sent to login.
        if (StringUtils.isEmpty(SPUtil.getStringForDefault("userId"))) {
            goActivity(null, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("liveId", liveId);
        bundle.putString("anchorId", anchorId);
        goActivity(bundle, LiveAddReportActivity.class);
    }
}
