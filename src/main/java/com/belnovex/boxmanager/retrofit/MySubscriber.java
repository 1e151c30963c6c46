package com.belnovex.boxmanager.retrofit;

import android.content.Context;

import com.belnovex.boxmanager.manager.AppManager;
import com.belnovex.boxmanager.util.ActivityUtil;

import rx.Subscriber;

/**
 * Subscriber for screen requests: the result goes to onResp, and errors are shown through
 * ApiErrorManager on the top screen (the application context when no screen is open).
 */
public class MySubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Context context = ActivityUtil.getTopActivity();
        if (context == null) {
            context = AppManager.getContext();
        }
        ApiErrorManager.doOnError(context, e, false);
    }

    @Override
    public void onNext(T t) {
        onResp(t);
    }

    protected void onResp(T t) {
    }
}
