/*
 * Builds the common fields sent with requests in three forms: a String map, an Object map, and a
 * map of okhttp RequestBody values. Each call creates a new map holding the app version name read
 * from the application context, platform android, and user_id and mt read from default preferences
 * through SPUtil. The stored values pass through StringUtils.checkEmpty before being added.
 */
package com.seltedor.mall.utils;

import com.seltedor.mall.KernelApplication;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求参数工具类
 */

public class RequestParamsUtil {

    /**
     * 返回默认body<String,String>
     */
    public static HashMap<String, String> getDefaultRequestBean() {
        HashMap<String, String> mParamsMap = new HashMap<>();
        mParamsMap.put("version", AppUtil.getVersionName(KernelApplication.getAppContext()));
        mParamsMap.put("platform", "android");

        // Both values are read on every call, so values saved later show up in the next map
        // because nothing is cached here.
        String userId = SPUtil.getStringForDefault("userId");
        String mt = SPUtil.getStringForDefault("mt");
        mParamsMap.put("user_id", StringUtils.checkEmpty(userId));
        mParamsMap.put("mt", StringUtils.checkEmpty(mt));
        return mParamsMap;
    }

    /**
     * 返回默认body<String,Object>
     */
    public static HashMap<String, Object> getDefaultObjectRequestBean() {
        HashMap<String, Object> mParamsMap = new HashMap<>();
        mParamsMap.put("version", AppUtil.getVersionName(KernelApplication.getAppContext()));
        mParamsMap.put("platform", "android");

        String userId = SPUtil.getStringForDefault("userId");
        String mt = SPUtil.getStringForDefault("mt");
        mParamsMap.put("user_id", StringUtils.checkEmpty(userId));
        mParamsMap.put("mt", StringUtils.checkEmpty(mt));
        return mParamsMap;
    }

    /**
     * 返回Requestbody
     */
    public static HashMap<String, RequestBody> getDefaultRequestBody() {
        // Same fields as the maps above, each wrapped by toRequestBody.
        HashMap<String, RequestBody> mParamsMap = new HashMap<>();
        mParamsMap.put("version", toRequestBody(AppUtil.getVersionName(KernelApplication.getAppContext())));
        mParamsMap.put("platform", toRequestBody("android"));

        String userId = SPUtil.getStringForDefault("userId");
        String mt = SPUtil.getStringForDefault("mt");
        mParamsMap.put("user_id", toRequestBody(StringUtils.checkEmpty(userId)));
        mParamsMap.put("mt", toRequestBody(StringUtils.checkEmpty(mt)));
        return mParamsMap;
    }

    private static RequestBody toRequestBody(String value) {
        // The media type is parsed on each call. Because text/plain names no charset, okhttp
        // encodes the string as UTF-8.
        MediaType MEDIA_TYPE = MediaType.parse("text/plain");
        return RequestBody.create(MEDIA_TYPE, value);
    }
}
