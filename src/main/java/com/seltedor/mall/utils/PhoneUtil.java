package com.seltedor.mall.utils;

import android.content.Context;

/**
 * Screen measures: dp to px, screen width and status-bar height.
 */
public final class PhoneUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The system's status_bar_height, or 0 when the system has none.
     */
    public static int getStatusBarHeight(Context context) {
        // Looked up by name in the android package. An id of 0 means the resource does not exist.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
