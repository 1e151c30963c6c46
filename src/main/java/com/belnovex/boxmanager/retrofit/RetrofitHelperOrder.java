/*
 * Keeps one lazily built Retrofit for the order API path, with Gson conversion, RxJava call
 * adapters and an OkHttp client that has 10-second timeouts and UserInterceptor. No callback
 * executor is set, so enqueue() callbacks use Retrofit's default executor. That default is the
 * main thread only where Retrofit detects Android.
 */
package com.belnovex.boxmanager.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelperOrder {

    /**
     * Relative endpoint paths resolve against this base, which Retrofit requires to end in "/".
     */
    public static final String API_VERSION_ORDER = "https://service.example/order/V2/api/";
    private static RetrofitHelperOrder instance;
    public static boolean networkLogEnable = true;
    private Retrofit mRetrofit = null;

    private RetrofitHelperOrder() {
        init();
    }

    /**
     * Built on the first call and reused afterwards.
     */
    public static RetrofitHelperOrder getInstance() {
        if (instance == null)
            instance = new RetrofitHelperOrder();
        return instance;
    }


    private void init() {
        resetApp();
    }

    private void resetApp() {
        // Differs from the base and device helpers only by URL and by leaving the callback
        // executor at Retrofit's default.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(API_VERSION_ORDER)
                .client(provideHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }


    /**
     * 设置http client
     */
    private OkHttpClient provideHttpClient() {
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        // OkHttp may silently retry after certain connection failures.
        okHttpClient.retryOnConnectionFailure(true);
        // Each phase is capped at 10 seconds; a timeout reaches ApiErrorManager as
        // SocketTimeoutException and shows the common network text.
        okHttpClient.connectTimeout(10, TimeUnit.SECONDS);
        okHttpClient.readTimeout(10, TimeUnit.SECONDS);
        okHttpClient.writeTimeout(10, TimeUnit.SECONDS);
        okHttpClient.addInterceptor(new UserInterceptor());
        if (networkLogEnable) {
        }

        return okHttpClient.build();
    }


    /**
     * Returns a proxy for the given interface, bound to the order base URL.
     */
    public <T> T create(final Class<T> service) {
        return mRetrofit.create(service);
    }


}
