// Stand-in for Umeng share's PlatformConfig (com.umeng.socialize; not served, and the share and
// sign-in services it configures are not rebuilt here). Written from KernelApplication.
package com.umeng.socialize;

/**
 * Keys of the share platforms; the stand-in talks to no platform, so it keeps none.
 */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
