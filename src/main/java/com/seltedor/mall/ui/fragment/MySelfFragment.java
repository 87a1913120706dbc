/*
 * Builds the account page: the user's name, avatar, balance and earnings figures, plus entry
 * points to order, fan, invite, address, invoice and web-page screens. Login state is derived from
 * the stored "userId", read in initData and read again after a login result. Whenever the page
 * becomes visible while logged in, the presenter fetches user info, and the result either fills
 * the views through setUserInfo or clears them and marks the user logged out. The fetched
 * UserInfoBean is kept in mUserInfoBean, which supplies the invite code for copying and for the
 * invite screen and takes avatar updates from UpdateAvatarEvent. Other presenter callbacks show a
 * dial confirmation for the contact phone and store an explanation tip.
 */
package com.seltedor.mall.ui.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.seltedor.mall.KernelApplication;
import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseRxDisposableFragment;
import com.seltedor.mall.contract.MyselfContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.MySelfTipBean;
import com.seltedor.mall.model.bean.UserInfoBean;
import com.seltedor.mall.model.rxbus.Subscribe;
import com.seltedor.mall.model.rxbus.event.UpdateAvatarEvent;
import com.seltedor.mall.presenter.MyselfPresenter;
import com.seltedor.mall.ui.activity.AddressManagerActivity;
import com.seltedor.mall.ui.activity.AppWebViewActivity;
import com.seltedor.mall.ui.activity.EarningsActivity;
import com.seltedor.mall.ui.activity.FansActivity;
import com.seltedor.mall.ui.activity.MineInviteLinkActivity;
import com.seltedor.mall.ui.activity.MineLiveActivity;
import com.seltedor.mall.ui.activity.MyOrderActivity;
import com.seltedor.mall.ui.activity.PromotionOrderListActivity;
import com.seltedor.mall.ui.activity.SetActivity;
import com.seltedor.mall.ui.activity.UserIdCardAuthActivity;
import com.seltedor.mall.ui.activity.UserInfoActivity;
import com.seltedor.mall.ui.activity.UserInvoiceManagerActivity;
import com.seltedor.mall.ui.activity.UserRedPacketActivity;
import com.seltedor.mall.ui.view.ArrowLayoutView;
import com.seltedor.mall.ui.view.TitleStatusBarView;
import com.seltedor.mall.utils.AlertUtils;
import com.seltedor.mall.utils.ImageUtil;
import com.seltedor.mall.utils.PermissionChecker;
import com.seltedor.mall.utils.PhoneUtil;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.mall.utils.StringUtils;

public class MySelfFragment extends BaseRxDisposableFragment<MySelfFragment, MyselfPresenter>
        implements MyselfContract.IMyself, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.titleView)
    TitleStatusBarView titleView;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.iv_query)
    ImageView ivQuery;
    @BindView(R.id.tv_earnings)
    TextView tvEarnings;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_balance_tag)
    TextView tvBalanceTag;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.iv_balance)
    ImageView ivBalance;
    @BindView(R.id.rl_balance)
    RelativeLayout rlBalance;
    @BindView(R.id.tv_no_earnings_tag)
    TextView tvNoEarningsTag;
    @BindView(R.id.tv_no_earnings)
    TextView tvNoEarnings;
    @BindView(R.id.rl_no_earnings)
    RelativeLayout rlNoEarnings;
    @BindView(R.id.tv_month_earnings_tag)
    TextView tvMonthEarningsTag;
    @BindView(R.id.tv_month_earnings)
    TextView tvMonthEarnings;
    @BindView(R.id.rl_month_earnings)
    RelativeLayout rlMonthEarnings;
    @BindView(R.id.ll_earnings)
    LinearLayout llEarnings;
    @BindView(R.id.rl_top_info_layout)
    RelativeLayout rlTopInfoLayout;
    @BindView(R.id.iv_vip)
    TextView tvVip;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_identify)
    TextView tvIdentify;

    @BindView(R.id.tv_setting)
    ImageView tvSetting;
    @BindView(R.id.tv_order_all)
    TextView tvOrderAll;
    @BindView(R.id.tv_order_dfh)
    TextView tvOrderDfh;
    @BindView(R.id.tv_order_dfk)
    TextView tvOrderDfk;
    @BindView(R.id.tv_order_dsh)
    TextView tvOrderDsh;
    @BindView(R.id.tv_order_finish)
    TextView tvOrderFinish;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.arrInvoiceManager)
    ArrowLayoutView arrInvoiceManager;
    @BindView(R.id.arr_receive_address)
    ArrowLayoutView arrReceiveAddress;
    @BindView(R.id.arrLinkMe)
    ArrowLayoutView arrLinkMe;
    @BindView(R.id.arrMineCamera)
    ArrowLayoutView arrMineCamera;
    @BindView(R.id.tv_other_order)
    TextView tvOtherOrder;
    @BindView(R.id.arrServiceAgreement)
    ArrowLayoutView arrServiceAgreement;
    @BindView(R.id.arrPrivacyPolicy)
    ArrowLayoutView arrPrivacyPolicy;
    @BindView(R.id.rl_info)
    RelativeLayout rl_info;
    @BindView(R.id.ll_earnings_info)
    LinearLayout llEarningsInfo;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.line10)
    View line10;
    @BindView(R.id.line11)
    View line11;
    private PermissionChecker mPermissionChecker;

    /**
     * onActivityResult compares the request code against this value to decide whether to reload
     * the login state.
     */
    public static final int GO_LOGIN_REQUEST_CODE = 0x0111;
    private String userName = "";
    private String userId = "";
    public String invite_code = "";
    public String mTip = "";
    /**
     * Gates the user-info request made when the page becomes visible. It is true only when a
     * non-empty user id is stored.
     */
    private boolean isLoginged = false;
    /**
     * The last user info returned by the server. It is null before the first successful response
     * and after a failed or empty one, and the invite copy and invite screen read it.
     */
    private UserInfoBean mUserInfoBean;
    @BindView(R.id.tv_invite_code)
    TextView tv_invite_code;

    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);
        // An empty stored id counts as logged out.
        userId = SPUtil.getStringForDefault("userId");
        if (StringUtils.isEmpty(userId)) {
            isLoginged = false;
        } else {
            isLoginged = true;
        }
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_my_self;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initAction() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This runs each time the page becomes visible, so logged-in users get fresh figures on
        // every return to the page. Logged-out users trigger no request and the views keep
        // whatever they last showed.
        if (isVisibleToUser) {
            // 执行当用户可见时的逻辑代码
            if (isLoginged) {
                mPresenter.getUserInfo();
            }
        }
    }

    @Override
    protected MyselfPresenter createPresenter() {
        return new MyselfPresenter();
    }

    private void clearUserInfo() {
        // Besides resetting the avatar, name and earnings views to their defaults, this also
        // clears the "sp_search_data" preference file.
        SPUtil.clearFile("sp_search_data");
        ivAvatar.setImageResource(R.drawable.icon_myself_avatar);
        tvIdentify.setText("");
        tvMonthEarnings.setText("0.00");
        tvNoEarnings.setText("0.00");
        userId = "";
        userName = "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to the login request reads the stored id again; any other result
        // leaves isLoginged unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == GO_LOGIN_REQUEST_CODE) {
                    userId = SPUtil.getStringForDefault("userId");
                    if (StringUtils.isEmpty(userId)) {
                        isLoginged = false;
                    } else {
                        isLoginged = true;
                    }
                }
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLinkPhoneSuccess(final String phone) {
        // The confirm dialog shows the number. Confirming uses ACTION_DIAL, which opens the dialer
        // prefilled with a tel: URI rather than placing the call.
        new XPopup.Builder(mContext)
                .asConfirm(null, phone,
                        "取消", "确认呼叫",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent("android.intent.action.DIAL",
                                        Uri.parse("tel:" + phone));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }, null, false)
                .bindLayout(R.layout.app_link_phone_dialog)
                .show();
    }

    @Override
    public void getUserInfoSuccess(BaseBean<UserInfoBean> bean) {
        // Cleared first, so an unsuccessful response leaves it null. Copying then does nothing and
        // the invite screen gets a null code.
        mUserInfoBean = null;
        if (bean.isSuccess()) {
            mUserInfoBean = bean.getData();
            // A successful reply without data is treated as logged out: the views are reset and
            // isLoginged turns false, so later visibility changes send no request.
            if (bean.getData() != null) {
                setUserInfo(bean.getData());
            } else {
                clearUserInfo();
                userId = "";
                mUserInfoBean = null;
                isLoginged = false;
            }
        }
    }

    @Override
    public void getUserTipSuccess(BaseBean<MySelfTipBean> bean) {
        if (bean.isSuccess()) {
            MySelfTipBean dataBean = bean.getData();
            // Only a non-empty tip replaces the stored one; otherwise the previous tip stays.
            if (dataBean != null && !TextUtils.isEmpty(dataBean.tip)) {
                mTip = dataBean.tip;
            }
        }
    }

    private void setUserInfo(UserInfoBean data) {
        if (data != null) {
            // The display name prefers nick_name, then user_name, else blank.
            if (!TextUtils.isEmpty(data.nick_name)) {
                tvIdentify.setText(data.nick_name);
            } else if (!TextUtils.isEmpty(data.user_name)) {
                // TextView applies its filters to setText as well, so a 20-character user_name
                // shows as its first 16. The filter stays on the view, so a later nick_name is cut
                // to 16 too.
                tvIdentify.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});//将输入字符限制在16以内
                tvIdentify.setText(data.user_name);
            } else {
                tvIdentify.setText("");
            }

            // The balance shows with a ¥ prefix, for example "¥12.50" for "12.50", and blank when
            // missing.
            if (!TextUtils.isEmpty(data.user_money)) {
                tvBalance.setText("¥" + data.user_money);
            } else {
                tvBalance.setText("");
            }

            // maybe fills tvNoEarnings and wait fills tvMonthEarnings. Each falls back to "0.00",
            // matching what clearUserInfo sets.
            if (!TextUtils.isEmpty(data.maybe)) {
                tvNoEarnings.setText(data.maybe);
            } else {
                tvNoEarnings.setText("0.00");
            }
            if (!TextUtils.isEmpty(data.wait)) {
                tvMonthEarnings.setText(data.wait);
            } else {
                tvMonthEarnings.setText("0.00");
            }
            // other holds the avatar image. When present it loads with a 64dp size converted to
            // pixels; otherwise the default avatar drawable is shown.
            if (TextUtils.isEmpty(data.other)) {
                ImageUtil.with(mContext, R.drawable.icon_myself_avatar, ivAvatar);
            } else {
                ImageUtil.withRound(mContext, data.other, ivAvatar, PhoneUtil.dip2px(mContext, 64.0F));
            }
        }
    }

    @OnClick({R.id.tv_setting, R.id.tv_order_all, R.id.tv_order_dfh, R.id.tv_order_dfk, R.id.tv_order_dsh,
            R.id.tv_order_finish, R.id.tv_fans, R.id.tv_invite, R.id.arrInvoiceManager, R.id.arrLinkMe, R.id.arr_receive_address,
            R.id.tv_other_order, R.id.rl_info, R.id.rl_balance, R.id.arrMineCamera, R.id.iv_query, R.id.tv_earnings,
            R.id.tv_copy, R.id.arrServiceAgreement, R.id.arrMineFace, R.id.arrPrivacyPolicy})
    public void onViewClicked(View view) {
        // Only the ids listed in @OnClick reach this switch.
        switch (view.getId()) {
            //地址管理
            case R.id.arr_receive_address:
                goActivity(null, AddressManagerActivity.class);
                break;
            //发票管理
            case R.id.arrInvoiceManager:
                goActivity(null, UserInvoiceManagerActivity.class);
                break;
            case R.id.tv_title:
                break;
            case R.id.iv_query:
                setExplainDialog(mTip);
                break;
            case R.id.rl_balance:
                goActivity(null, UserRedPacketActivity.class);
                break;
            case R.id.rl_info:
                goActivity(null, UserInfoActivity.class);
                break;
            case R.id.tv_setting:
                //设置
                goActivity(null, SetActivity.class);
                break;
            // The five order entries open the same MyOrderActivity and differ only in the
            // "int_bundle" value, 0 to 4.
            case R.id.tv_order_all: {
                Bundle bundle = new Bundle();
                bundle.putInt("int_bundle", 0);
                goActivity(bundle, MyOrderActivity.class);
                break;
            }
            case R.id.tv_order_dfk: {
                Bundle bundle = new Bundle();
                bundle.putInt("int_bundle", 1);
                goActivity(bundle, MyOrderActivity.class);
                break;
            }
            case R.id.tv_order_dfh: {
                Bundle bundle = new Bundle();
                bundle.putInt("int_bundle", 2);
                goActivity(bundle, MyOrderActivity.class);
                break;
            }
            case R.id.tv_order_dsh: {
                Bundle bundle = new Bundle();
                bundle.putInt("int_bundle", 3);
                goActivity(bundle, MyOrderActivity.class);
                break;
            }
            case R.id.tv_order_finish: {
                Bundle bundle = new Bundle();
                bundle.putInt("int_bundle", 4);
                goActivity(bundle, MyOrderActivity.class);
                break;
            }
            case R.id.arrLinkMe:
                // The number comes back asynchronously through onLinkPhoneSuccess, which shows the
                // dial dialog.
                mPresenter.getLinkPhone();
                break;
            case R.id.arrMineCamera:
                goActivity(null, MineLiveActivity.class);
                break;
            case R.id.tv_other_order: {
                Bundle bundle = new Bundle();
                bundle.putInt("int_bundle", 0);
                goActivity(bundle, PromotionOrderListActivity.class);
                break;
            }
            case R.id.tv_fans:
                goActivity(null, FansActivity.class);
                break;
            case R.id.arrMineFace:
                goActivity(null, UserIdCardAuthActivity.class);
                break;
            case R.id.tv_invite: {
                Bundle bundle = new Bundle();
                // The code is null when user info has not loaded, and the invite screen receives
                // it that way.
                bundle.putString("code", mUserInfoBean != null ? mUserInfoBean.invite_code : null);
                goActivity(bundle, MineInviteLinkActivity.class);
                break;
            }
            case R.id.tv_earnings:
                goActivity(null, EarningsActivity.class);
                break;
            case R.id.tv_copy:
                setCopyContent();
                break;
            case R.id.arrServiceAgreement: {
                // The agreement and privacy entries build their address from the H5Main string
                // resource plus a fixed article path that differs only in article_id, and open it
                // in AppWebViewActivity through the "url" extra.
                String h5Domain = KernelApplication.getAppString(R.string.H5Main);
                String servce = h5Domain + "h5spc/article.php?cat_id=-1&article_id=47";
                Intent mIntent = new Intent();
                mIntent.putExtra("url", servce);
                mIntent.setClass(mContext, AppWebViewActivity.class);
                startActivity(mIntent);
                break;
            }
            case R.id.arrPrivacyPolicy: {
                String h5Domain = KernelApplication.getAppString(R.string.H5Main);
                String server = h5Domain + "h5spc/article.php?cat_id=-1&article_id=48";
                Intent mIntent2 = new Intent();
                mIntent2.putExtra("url", server);
                mIntent2.setClass(mContext, AppWebViewActivity.class);
                startActivity(mIntent2);
                break;
            }
            default:
                break;
        }
    }

    private void setExplainDialog(String message) {
        // The text comes from the myself_earnings_explain string resource, and both button labels
        // are empty.
        new XPopup.Builder(mContext)
                .asConfirm("说明", getResources().getString(R.string.myself_earnings_explain), "", "", null,
                        new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        }, false).bindLayout(R.layout.dialog_explain_layout).show();
    }

    private void setCopyContent() {
        // nothing to copy before the user info has loaded
        if (mUserInfoBean == null) {
            return;
        }
        // Puts the invite code on the clipboard as plain text labelled "invite_code". The success
        // toast appears only when the clipboard service was obtained.
        ClipData mClipData = ClipData.newPlainText("invite_code", mUserInfoBean.invite_code);
        ClipboardManager cm = (ClipboardManager) KernelApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(mClipData);
            AlertUtils.showMessage("复制成功");
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Subscribe
    public void onRefreshAvatar(UpdateAvatarEvent event) {
        // A non-empty URL updates the cached bean and the avatar directly without a request. An
        // empty one falls back to fetching the whole user info again.
        if (!TextUtils.isEmpty(event.getAvatarUrl())) {
            if (mUserInfoBean != null) {
                mUserInfoBean.other = event.getAvatarUrl();
            }
            ImageUtil.withRound(mContext, event.getAvatarUrl(), ivAvatar, PhoneUtil.dip2px(mContext, 64.0F));
        } else {
            mPresenter.getUserInfo();
        }
    }
}
