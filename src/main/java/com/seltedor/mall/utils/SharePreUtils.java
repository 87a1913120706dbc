/*
 * Stores and reads values in the app's default SharedPreferences through a lazily created
 * singleton. initContext must run first. It holds the context only through a WeakReference and
 * creates the Gson. Every read or write goes through checkSpNull, which throws
 * NullPointerException when the context is unset or collected and otherwise opens the preferences
 * once. saveObject and getObject store objects as JSON strings under a key.
 */
package com.seltedor.mall.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;

/**
*    SharedPreferences工具类
*/
public final class SharePreUtils {

    private static WeakReference<Context> mContext=null;  //获取上下文
    private SharedPreferences sharepreference = null;  //配置文件选择模式

    private static Object object=new Object();
    private static Gson gson;

    private static SharePreUtils instance = null;

    private SharePreUtils() {
    }

    public static void initContext(Context context){
        mContext = new WeakReference<>(context);
        gson = new Gson();
    }

    public static SharePreUtils getInstance(){
        if(instance == null){
            instance = new SharePreUtils();
        }

        return instance;
    }

    public <T> T getObject(String key,Class<T> clazz){
        Gson gson = new Gson();
        // A missing key falls back to an empty string, which Gson parses to null.
        String saveObj = getData(key,"");
        return gson.fromJson(saveObj,clazz);
    }

    public <T> void saveObject(String key,T saveObj){
        Gson gson = new Gson();
        String objStr = gson.toJson(saveObj);
        saveData(key,objStr);
    }

    /**
     * 存储用户信息
     * @param key   关键字
     * @param value  需要存储的value值 可支持Strng Boolean Long int Float 类型数据
     */
    public <T> void saveData(String key, T value){
        // Only String, Integer, Boolean, Long and Float are stored, and any other value, null
        // included, throws IllegalArgumentException. Writes use apply, so they are queued to disk
        // rather than written before returning.
        checkSpNull();
        if (value instanceof String) {
            sharepreference.edit().putString(key, (String) value).apply();
        } else if (value instanceof Integer) {
            sharepreference.edit().putInt(key, (Integer) value).apply();
        } else if (value instanceof Boolean) {
            sharepreference.edit().putBoolean(key, (Boolean) value).apply();
        } else if(value instanceof Long){
            sharepreference.edit().putLong(key,(Long) value).apply();
        } else if(value instanceof Float){
            sharepreference.edit().putFloat(key,(Float) value).apply();
        } else {
            throw new IllegalArgumentException("can not find the type of being saved!");
        }
    }



    /**
     * 根据某个key得到数据
     * @param key 关键字
     * @return 返回该数据
     */
    private <T> T getData(String key) {
        checkSpNull();
        // getAll returns whatever type was stored. With the unchecked cast, a type mismatch shows
        // up as a ClassCastException where the caller assigns the result, not here.
        return (T) sharepreference.getAll().get(key);
    }

    public <T> T getData(String key, T defaultValue) {
        T data = getData(key);
        // Only an absent key gives defaultValue, and a stored value of another type is still
        // returned.
        return data == null ? defaultValue : data;
    }




    private void checkSpNull() { //检查context上下文的数据是否为空
        if (mContext == null || mContext.get() == null) {
            throw new NullPointerException("You must first init context in your application class!");
        } else {
            if (sharepreference == null) {
                // The preferences are opened once and then reused, even if initContext is called
                // again later.
                sharepreference = PreferenceManager.getDefaultSharedPreferences(mContext.get()); //获得全局
            }
        }
    }


    /**
     * 清除手机存储的数据
     */
    public void clearData(){
        checkSpNull();
        // Clears every key in the default preferences, not only those written here. It uses
        // commit, so the clear finishes before the method returns.
        sharepreference.edit().clear().commit();
    }

}
