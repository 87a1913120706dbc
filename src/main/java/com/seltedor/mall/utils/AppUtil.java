/*
 * Looks up the app's own PackageInfo through the package manager and reads its version name,
 * turning a failed lookup into null, or into an empty version name.
 */
package com.seltedor.mall.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Reads the app's own package info.
 */
public final class AppUtil {

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Callers get null instead of the exception and must check for it.
            return null;
        }
    }
}
