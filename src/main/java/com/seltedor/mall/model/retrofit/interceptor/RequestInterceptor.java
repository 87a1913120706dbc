package com.seltedor.mall.model.retrofit.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The place for request-wide changes; the common parameters already travel in each body
 * (RequestParamsUtil), so requests pass through unchanged.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Anything added here would apply to every call made through this client.
        return chain.proceed(chain.request());
    }
}
