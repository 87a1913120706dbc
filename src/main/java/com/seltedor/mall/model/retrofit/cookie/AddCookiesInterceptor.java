/*
 * Builds the Cookie header anew for every request from three stored values. Non-empty values are
 * joined with "; ", and when all three are empty the request goes out unchanged.
 */
package com.seltedor.mall.model.retrofit.cookie;

import android.content.Context;

import com.seltedor.mall.utils.SPUtil;
import com.seltedor.mall.utils.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored session with every request: ECS_ID, route and ECS[user_id] cookies, the empty
 * ones left out.
 */
public class AddCookiesInterceptor implements Interceptor {

    /**
     * context is not used; the values come from SPUtil.
     */
    public AddCookiesInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        StringBuilder cookies = new StringBuilder();
        append(cookies, "ECS_ID", SPUtil.getStringForDefault("cookie"));
        append(cookies, "route", SPUtil.getStringForDefault("route"));
        append(cookies, "ECS[user_id]", SPUtil.getStringForDefault("userId"));
        Request request = chain.request();
        if (cookies.length() > 0) {
            // header() replaces any Cookie header the request already had instead of adding a
            // second one.
            request = request.newBuilder().header("Cookie", cookies.toString()).build();
        }
        return chain.proceed(request);
    }

    private static void append(StringBuilder cookies, String name, String value) {
        if (StringUtils.isEmpty(value)) {
            return;
        }
        // The separator goes before each pair but the first; for example, cookie "abc" and userId
        // "7" with no route give "ECS_ID=abc; ECS[user_id]=7".
        if (cookies.length() > 0) {
            cookies.append("; ");
        }
        cookies.append(name).append('=').append(value);
    }
}
