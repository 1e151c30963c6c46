package com.belnovex.boxmanager.retrofit;

import rx.Subscriber;

/**
 * Subscriber that ignores errors and completion; callers override onNext.
 */
public class SilentSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
