/*
 * Adds headers to each outgoing request: the token when one is set, the device system version, the
 * client agent and a fixed plat value of android. Values are read from AppManager on every
 * request, so a token set after login is sent without rebuilding the clients.
 */
package com.belnovex.boxmanager.retrofit;

import android.text.TextUtils;

import com.belnovex.boxmanager.manager.AppManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder builder = original.newBuilder();
        // A null or empty token leaves the header out rather than sending a blank value.
        if(!TextUtils.isEmpty(AppManager.getTokenId())){
            // addHeader appends, so a token header already on the request is kept alongside this
            // one.
            builder.addHeader("token", AppManager.getTokenId());
        }
        builder.addHeader("devSystemVersion", AppManager.getDevSystemVersion());
        builder.addHeader("Client-Agent", AppManager.getClientAgent());
        builder.addHeader("plat", "android");

        return chain.proceed(builder.build());
    }

}
