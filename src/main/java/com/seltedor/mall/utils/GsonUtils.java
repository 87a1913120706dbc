/*
 * Converts objects to and from JSON with one shared Gson instance. It can also read a list of
 * BottomModel, using a TypeToken so the element type is kept despite generic erasure.
 */
package com.seltedor.mall.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltedor.mall.common.BottomModel;

import java.util.List;

/*
**Gson 静态单例工具类
 */
public final class GsonUtils {

    private static Gson gson = new Gson();

    public static String toJson(Object clazz){
        return gson.toJson(clazz);
    }

    public static <T> T toClass(String json,Class<T> clazz){
        return gson.fromJson(json,clazz);
    }


    public static List<BottomModel> gsonToList(String gsonString) {
        List<BottomModel> list = null;
        if (gson != null) {
            list = gson.fromJson(gsonString, new TypeToken<List<BottomModel>>() {}.getType());
        }
        return list;
    }

}
