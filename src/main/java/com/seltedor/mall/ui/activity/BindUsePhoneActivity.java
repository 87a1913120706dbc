/*
 * Links a phone number to a social-login account. openId, nickname and avatar URL come from the
 * intent, and the typed phone number and SMS code are checked before BindUsePhonePresenter is
 * asked to send a code or to bind. A bind is first sent with flag "0"; if the presenter then calls
 * onShowConfirmDialog, confirming resends it with "1", using the phone and code saved in fields at
 * submit time. On login success the session values are stored, refresh events are posted, and the
 * activity finishes with RESULT_OK, opening BindUserActivity first when is_first is 1.
 */
package com.seltedor.mall.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.BindUsePhoneContract;
import com.seltedor.mall.model.bean.BaseBean;
import com.seltedor.mall.model.bean.LoginBean;
import com.seltedor.mall.model.rxbus.BusManager;
import com.seltedor.mall.model.rxbus.event.AddCarEvent;
import com.seltedor.mall.model.rxbus.event.UpdateAvatarEvent;
import com.seltedor.mall.presenter.BindUsePhonePresenter;
import com.seltedor.mall.utils.AlertUtils;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.mall.utils.StringUtils;

/**
 * 绑定手机号
 */
public class BindUsePhoneActivity extends BaseRxDisposableActivity<BindUsePhoneActivity, BindUsePhonePresenter>
        implements BindUsePhoneContract.IBindUsePhone {
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;

    @BindView(R.id.editTextPhone)
    EditText editTextPhone;//手机号码
    @BindView(R.id.textViewPhoneCode)
    TextView textViewPhoneCode;//获取手机验证码
    @BindView(R.id.linCode)
    LinearLayout linCode;//验证码控件
    @BindView(R.id.editTextPhoneCode)
    EditText editTextPhoneCode;//短信验证码
    @BindView(R.id.textViewSure)
    TextView textViewSure;//绑定手机按钮


    /**
     * Read once in initData and passed unchanged to every bind call.
     */
    private String openId;
    private String nickName;
    private String headimgurl;

    /**
     * Kept in fields, not locals, so the confirm dialog resends exactly the values from the last
     * submit.
     */
    private String phone;
    private String code;

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        openId = bundle.getString("openId");
        nickName = bundle.getString("nickName");
        headimgurl = bundle.getString("headimgurl");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_bind_use_phone;
    }

    @Override
    protected void initView() {
        textViewTitle.setText("请关联您的手机号码");
    }

    @Override
    protected void initAction() {

    }

    @OnClick(R.id.imageViewBack)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.textViewPhoneCode)
    void clickPhoneCode() {
        String phoneCodeText = editTextPhone.getText().toString().trim();
        // Empty input is reported separately from a malformed number.
        if (StringUtils.isEmpty(phoneCodeText)) {
            AlertUtils.showMessage("请输入手机号码");
            return;
        }
        if (!StringUtils.isPhoneNumberValid(phoneCodeText)) {
            AlertUtils.showMessage("请输入有效手机号码");
            return;
        }
        mPresenter.getPhoneCode(phoneCodeText);
    }


    @OnClick(R.id.textViewSure)
    void clickSubmitLogin() {
        phone = editTextPhone.getText().toString().trim();
        code = editTextPhoneCode.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            AlertUtils.showMessage("请输入手机号码");
            return;
        }
        if (!StringUtils.isPhoneNumberValid(phone)) {
            AlertUtils.showMessage("请输入有效手机号码");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            AlertUtils.showMessage("请输入验证码");
            return;
        }

        //绑定手机
        mPresenter.bindUserPhone(phone, code, "weixin", "0", openId, nickName, headimgurl);
    }


    @Override
    protected BindUsePhonePresenter createPresenter() {
        return new BindUsePhonePresenter();
    }

    @Override
    public void onLoginSuccess(LoginBean mResultData) {
        // The cookie values come from the nested cookie object of the login result.
        SPUtil.putStringForDefault("userId",mResultData.user_id);
        SPUtil.putStringForDefault("mt",mResultData.mt);
        SPUtil.putStringForDefault("cookie",mResultData.cookie.ECS_ID);
        SPUtil.putStringForDefault("route",mResultData.cookie.route);
        SPUtil.putStringForDefault("userName",mResultData.username);

        //更新个人信息
        BusManager.getBus().post(new UpdateAvatarEvent());
        //订单购物车
        BusManager.getBus().post(new AddCarEvent());

        // BindUserActivity is started before this screen finishes, so first-time users land on it
        // rather than back at the caller.
        if (mResultData.is_first==1) {
            goActivity(null, BindUserActivity.class);
        }
        // RESULT_OK tells the caller that binding and login succeeded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPhoneCodeSuccess(BaseBean mResultData) {
        AlertUtils.showMessage("验证码已发送");
        // The button is only relabelled and marked selected; nothing here re-enables it.
        textViewPhoneCode.setText("已发送");
        textViewPhoneCode.setSelected(true);
    }

    @Override
    public void onShowConfirmDialog(String msg) {
        // The final false keeps the cancel button; cancelling has no listener, so no bind is sent.
        // A custom layout replaces the default dialog look.
        new XPopup.Builder(mContext).asConfirm(null, msg,
                "取消", "确认",
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        //确认绑定
                        mPresenter.bindUserPhone(phone, code, "weixin", "1", openId, nickName, headimgurl);
                    }
                }, null, false).bindLayout(R.layout.app_link_phone_dialog).show();
    }
}
