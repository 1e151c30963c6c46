/*
 * Holds one lazily created Retrofit for the base API path. It pairs Gson conversion and RxJava
 * call adapters with an OkHttp client that has 10-second timeouts and UserInterceptor's headers,
 * and it posts enqueue() callbacks to the main looper. create() hands out service implementations
 * whose relative paths resolve against this base URL.
 */
package com.belnovex.boxmanager.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelperBase {

    /**
     * Retrofit requires a base URL that ends in "/", and endpoint paths are resolved against it.
     */
    public static final String API_VERSION_BASE = "https://service.example/base/V2/api/";
    private static RetrofitHelperBase instance;
    public static boolean networkLogEnable = true;
    private Retrofit mRetrofit = null;

    private RetrofitHelperBase() {
        init();
    }

    /**
     * The instance, and with it the Retrofit and OkHttp client, is built on the first call and
     * reused by every later call.
     */
    public static RetrofitHelperBase getInstance() {
        if (instance == null)
            instance = new RetrofitHelperBase();
        return instance;
    }


    private void init() {
        resetApp();
    }

    private void resetApp() {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(API_VERSION_BASE)
                .client(provideHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                // enqueue() answers on the main thread, as Retrofit does by itself only where it
                // detects Android's VM (not under the JVM host); the upload answers set views.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }


    /**
     * 设置http client
     */
    private OkHttpClient provideHttpClient() {
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        // Lets OkHttp retry a request silently after certain connection failures.
        okHttpClient.retryOnConnectionFailure(true);
        // Connect, read and write are each capped at 10 seconds; a timeout reaches ApiErrorManager
        // as SocketTimeoutException and shows the common network text.
        okHttpClient.connectTimeout(10, TimeUnit.SECONDS);
        okHttpClient.readTimeout(10, TimeUnit.SECONDS);
        okHttpClient.writeTimeout(10, TimeUnit.SECONDS);
        // Every request made through this client carries the token and device headers.
        okHttpClient.addInterceptor(new UserInterceptor());
        if (networkLogEnable) {
        }

        return okHttpClient.build();
    }


    /**
     * Needs a Retrofit interface; each returned proxy shares this helper's client and converters.
     */
    public <T> T create(final Class<T> service) {
        return mRetrofit.create(service);
    }


}
