/*
 * Builds a new map of default request fields each call, with a fixed version of 1.0.0 and platform
 * android. Callers can add their own entries to it.
 */
package com.seltedor.mall.utils;

import java.util.HashMap;

/**
 * 请求参数工具类
 */

public class RequestParamesUtil {

    /**
     * 返回默认body<String,String>
     */
    public static HashMap<String, String> getDefaultRequestBean() {
        HashMap<String, String> mParamesMap = new HashMap<>();
        mParamesMap.put("version", "1.0.0");
        mParamesMap.put("platform", "android");
        return mParamesMap;
    }
}
