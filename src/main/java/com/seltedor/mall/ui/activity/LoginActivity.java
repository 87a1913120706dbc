/*
 * Runs two login paths through LoginPresenter. The first is phone plus SMS code, checked locally
 * before it is submitted. The second is WeChat authorisation through UMShareAPI: its openid is
 * submitted, and when the server reports no bound phone the user is sent to BindUsePhoneActivity.
 * A successful login stores the session in SPUtil, posts avatar and cart events, sets RESULT_OK
 * and leaves; a successful phone binding returns through onActivityResult and leaves the same way.
 * Every exit goes through leave, where targetPage decides whether MainActivity is brought back.
 */
package com.seltedor.mall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.LoginContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.LoginBean;
import com.seltedor.mall.model.rxbus.BusManager;
import com.seltedor.mall.model.rxbus.event.AddCarEvent;
import com.seltedor.mall.model.rxbus.event.UpdateAvatarEvent;
import com.seltedor.mall.presenter.LoginPresenter;
import com.seltedor.mall.ui.widget.TipPrivacyPolicyClickableSpan;
import com.seltedor.mall.ui.widget.TipServiceAgreementClickableSpan;
import com.seltedor.mall.utils.AlertUtils;
import com.seltedor.mall.utils.CountDownUtils;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 登录: phone and SMS code, or WeChat followed by binding a phone (BindUsePhoneActivity). Callers
 * start it for a result (RESULT_OK = logged in); started after a log-out (extra targetPage) it goes
 * on to MainActivity when it closes.
 */
public class LoginActivity extends BaseRxDisposableActivity<LoginActivity, LoginPresenter> implements LoginContract.ILogin {

    /**
     * Matches the BindUsePhoneActivity result in onActivityResult.
     */
    private static final int BIND_PHONE_REQUEST_CODE = 100;

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.editTextPhone)
    EditText editTextPhone;//手机号码
    @BindView(R.id.textViewPhoneCode)
    TextView textViewPhoneCode;//获取手机验证码
    @BindView(R.id.editTextPhoneCode)
    EditText editTextPhoneCode;//短信验证码
    @BindView(R.id.textViewAgreement)
    TextView textViewAgreement;//服务协议、隐私政策

    /**
     * Read in initData from the intent extra targetPage; false when the extra is absent.
     */
    private boolean targetPage;
    private CountDownUtils countDown;
    /** The WeChat user, handed to BindUsePhoneActivity. */
    private String openId, nickName, headimgurl;

    @Override
    protected void initData() {
        targetPage = getIntent().getBooleanExtra("targetPage", false);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        textViewTitle.setText("登录");
        String text = "登录即表示您已同意《服务协议》和《隐私政策》";
        SpannableString agreement = new SpannableString(text);
        // Each title is 6 characters including its brackets, hence the +6. Example: 《服务协议》 starts
        // at 9 and spans 9 to 15, and 《隐私政策》 spans 16 to 22.
        int service = text.indexOf("《服务协议》"), privacy = text.indexOf("《隐私政策》");
        agreement.setSpan(new TipServiceAgreementClickableSpan(), service, service + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.setSpan(new TipPrivacyPolicyClickableSpan(), privacy, privacy + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textViewAgreement.setText(agreement);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        textViewAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @OnClick(R.id.imageViewBack)
    void clickBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The back key and the back icon both go through leave instead of the default back
        // handling, so the return to MainActivity after a log-out also happens here.
        leave();
    }

    @OnClick(R.id.textViewPhoneCode)
    void clickPhoneCode() {
        String phone = editTextPhone.getText().toString().trim();
        // An empty number and an invalid number get separate messages; the code is requested only
        // when both checks pass.
        if (StringUtils.isEmpty(phone)) {
            AlertUtils.showMessage("请输入手机号码");
            return;
        }
        if (!StringUtils.isPhoneNumberValid(phone)) {
            AlertUtils.showMessage("请输入有效手机号码");
            return;
        }
        mPresenter.getPhoneCode(phone);
    }

    @OnClick(R.id.textViewSure)
    void clickSubmitLogin() {
        String phone = editTextPhone.getText().toString().trim();
        String code = editTextPhoneCode.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            AlertUtils.showMessage("请输入手机号码");
            return;
        }
        if (!StringUtils.isPhoneNumberValid(phone)) {
            AlertUtils.showMessage("请输入有效手机号码");
            return;
        }
        // The code is only checked for being non-empty; anything else about it is left to
        // submitLogin.
        if (StringUtils.isEmpty(code)) {
            AlertUtils.showMessage("请输入验证码");
            return;
        }
        mPresenter.submitLogin(phone, code);
    }

    /**
     * 微信登录: the openid from the WeChat authorisation logs in, or asks for a phone to bind.
     */
    @OnClick(R.id.textViewWeiXin)
    void clickWeiXin() {
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The WeChat profile is kept in fields because goBindPhone, called later through
                // the presenter, passes it on to BindUsePhoneActivity.
                openId = data.get("openid");
                nickName = data.get("name");
                headimgurl = data.get("iconurl");
                mPresenter.submitWeiXinLogin(openId);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastUitls.show("微信登录失败，请使用手机号登录");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastUitls.show("已取消微信登录");
            }
        });
    }

    @Override
    public void onPhoneCodeSuccess(BaseBean result) {
        // 60秒后才能重新获取
        textViewPhoneCode.setClickable(false);
        // The count runs 60 s with a tick each second. onTick shows whole seconds by integer
        // division, so 59400 ms left reads 59秒后重新获取.
        countDown = new CountDownUtils(60 * 1000, 1000, textViewPhoneCode) {
            @Override
            public void onTick(long millisUntilFinished) {
                textViewPhoneCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                textViewPhoneCode.setText("重新获取");
            }
        };
        countDown.start();
    }

    @Override
    public void onLoginSuccess(LoginBean result) {
        // A null result ends here with nothing stored and the screen left open.
        if (result == null) {
            return;
        }
        // The session values are saved under these keys before any event is posted, so anything
        // reacting to the events can already read them.
        SPUtil.putStringForDefault("userId", result.user_id);
        SPUtil.putStringForDefault("mt", result.mt);
        SPUtil.putStringForDefault("cookie", result.cookie.ECS_ID);
        SPUtil.putStringForDefault("route", result.cookie.route);
        SPUtil.putStringForDefault("userName", result.username);

        //更新个人信息
        BusManager.getBus().post(new UpdateAvatarEvent());
        //订单购物车
        BusManager.getBus().post(new AddCarEvent());

        // RESULT_OK must be set before leave finishes the activity, so that the caller receives
        // it.
        setResult(RESULT_OK);
        leave();
        // 首次登录填写邀请码
        if (result.is_first == 1) {
            // When is_first is 1, BindUserActivity is started after leave has already called
            // finish, so it opens as this screen closes.
            goActivity(null, BindUserActivity.class);
        }
    }

    @Override
    public void goBindPhone(LoginBean result) {
        // is_bind 1 counts as a normal login. A null result or any other value asks for a phone to
        // bind.
        if (result != null && result.is_bind == 1) {
            onLoginSuccess(result);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("openId", openId);
        bundle.putString("nickName", nickName);
        bundle.putString("headimgurl", headimgurl);
        // BindUsePhoneActivity's answer comes back to onActivityResult under
        // BIND_PHONE_REQUEST_CODE.
        goActivityForResult(bundle, BindUsePhoneActivity.class, BIND_PHONE_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also handed to UMShareAPI, which needs it to finish the WeChat
        // authorisation callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only a successful phone binding closes the screen; otherwise the user stays here and can
        // try again.
        if (requestCode == BIND_PHONE_REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            leave();
        }
    }

    /**
     * Closes; after a log-out MainActivity is shown again (brought back, or started when gone).
     */
    private void leave() {
        if (targetPage) {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task and removes
            // the activities above it; if there is none, a new one starts.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from updating the label after the screen is gone. countDown is
        // null if no code was ever requested.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }
}
