/*
 * Shows the user's live-streaming profile screen in one of two modes chosen by the intent extra
 * targetPage: the anchor home page (0) or a summary shown after a live ends (1). Each onResume
 * asks MineLivePresenter for the user's live info, and in mode 1 also for the closed live's data.
 * The presenter answers through the IMineLive callbacks, which fill the views and store
 * userLiveInfoBean and liveDetailData for later taps. The bottom button then routes by
 * anchor_status and is_live to the streaming, live creation or identity review screens. Coming
 * back from the last two with RESULT_OK fetches the info again.
 */
package com.seltedor.mall.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.MineLiveContract;
import com.seltedor.mall.model.bean.LiveCloseDetialBen;
import com.seltedor.mall.model.bean.LiveDetailData;
import com.seltedor.mall.model.bean.ShareBean;
import com.seltedor.mall.model.bean.UserLiveInfoBean;
import com.seltedor.mall.presenter.MineLivePresenter;
import com.seltedor.mall.ui.view.SharePopupView;
import com.seltedor.mall.utils.ImageUtil;
import com.seltedor.mall.utils.PermissionChecker;
import com.seltedor.mall.utils.PhoneUtil;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class MineLiveActivity extends BaseRxDisposableActivity<MineLiveActivity, MineLivePresenter> implements MineLiveContract.IMineLive {
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imgUserPic)
    ImageView imgUserPic;
    @BindView(R.id.textViewUserNickName)
    TextView textViewUserNickName;
    @BindView(R.id.textViewUserNumber)
    TextView textViewUserNumber;
    @BindView(R.id.textViewOptionTop)
    TextView textViewOptionTop;
    @BindView(R.id.textViewOptionBottom)
    TextView textViewOptionBottom;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewPeoples)
    TextView textViewPeoples;
    @BindView(R.id.textViewSession)
    TextView textViewSession;
    @BindView(R.id.textViewBuyTotal)
    TextView textViewBuyTotal;
    @BindView(R.id.linLiveData)
    LinearLayout linLiveData;
    @BindView(R.id.imgPageBackground)
    ImageView imgPageBackground;
    @BindView(R.id.textViewMiddleTitle)
    TextView textViewMiddleTitle;
    @BindView(R.id.linBottomOption)
    LinearLayout linBottomOption;
    private UserLiveInfoBean userLiveInfoBean;
    private LiveDetailData liveDetailData;
    /**
     * Page mode read in initView: 1 selects the end-of-live summary, and any other value the home
     * page. It stays 0 when the intent has no extras.
     */
    private int targetPage = 0;
    /**
     * Set only from the intent; used for the summary request and for saving the replay. It stays
     * null when the intent carries no extras.
     */
    private String liveId;
    /**
     * Room of the closed live, taken from the intent; onSaveStreamingSuccess uses it to refetch
     * details, not userLiveInfoBean.room_id.
     */
    private String roomId;


    @Override
    protected void initData() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_mine_live;
    }

    @Override
    protected void initView() {
        // With no extras, targetPage keeps 0 and liveId and roomId stay null, so the home page is
        // shown.
        if (getIntent().getExtras() != null) {
            //0:我的直播首页   1：直播结束时展示的页面
            targetPage = getIntent().getExtras().getInt("targetPage", 0);
            liveId = getIntent().getStringExtra("liveId");
            roomId = getIntent().getStringExtra("roomId");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from any pushed screen redraws the page from a fresh
        // reply.
        mPresenter.getUserLiveInfo();
        if (targetPage == 1) {
            mPresenter.getMineLiveData(roomId, liveId);
        }
    }

    @OnClick(R.id.imageViewBack)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.textViewOptionBottom)
    void clickOptionBottom() {
        if (targetPage == 1) {
            finish();
        } else {

            // Reads userLiveInfoBean, which only onUserLiveInfoSuccess sets, so the tap expects
            // that reply to have arrived. The final else covers every status other than 1 and 2,
            // such as 0.
            if (userLiveInfoBean.anchor_status == 1) {
                boolean isPermissionOK;
                PermissionChecker mPermissionChecker = new PermissionChecker(this);
                // Runtime permissions only exist from API 23, so below it isPermissionOK is true
                // without asking the checker.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !mPermissionChecker.checkPermission()) {//没有权限
                    isPermissionOK = false;
                } else {
                    isPermissionOK = true;
                }
                if (!isPermissionOK) {
                    ToastUitls.show("请开启相关权限");
                    return;
                }
                //进入主播页
                if (userLiveInfoBean.is_live == 1) {
                    //进入正在直播页
                    Intent intent = new Intent(mContext, MineLiveStreamingActivity.class);
                    // liveDetailData is filled by onLiveDetailDataSuccess, which is requested in
                    // onUserLiveInfoSuccess only when is_live is 1. A tap before that reply lands
                    // is ignored.
                    if (liveDetailData == null) {
                        return;
                    }
                    intent.putExtra("publishUrl", liveDetailData.rtmp_push);
                    intent.putExtra("roomId", userLiveInfoBean.room_id);
                    startActivity(intent);
                } else {
                    //创建直播页面
                    Bundle bundle = new Bundle();
                    bundle.putString("roomId", userLiveInfoBean.room_id);
                    // onActivityResult ignores this request code (2000), as it does 1000 for the
                    // review screen, and reacts to RESULT_OK only.
                    goActivityForResult(bundle, UserCreateLiveActivity.class, 2000);
                }
            } else if (userLiveInfoBean.anchor_status == 2) {
                //去审核页面
                goActivityForResult(null, UserIdCardAuthActivity.class, 1000);
            } else {
                //审核中请稍后重试
                ToastUitls.show("审核中 请稍后重试");
            }
        }
    }

    /**
     * The button is only made visible in mode 1, where liveId comes from the intent. Success comes
     * back through onSaveStreamingSuccess.
     */
    @OnClick(R.id.textViewOptionTop)
    void clickOptionTop() {
        //保存并分享录播
        mPresenter.saveLiveStreaming(liveId);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected MineLivePresenter createPresenter() {
        return new MineLivePresenter();
    }


    @Override
    public void onUserLiveInfoSuccess(UserLiveInfoBean liveInfoBean) {
        // Kept for clickOptionBottom, which routes on its anchor_status, is_live and room_id.
        userLiveInfoBean = liveInfoBean;
        //anchor_status 0待审核 1审核通过 2不通过 is_live 0没有 1正在直播中 sell_count商品售卖数 view_num 浏览量 show_num 直播场次
        linBottomOption.setVisibility(View.VISIBLE);
        // An empty other puts a default drawable in both the round 120dp avatar and the blurred
        // background. Otherwise the same image source feeds both views. BlurTransformation gets
        // radius 25 and sampling 8.
        if (StringUtils.isEmpty(liveInfoBean.other)) {
            ImageUtil.withRound(this, R.drawable.mine_live_default_pic, imgUserPic, PhoneUtil.dip2px(this, 120));
            Glide.with(this).load(R.drawable.mine_live_idcard_bg).bitmapTransform(new BlurTransformation(this, 25, 8)).into(imgPageBackground);
        } else {
            ImageUtil.withRound(this, liveInfoBean.other, imgUserPic, PhoneUtil.dip2px(this, 120));
            Glide.with(this).load(liveInfoBean.other).bitmapTransform(new BlurTransformation(this, 25, 8)).into(imgPageBackground);
        }
        textViewUserNickName.setText(StringUtils.checkEmpty(liveInfoBean.nick_name));
        // setText then append gives the label resource followed by the room id.
        textViewUserNumber.setText(getText(R.string.user_live_id_title));
        textViewUserNumber.append(StringUtils.checkEmpty(liveInfoBean.room_id));
        // The summary page shows the closed live's own figures (onLiveCloseDetailSuccess).
        if (targetPage != 1) {
            textViewPeoples.setText(StringUtils.checkEmpty(liveInfoBean.view_num));
            textViewSession.setText(StringUtils.checkEmpty(liveInfoBean.show_num));
            textViewBuyTotal.setText(StringUtils.checkEmpty(liveInfoBean.sell_count));
        }
        // In mode 1 the middle slot is relabelled as duration, because onLiveCloseDetailSuccess
        // writes the live's time into textViewSession.
        if (targetPage == 1) {
            textViewOptionTop.setVisibility(View.VISIBLE);
            textViewOptionBottom.setVisibility(View.VISIBLE);
            textViewOptionTop.setText("保存并分享录播");
            textViewOptionBottom.setText("关闭");
            linLiveData.setVisibility(View.VISIBLE);
            textViewMiddleTitle.setText("直播时长");
        } else {
            // Texts are set in sequence, so later checks win: with is_live 1 the button ends up
            // saying live in progress, whatever the status text was.
            if (liveInfoBean.anchor_status == 1) {
                //审核成功
                textViewOptionBottom.setText("创建直播");
                linLiveData.setVisibility(View.VISIBLE);
                textViewMiddleTitle.setText("直播场次");
            } else {
                textViewOptionBottom.setText(liveInfoBean.anchor_status == 0 ? "审核中" : "实名认证");
                linLiveData.setVisibility(View.INVISIBLE);
            }
            if (liveInfoBean.is_live == 1) {
                textViewOptionBottom.setText("直播中");
                // Fetches the current room's details so that clickOptionBottom can read the push
                // URL from liveDetailData.
                mPresenter.getLiveDetailInfo(userLiveInfoBean.room_id);
            }
        }
        if (liveInfoBean.is_active == 1) {

        } else {

        }
    }

    @Override
    public void onLiveCloseDetailSuccess(LiveCloseDetialBen liveCloseDetialBen) {
        // Unlike onUserLiveInfoSuccess, these values go in without checkEmpty.
        textViewPeoples.setText(liveCloseDetialBen.view_num);
        textViewBuyTotal.setText(liveCloseDetialBen.sale_total);
        textViewSession.setText(liveCloseDetialBen.time);
    }

    @Override
    public void onSaveStreamingSuccess() {
        //保存回放成功后 获取room_status的值为2时 弹出分享框
        mPresenter.getLiveDetailInfo(roomId);
    }

    @Override
    public void onLiveDetailDataSuccess(LiveDetailData liveDetailData) {
        // Stored on both paths that request details, the home page with a live running and the
        // post-save refetch. The popup depends only on room_status, not on which path asked.
        this.liveDetailData = liveDetailData;
        //保存回放成功后 获取room_status的值为2时 弹出分享框
        if (liveDetailData.room_status == 2) {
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts, and a cancel changes nothing. onResume runs after this and
        // requests the info again as well.
        if (resultCode == RESULT_OK) {
            //重新获取主播状态
            mPresenter.getUserLiveInfo();
        }
    }
}
