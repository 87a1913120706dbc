// Stand-in for Umeng share's ShareAction (com.umeng.socialize; not served, and the WeChat share
// service is not rebuilt here). Written from SharePopupView: share() hands the content to nothing
// and reports onStart then onResult to its listener, so the app's flow after a share runs.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * One share to one platform, built by chaining.
 */
public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        // onError and onCancel are never called here, unlike in the library.
        if (listener != null) {
            listener.onStart(platform);
            listener.onResult(platform);
        }
    }
}
