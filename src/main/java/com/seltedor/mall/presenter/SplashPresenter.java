package com.seltedor.mall.presenter;

import com.seltedor.mall.KernelApplication;
import com.seltedor.mall.contract.SplashContract;
import com.seltedor.mall.ui.activity.SplashActivity;
import com.seltedor.mall.utils.AppConfig;

public class SplashPresenter extends BasePresenter<SplashActivity> implements SplashContract.ISplashPresenter {
    @Override
    public void isAppFirstRun() {
        // Unset (a first run) reads as true and sends the user to the guide; the "false" the guide
        // stores goes straight home.
        boolean mIsShowGuide = AppConfig.getInstance(KernelApplication.getAppContext()).getBoolean("app_user_guide_show");
        if (mIsShowGuide) {
            getView().goGuide();
        } else {
            getView().goHome();
        }
    }
}
