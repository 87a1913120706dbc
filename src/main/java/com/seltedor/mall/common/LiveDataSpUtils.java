/*
 * Stores objects and lists as Gson JSON strings in one private SharedPreferences file and reads
 * them back by key. The constructor takes the application context from KernelApplication, so that
 * context must exist before the first getInstance call. All saves serialize with the same Gson
 * instance, and each read parses into the class the caller passes, so a key should be read with
 * the type it was written with.
 */
package com.seltedor.mall.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.seltedor.mall.KernelApplication;

import java.util.ArrayList;
import java.util.List;

public final class LiveDataSpUtils {
    private Context context;
    private Gson gson;
    private SharedPreferences preferences;
    static LiveDataSpUtils mInstance;
    static Object lock = new Object();

    /**
     * Checks mInstance a second time inside the lock, so two threads racing here do not each build
     * an instance.
     */
    public static LiveDataSpUtils getInstance() {
        if (mInstance == null) {
            synchronized (lock) {
                if (mInstance == null) {
                    mInstance = new LiveDataSpUtils();
                }
            }
        }
        return mInstance;
    }

    public LiveDataSpUtils() {
        context = KernelApplication.getAppContext();
        gson = new Gson();
        preferences = context.getSharedPreferences("mongoSharepre_object", Context.MODE_PRIVATE);
    }

    public <T> void saveData(String key, List<T> datas) {
        // A null or empty list is not written, so any value already stored under key stays.
        if (datas == null || datas.isEmpty()) {
            return;
        }
        String json = gson.toJson(datas);
        // apply() writes in the background and reports nothing, unlike the commit() in the
        // single-object saveData.
        preferences.edit().putString(key, json).apply();
    }

    public <T> List<T> getDataList(String key, Class<T> clazz) {
        List<T> dataLists = new ArrayList<>();
        try {
            String result = preferences.getString(key, "");
            // A missing key yields an empty string, for which Gson returns null, so the caller can
            // get null rather than the empty list. Any parse failure keeps the empty list.
            dataLists = gson.fromJson(result, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dataLists;
    }

    public <T> boolean saveData(String key, T data) {
        if (data == null) {
            return false;
        }
        String json = gson.toJson(data);
        // commit() writes synchronously, and its success flag becomes the return value.
        return preferences.edit().putString(key, json).commit();
    }

    /**
     * A missing key yields null. Only JSON syntax errors are caught; other exceptions from parsing
     * reach the caller.
     */
    public <T> T getData(String key, Class<T> clazz) {
        T data = null;
        try {
            String result = preferences.getString(key, null);
            data = gson.fromJson(result, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return data;
    }
}
