package com.seltedor.mall.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide flags stored as strings in the "app_config" preferences. A flag that was never set reads
 * as true; the string "false" reads as false (the guide stores "false" once it was shown).
 */
public final class AppConfig {

    private static AppConfig instance;
    private final SharedPreferences prefs;

    private AppConfig(Context context) {
        // The application context keeps this singleton from holding on to an activity.
        prefs = context.getApplicationContext().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public static synchronized AppConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AppConfig(context);
        }
        return instance;
    }

    public void set(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        String value = prefs.getString(key, null);
        // A missing key reads as true. A stored value counts as true only when it equals "true",
        // ignoring case; any other text reads as false.
        return value == null || Boolean.parseBoolean(value);
    }
}
