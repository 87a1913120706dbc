// Stand-in for Umeng's UMConfigure (com.umeng.commonsdk): an analytics service that reports over
// the network, which is not rebuilt here. Written from KernelApplication; it collects and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Start-up switches of the analytics service; here they have nothing to start.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    /**
     * Ignored; the library enables logging.
     */
    public static void setLogEnabled(boolean enabled) {
    }
}
