/*
 * Reads every Set-Cookie header of each response once it arrives and saves the two session values.
 * The response is returned unchanged.
 */
package com.seltedor.mall.model.retrofit.cookie;

import android.content.Context;

import com.seltedor.mall.utils.SPUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the session cookies the server sets: ECS_ID is stored as "cookie", route as "route".
 */
public class ReceivedCookiesInterceptor implements Interceptor {

    public ReceivedCookiesInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        for (String header : response.headers("Set-Cookie")) {
            // Only the name=value part before the first ';' is kept, so "ECS_ID=ab12; path=/"
            // gives "ECS_ID=ab12".
            String pair = header.split(";", 2)[0];
            int eq = pair.indexOf('=');
            // Skips a header that has no '=' or an empty name (eq at 0).
            if (eq <= 0) {
                continue;
            }
            String name = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1).trim();
            // Other names are ignored; an empty value is stored as it is.
            if ("ECS_ID".equals(name)) {
                SPUtil.putStringForDefault("cookie", value);
            } else if ("route".equals(name)) {
                SPUtil.putStringForDefault("route", value);
            }
        }
        return response;
    }
}
