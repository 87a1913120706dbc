package com.seltedor.mall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.seltedor.mall.Constants;
import com.seltedor.mall.KernelApplication;

/**
 * Static SharedPreferences access. The "default" file is Constants.USER_SP_FILE_NAME and holds the
 * session (userId, mt, cookie, route, userName, shopCarCount...); named files hold Gson objects.
 */
public final class SPUtil {

    private static SharedPreferences prefs(String fileName) {
        // Looked up by name on each call. Android keeps one SharedPreferences instance per file
        // name.
        return KernelApplication.getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" for a missing key.
     */
    public static String getStringForDefault(String key) {
        // The "" default means callers need no null check.
        return prefs(Constants.USER_SP_FILE_NAME).getString(key, "");
    }

    public static void putStringForDefault(String key, String value) {
        // apply writes to disk in the background, but reads in this process see the value at once.
        prefs(Constants.USER_SP_FILE_NAME).edit().putString(key, value).apply();
    }

    public static boolean getBooleanForDefault(String key) {
        // Returns false when the key is missing.
        return prefs(Constants.USER_SP_FILE_NAME).getBoolean(key, false);
    }

    public static void putBooleanForDefault(String key, boolean value) {
        prefs(Constants.USER_SP_FILE_NAME).edit().putBoolean(key, value).apply();
    }

    /**
     * Stores obj as JSON under key in the file fileName.
     */
    public static void putObject(String key, Object obj, String fileName) {
        // Overwrites anything already stored under key.
        prefs(fileName).edit().putString(key, GsonUtils.toJson(obj)).apply();
    }

    /**
     * Returns null when nothing is stored under key.
     */
    public static <T> T getObject(String key, String fileName, Class<T> clazz) {
        String json = prefs(fileName).getString(key, null);
        // Null only when the key is missing.
        return json == null ? null : GsonUtils.toClass(json, clazz);
    }

    public static void clearFile(String fileName) {
        // Removes every key in that file.
        prefs(fileName).edit().clear().apply();
    }
}
