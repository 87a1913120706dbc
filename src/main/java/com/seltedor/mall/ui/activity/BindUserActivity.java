/*
 * Screen for entering an invite code, looking up the user who owns it, and binding to that user.
 * clickSure checks that the trimmed code is not empty and asks the presenter for the recommending
 * user's info. onRecommendInfoSuccess stores that info and shows a popup whose confirm button asks
 * the presenter to bind the stored invite_code. onBindRecommondSuccess then returns the user's
 * name and picture to the caller with RESULT_OK. The "showButton" extra decides whether the user
 * may skip through the cancel text, which asks for confirmation first, or may only leave by the
 * back arrow.
 */
package com.seltedor.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.BindUserContract;
import com.seltedor.mall.model.bean.RecommendUserInfo;
import com.seltedor.mall.presenter.BindUserPresenter;
import com.seltedor.mall.ui.view.RecommondUserPopupView;
import com.seltedor.mall.utils.StringUtils;
import com.seltedor.mall.utils.ToastUitls;

/**
 * app绑定邀请码
 */
public class BindUserActivity extends BaseRxDisposableActivity<BindUserActivity, BindUserPresenter> implements BindUserContract.IBindUser {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.editTextCode)
    EditText editTextCode;
    @BindView(R.id.textViewCancel)
    TextView textViewCancel;
    @BindView(R.id.textViewSure)
    TextView textViewSure;


    /**
     * Stays true when the intent has no extras; then the skip text is shown and the back arrow
     * hidden.
     */
    private boolean showButtonCancle = true;
    /**
     * Latest looked-up recommender; both the bind call and the result intent read it, so it must
     * be set before binding.
     */
    private RecommendUserInfo recommendUserInfo;

    @Override
    protected void initData() {
        if (getIntent().getExtras() != null) {
            // When extras exist but lack "showButton", getBoolean returns false, so the skip text
            // is hidden.
            showButtonCancle = getIntent().getExtras().getBoolean("showButton");
        }
    }

    @OnClick({R.id.imageViewBack})
    void clickCancel() {
        finish();
    }

    @OnClick({R.id.textViewCancel})
    void clickGo() {
        // Skipping needs a second confirmation: only the confirm button finishes the screen, and
        // no cancel listener is given, so cancelling keeps the user here.
        new XPopup.Builder(mContext)
                .asConfirm(null, "还未绑定邀请码,确定跳过吗?",
                        "取消", "确认",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        }, null, false)
                .bindLayout(R.layout.app_link_phone_dialog)
                .show();
    }

    @OnClick({R.id.textViewSure})
    void clickSure() {
        // Trimmed so that a code of only spaces counts as empty and is rejected with a toast.
        String code = editTextCode.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            ToastUitls.show("请输入邀请码");
            return;
        }
        mPresenter.getRecommendInfo(code);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_bind_user;
    }

    @Override
    protected void initView() {
        textViewTitle.setText("请输入邀请码");

        // Shows exactly one exit: the back arrow when skipping is not allowed, otherwise the skip
        // text.
        if (!showButtonCancle) {
            textViewCancel.setVisibility(View.GONE);
            imageViewBack.setVisibility(View.VISIBLE);
        } else {
            imageViewBack.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected BindUserPresenter createPresenter() {
        return new BindUserPresenter();
    }

    @Override
    public void onRecommendInfoSuccess(RecommendUserInfo data) {
        recommendUserInfo = data;

        final RecommondUserPopupView recommondUserPopupView = new RecommondUserPopupView(this, data);
        recommondUserPopupView.setOnConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Reads the field rather than data, so if a second lookup finishes before the user
                // confirms, the newer code is bound.
                mPresenter.bindRecommendUser(recommendUserInfo.invite_code);
            }
        });

        new XPopup.Builder(mContext)
                .asCustom(recommondUserPopupView)
                .show();
    }

    @Override
    public void onBindRecommondSuccess() {
        Intent mIntent = new Intent();
        // The caller receives the nick_name as "userName" and the other field as "userPic".
        mIntent.putExtra("userName", recommendUserInfo.nick_name);
        mIntent.putExtra("userPic", recommendUserInfo.other);
        setResult(Activity.RESULT_OK, mIntent);
        finish();
    }
}
