/*
 * Entry screen that sets a transparent status bar and checks for stored consent. If no consent is
 * stored, it shows a modal agreement dialog, saves consent on accept and closes the app screen on
 * decline. Once consent exists, the presenter's isAppFirstRun picks the next screen through
 * goGuide, goHome or goLogin, and each of these finishes the splash.
 */
package com.seltedor.mall.ui.activity;

import android.graphics.Color;
import android.view.View;

import com.seltedor.mall.Constants;
import com.seltedor.mall.R;
import com.seltedor.mall.base.BaseRxDisposableActivity;
import com.seltedor.mall.contract.SplashContract;
import com.seltedor.mall.presenter.SplashPresenter;
import com.seltedor.mall.ui.widget.AgreementDialog;
import com.seltedor.mall.utils.SPUtil;
import com.seltedor.mall.utils.statusbar.Eyes;

/**
 * 启动页: asks once for consent to the service agreement and privacy policy, then the presenter
 * sends a first run to the guide and later runs to the home screen.
 */
public class SplashActivity extends BaseRxDisposableActivity<SplashActivity, SplashPresenter> implements SplashContract.ISplash {

    @Override
    protected void initData() {
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // Transparent status bar; the false flag is passed to Eyes as it stands.
        Eyes.setStatusBarLightMode(this, Color.TRANSPARENT, false);
    }

    @Override
    protected void initAction() {
        // Any stored value, not only true, skips the dialog. Only true is ever written here, on
        // accept.
        if (SPUtil.getObject(Constants.IS_AGREE_SERVICE_KEY, Constants.SP_AGREE_SERVICE, Boolean.class) != null) {
            mPresenter.isAppFirstRun();
            return;
        }
        AgreementDialog dialog = new AgreementDialog(this)
                .setTitleText("服务协议和隐私政策")
                .setSubtitleClickText("欢迎使用本应用！请您仔细阅读《服务协议》和《隐私政策》，同意后开始使用我们的服务。")
                .setLeftListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining closes the screen without saving, so the dialog shows again on
                        // the next launch.
                        finish();
                    }
                })
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Consent is stored before moving on, so the next launch skips the dialog.
                        SPUtil.putObject(Constants.IS_AGREE_SERVICE_KEY, true, Constants.SP_AGREE_SERVICE);
                        mPresenter.isAppFirstRun();
                    }
                });
        // Non-cancelable, so back or a tap outside cannot dismiss it without a choice.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void goGuide() {
        goActivity(null, GuideActivity.class);
        // Finishing the splash means back from the next screen does not return here.
        finish();
    }

    @Override
    public void goHome() {
        goActivity(null, MainActivity.class);
        finish();
    }

    @Override
    public void goLogin() {
        goActivity(null, LoginActivity.class);
        finish();
    }
}
