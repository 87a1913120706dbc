// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize; not served, and WeChat sign-in is a
// service that is not rebuilt here). Written from KernelApplication and the sign-in screen's use:
// it never makes up an account, it reports that the sign-in cannot be done.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Entry to the share platforms. There is no WeChat app here, so asking for a user's platform info
 * always ends in onError.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, 0, new IllegalStateException("WeChat sign-in cannot be done here (no WeChat app)"));
    }

    /**
     * No platform screen is ever opened, so no result belongs to this service.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
