/*
 * Splash screen contract: the presenter checks whether the app is running for the first time, and
 * the view offers three navigation targets for that result.
 */
package com.seltedor.mall.contract;

public interface SplashContract {

    interface ISplash extends BaseContract.IBase {

        /**
         * 首次进入app调转到介绍认识
         */
        void goGuide();

        /**
         * 直接进入主页
         */
        void goHome();

        /**
         * 去登录
         */
        void goLogin();
    }

    interface ISplashPresenter extends BaseContract.IBasePresenter {

        void isAppFirstRun();
    }
}
