package com.seltedor.mall.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.seltedor.mall.KernelApplication;

/**
 * Version and manifest meta-data of the app, read through the application context.
 */
public final class SystemUtils {

    public static int getVersionCode() {
        PackageInfo info = AppUtil.getPackageInfo(KernelApplication.getAppContext());
        // Returns 0 when the package info cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        return AppUtil.getVersionName(KernelApplication.getAppContext());
    }

    /**
     * The value of the application's &lt;meta-data&gt; named key, or null when it has none.
     */
    public static String getMetaData(String key) {
        Context context = KernelApplication.getAppContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The manifest parser stores numeric values as numbers, so String.valueOf gives their
            // text. A missing Bundle or key gives null.
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
