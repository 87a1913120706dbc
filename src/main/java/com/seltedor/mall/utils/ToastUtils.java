package com.seltedor.mall.utils;

/**
 * Second name of ToastUitls, used by the share popup.
 */
public final class ToastUtils {

    public static void show(String msg) {
        // Follows the same empty-message rule and uses the same shared Toast as ToastUitls.
        ToastUitls.show(msg);
    }
}
