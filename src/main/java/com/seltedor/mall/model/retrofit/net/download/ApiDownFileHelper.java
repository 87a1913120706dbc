/*
 * Builds a Retrofit instance for file downloads, with 20-second timeouts, Gson conversion, RxJava2
 * adapters and no cache or cookie handling. Each constructor call creates its own OkHttp client,
 * with a DownloadProgressInterceptor bound to the given listener, so progress for that helper's
 * requests goes to that listener. Callers create services from the public retrofit field.
 */
package com.seltedor.mall.model.retrofit.net.download;

import com.seltedor.mall.KernelApplication;
import com.seltedor.mall.R;
import com.seltedor.mall.model.retrofit.interceptor.HttpLoggingInterceptor;
import com.seltedor.mall.model.retrofit.interceptor.RequestInterceptor;
import com.seltedor.mall.model.retrofit.net.https.HttpsUtils;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiDownFileHelper {
    public Retrofit retrofit;
    /**
     * 20 * 1000 = 20,000 ms, applied to read, write and connect.
     */
    private static final long TIMEOUT = 20 * 1000;

    /**
     * Uses the same base URL resource as Api but a separate client, so downloads share neither
     * Api's cache and cookies nor its 30-second timeouts.
     */
    public ApiDownFileHelper(DownloadProgressListener listener) {
        //构建OkHttp ,获取OKhttp客户端,设置日志拦截器级别
        //1.配置日志拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor("request");
        httpLoggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        httpLoggingInterceptor.setColorLevel(Level.INFO);

        HttpsUtils.getSslSocketFactory();

        //3.配置okhttpclient
        OkHttpClient okHttpClient = new OkHttpClient.Builder().
                readTimeout(TIMEOUT,TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT,TimeUnit.MILLISECONDS)
                .connectTimeout(  TIMEOUT,TimeUnit.MILLISECONDS)

                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(new DownloadProgressInterceptor(listener))
                .retryOnConnectionFailure(true)
                .build();


        //4.配置Retrofit
        retrofit = new Retrofit.Builder().
                client(okHttpClient).
                baseUrl(KernelApplication.getAppString(R.string.url)).
                addConverterFactory(GsonConverterFactory.create()).
                addCallAdapterFactory(RxJava2CallAdapterFactory.create()).
                build();



    }


}
