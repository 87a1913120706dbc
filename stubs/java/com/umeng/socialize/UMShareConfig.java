// Stand-in for Umeng share's UMShareConfig (com.umeng.socialize; not served, share and sign-in
// services are not rebuilt here). Written from KernelApplication.
package com.umeng.socialize;

/**
 * Options of the share service; nothing in the stand-in depends on them.
 */
public class UMShareConfig {

    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
