package com.seltedor.mall.utils;

import android.content.Context;

/**
 * Second name of NetWorkUtil.isNetConnected, used by the home pages.
 */
public final class NetworkUtils {

    public static boolean isConnected(Context context) {
        // Any change to the connectivity rule belongs in NetWorkUtil.isNetConnected.
        return NetWorkUtil.isNetConnected(context);
    }
}
