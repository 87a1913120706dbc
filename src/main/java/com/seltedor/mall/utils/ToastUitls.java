package com.seltedor.mall.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.seltedor.mall.KernelApplication;

/**
 * Short toasts on the application context. One Toast is reused, so a new message replaces the one
 * showing; null or empty messages are ignored.
 */
public final class ToastUitls {

    private static Toast sToast;

    public static void show(String msg) {
        shortShow(KernelApplication.getAppContext(), msg);
    }

    public static void shortShow(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (sToast == null) {
            // The application context keeps the reused Toast from holding on to an activity.
            sToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            // Reusing the Toast replaces the message on screen instead of queueing another toast.
            sToast.setText(msg);
        }
        sToast.show();
    }
}
