/*
 * Builds one shared Retrofit client, hands out service proxies from it, and offers helpers that
 * run request Observables off the main thread. The private constructor sets up OkHttp with
 * 30-second timeouts, a disk cache and four interceptors. It then binds Retrofit to the base URL
 * string resource with Fastjson conversion and RxJava2 call adapters. getInstance exposes the
 * single instance, and buildService caches the proxies Retrofit creates for each interface. The
 * static addNetWork overloads subscribe on the IO scheduler and deliver results on the Android
 * main thread.
 */
package com.seltedor.mall.model.retrofit.net;

import com.seltedor.mall.KernelApplication;
import com.seltedor.mall.R;
import com.seltedor.mall.model.retrofit.cookie.AddCookiesInterceptor;
import com.seltedor.mall.model.retrofit.cookie.ReceivedCookiesInterceptor;
import com.seltedor.mall.model.retrofit.interceptor.HttpLoggingInterceptor;
import com.seltedor.mall.model.retrofit.interceptor.RequestInterceptor;
import com.seltedor.mall.model.retrofit.net.https.HttpsUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class Api {

    /**
     * Used for the read, write and connect timeouts, in milliseconds: 30 * 1000 = 30,000 ms, so 30
     * seconds each.
     */
    public static final int DEFAULT_TIME_OUT = 30 * 1000;
    private Retrofit retrofit;
    /**
     * Created lazily by buildService and keyed by the fully qualified class name of the service
     * interface.
     */
    private Map<String,Object> iService;

    /**
     * Runs once, on the first getInstance call through ApiHolder, so KernelApplication's context
     * and string resources must be available by then.
     */
    private Api() {

        //1.配置日志拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor("request");
        httpLoggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        httpLoggingInterceptor.setColorLevel(Level.INFO);

        //配置缓存
        HttpsUtils.getSslSocketFactory();
        File cacheFile = new File(KernelApplication.getAppContext().getCacheDir(), "http_cache");//指定缓存文件路径
        // The size is in bytes: 1024 * 1024 * 100 = 104,857,600. The client built next passes each
        // request through its application interceptors in the order they are added: logging, then
        // RequestInterceptor, then the received-cookie and add-cookie interceptors.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 100); // 指定缓存大小100Mb

        //3.配置okhttpclient
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
                .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(new RequestInterceptor())
                .cache(cache)
                .addInterceptor(new ReceivedCookiesInterceptor(KernelApplication.getAppContext()))
                .addInterceptor(new AddCookiesInterceptor(KernelApplication.getAppContext()))
                .build();


        //4.配置Retrofit
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(KernelApplication.getAppString(R.string.url))
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The holder class is initialized by the JVM on first access, which delays building the Api
     * until it is needed and builds it only once, even across threads.
     */
    public static Api getInstance() {
        return ApiHolder.instance;
    }

    private static class ApiHolder {
        private static final Api instance = new Api();
    }

    /**
     * Returns the cached proxy for serviceClass, or creates one with retrofit.create and stores
     * it. The WeakHashMap holds its String keys weakly, so an entry can disappear, and a later
     * call then builds a new proxy. The null check also sends a key that maps to null on to
     * creation.
     */
    @SuppressWarnings("unchecked")
    public  <T> T buildService(Class<T> serviceClass) {
        if(iService==null){
            iService=new WeakHashMap<>();
        }
        if(iService.containsKey(serviceClass.getName())){
            T cached =(T) iService.get(serviceClass.getName());
            if(cached!=null){
                return cached;
            }
        }
        T service = retrofit.create(serviceClass);
        iService.put(serviceClass.getName(),service);
        return service;
    }

    /**
     * 执行请求.所有请求都在IO线程中执行.
     *
     * @param observable 请求接口
     * @param observer   订阅者
     */
    public static <T> void addNetWork(Observable<T> observable, Observer<T> observer) {

        // Subscription and disposal happen on the IO scheduler, while observeOn moves onNext,
        // onError and onComplete to the Android main thread, so observers may update views there.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 执行请求.所有请求都在IO线程中执行.
     * 需要执行某些任务时,可在 doOnSubscribe 里面配置
     * @param observable 请求接口
     * @param consumer 需要在接口发送时执行的操作
     * @param observer  订阅者
     */
    public static <T> void addNetWork(Observable<T> observable, Consumer<Disposable> consumer, Observer<T> observer) {
        // Same scheduling as the two-argument overload, but the consumer gets the Disposable when
        // subscription starts, on the thread that calls addNetWork, before the request runs on IO.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(consumer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
