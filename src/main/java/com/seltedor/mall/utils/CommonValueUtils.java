/*
 * Lazily fills and returns one shared map from numeric code strings to drawable resource ids for
 * device parameters.
 */
package com.seltedor.mall.utils;

import com.seltedor.mall.R;

import java.util.HashMap;
import java.util.Map;

public final class CommonValueUtils {
    /**
     * The same instance is returned on every call, so a caller that changes it changes it for all
     * later callers.
     */
    private static Map<String, Object> resources = new HashMap<>();


    public static Map<String, Object> buildDeviceParams() {
        // The map is filled only while it is empty, so entries are added on the first call and
        // reused after that.
        if (resources.isEmpty()) {
            resources.clear();
            resources.put("770", R.drawable.ic_temp);//环境温度
            resources.put("769", R.drawable.ic_humadity);//环境湿度
            resources.put("788", R.drawable.ic_soil_temp);//土壤温度
            resources.put("787", R.drawable.ic_soil_humadity);//土壤湿度
            resources.put("781", R.drawable.ic_wind_speed);//风速
            resources.put("778", R.drawable.ic_wind_direction);//风向
            resources.put("780", R.drawable.ic_rainfall_capacity);//降雨量
            resources.put("797", R.drawable.ic_riyu);//日雨量
            resources.put("782", R.drawable.ic_radiation);//辐射
        }
        return resources;
    }
}
