/*
 * Application entry point that sets up shared state and third-party SDKs once per process.
 * attachBaseContext installs MultiDex, and the Android lifecycle runs it before onCreate. onCreate
 * then stores the instance in a static field, gives the preference and alert utilities their
 * context, and registers WeChat, Umeng analytics and Umeng share platforms. The static getters let
 * code without a Context reach resources through that stored instance.
 */
package com.seltedor.mall;

import android.content.Context;
import android.content.Intent;

import androidx.multidex.MultiDex;

import com.seltedor.mall.utils.AlertUtils;
import com.seltedor.mall.utils.SharePreUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.uuzuche.lib_zxing.ZApplication;

public class KernelApplication extends ZApplication {

    private Intent mServiceIntent;
    private boolean mIsServiceAlive;
    private IWXAPI api;
    private static KernelApplication mInstance;

    public void onCreate() {
        super.onCreate();
        // Stored first so that getAppContext and getAppString work for any code reached from the
        // SDK setup that follows.
        mInstance = this;
        SharePreUtils.initContext(this);
        AlertUtils.setContext(this);
        WXAPIFactory.createWXAPI(this, null).registerApp(Constants.APP_ID);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng"
                , UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY","YOUR_WEIBO_APP_SECRET","http://sns.whalecloud.com");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID","YOUR_QQ_APP_KEY");
        UMConfigure.setLogEnabled(true);
        // Share config that requires authorisation before user info is fetched, applied to the
        // app-wide UMShareAPI instance.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
    }


    /**
     * 获取ApplicationContext
     */
    public static Context getAppContext() {
        // If onCreate has not stored an instance yet, this builds one and runs onCreate by hand,
        // then returns it.
        if (mInstance == null) {
            mInstance = new KernelApplication();
            mInstance.onCreate();
            return mInstance;
        } else {
            return mInstance;
        }
    }

    /**
     * 获取String资源
     *
     * @param resourcesId 资源ID
     * @return 对应的字符串
     */
    public static String getAppString(int resourcesId) {
        // Depends on mInstance having been set by onCreate or getAppContext; called before either,
        // it throws NullPointerException.
        return mInstance.getString(resourcesId);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
