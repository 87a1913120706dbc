package com.seltedor.mall.utils;

import android.util.Log;

/**
 * Logging with one fixed tag. Null messages (such as a Throwable's missing message) are logged as
 * "null" instead of throwing.
 */
public final class HLogUtil {

    /**
     * Every message from the app shares this tag, so filtering logcat on it shows them all.
     */
    private static final String TAG = "SeltedorMall";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
