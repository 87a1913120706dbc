/*
 * Holds app-wide constants: the project id and api_token signing key, Intent bundle and
 * SharedPreferences key names, an external-storage cache path, and the keys used to set up the
 * WeChat and Baidu SDKs. Most fields are compile-time finals, but the Baidu group at the end is
 * plain static state.
 */
package com.seltedor.mall;

import android.os.Environment;

public class Constants {


    public static final String PROJECT_ID = "58";
    //api_token签名key
    public static final String API_SECRET = "YOUR_API_SECRET";

    public static final int SCREEN_ORIENTATION = 1;

    /**
     * Resolved once, when this class is first loaded, through Environment; DEFAULT_CACHE_DIR is
     * built from it, so both stay fixed for the life of the process.
     */
    public static final String SDCARD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();

    public static final String DEFAULT_CACHE_DIR = SDCARD_DIR + "/PLDroidPlayer";

    /**
     * The STRING, OBJECT and INT bundle keys are the names under which values are put into and
     * read back from an Intent or Bundle, so sender and receiver must use the same constant.
     */
    public static final String STRING_BUNDLE_KEY = "string_bundle";

    public static final String OBJECT_BUNDLE_KEY = "object_bundle";

    public static final String INT_BUNDLE_KEY = "int_bundle";

    public static final String HTML_APP_TYPE = "html_app_type";

    public static final String HTML_APP_PRODUCT_ID = "html_app_product_id";

    public static final String IS_AGREE_SERVICE_KEY = "is_agree_service_key";

    public static final String SEARCH_KEY = "search_key";

    public static final String SP_SEARCH_DATA = "sp_search_data";

    public static final String SP_AGREE_SERVICE = "sp_agree_service";

    public static final String USER_SP_FILE_NAME = "user_info_config";

    //微信
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final boolean DEBUG_MODE = false; // 默认生产环境

    //if enable the argus filter
    public static final boolean FILTER_ENABLED = false;

    public static final String HINT_ENCODING_ORIENTATION_CHANGED = "Encoding orientation had been changed. Stop streaming first and restart streaming will take effect";

    //百度
    public static String apiKey = "YOUR_BAIDU_API_KEY";
    public static String secretKey = "YOUR_BAIDU_SECRET_KEY";
    public static String licenseID = "YOUR_LICENSE_ID"; // 替换licence，licence文件名不能修改！
    public static String licenseFileName = "idl-license.face-android"; // assets目录下licence文件名

}
