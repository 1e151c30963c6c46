package com.belnovex.boxmanager.util;

import android.support.annotation.NonNull;

import com.belnovex.boxmanager.retrofit.SilentSubscriber;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

/**
 * Process-wide event bus built on one serialized PublishSubject. Subscriptions are tracked by
 * event class name.
 */
public class RxBus {
    private static volatile RxBus mBus;

    private HashMap<String, Subscription> mSubscriptionMap;

    private RxBus() {
    }

    public static RxBus get() {
        if (mBus == null) {
            synchronized (RxBus.class) {
                if (mBus == null) {
                    mBus = new RxBus();
                }
            }
        }
        // Every call returns InstanceHolder.instance, so all callers share one subject and one
        // subscription map.
        return InstanceHolder.instance;
    }

    static class InstanceHolder {
        static RxBus instance = new RxBus();
    }

    /**
     * SerializedSubject lets post be called from several threads at once without interleaving
     * onNext calls.
     */
    private SerializedSubject<Object, Object> mSubject = new SerializedSubject<>(PublishSubject.create());

    /**
     * Send a event
     *
     * @param event
     */
    public void post(@NonNull Object event) {
        // Nothing is buffered. An event posted while no one is subscribed is dropped.
        if (mSubject.hasObservers()) {
            mSubject.onNext(event);
        }
    }

    /**
     * Get the specific type of events
     *
     * @param eventType
     * @param <T>       the generic type
     * @return Observable of events
     */
    public <T> Observable<T> tObservable(Class<T> eventType) {
        // ofType also passes subclasses of eventType.
        return mSubject.ofType(eventType);
    }


    /**
     * Do subscription
     * Note: It should be hold if you use this method. And it should be unsubscribed when life-cycle is end.
     * Such as: onDestroy
     *
     * @param eventType
     * @param rxBusCallBack
     * @param <T>
     * @return
     */
    public <T> Subscription doSubscription(Class<T> eventType, final RxBusCallBack<T> rxBusCallBack) {
        if (mSubscriptionMap == null) {
            mSubscriptionMap = new HashMap<>();
        }
        String key = eventType.getName();
        if (mSubscriptionMap.containsKey(key) && mSubscriptionMap.get(key) != null) {
            mSubscriptionMap.get(key).unsubscribe();
        }

        // Both subscribing and delivery happen on the io scheduler, so the callback must not touch
        // views.
        Subscription subscription = mSubject.ofType(eventType).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new SilentSubscriber<T>() {

            @Override
            public void onNext(T o) {
                // Catching here keeps one failing callback from ending the subscription, so later
                // events still arrive.
                try {
                    rxBusCallBack.onNext(o);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mSubscriptionMap.put(key, subscription);
        return subscription;
    }

    /**
     * 取消订阅
     *
     * @param eventType
     */
    public void unSubscribe(Class eventType) {
        if (mSubscriptionMap == null) {
            return;
        }
        String key = eventType.getName();
        if (!mSubscriptionMap.containsKey(key)) {
            return;
        }
        if (mSubscriptionMap.get(key) != null) {
            mSubscriptionMap.get(key).unsubscribe();
        }

        // Also clears an entry whose value is null.
        mSubscriptionMap.remove(key);
    }

    /**
     * <p>Do subscription<br/>
     * Note:<br/><br/>
     * <b>1.</b>use Schedulers.io(). and then onBackpressureBuffer(100). and then observeOn AndroidSchedulers.mainThread().<br/>
     * <b>2.</b>It should be hold if you use this method. And it should be unsubscribed when life-cycle is end. Such as: onDestroy<br/>
     *
     * @param eventType
     * @param rxBusCallBack
     * @param <T>
     * @return
     */
    public <T> Subscription doSubscriptionInMain(Class<T> eventType, final RxBusCallBack<T> rxBusCallBack) {
        if (mSubscriptionMap == null) {
            mSubscriptionMap = new HashMap<>();
        }

        String key = eventType.getName();
        Subscription subscription = mSubject.ofType(eventType).subscribeOn(Schedulers.io()).onBackpressureBuffer(100L).observeOn(AndroidSchedulers.mainThread()).subscribe(new SilentSubscriber<T>() {
            @Override
            public void onNext(T o) {
                // As in doSubscription: a failing callback does not end the subscription.
                try {
                    rxBusCallBack.onNext(o);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The new subscription is already live before the previous one for this class is
        // cancelled, so both may briefly receive the same event.
        if (mSubscriptionMap.containsKey(key) && mSubscriptionMap.get(key) != null) {
            mSubscriptionMap.get(key).unsubscribe();
        }

        mSubscriptionMap.put(key, subscription);
        return subscription;
    }
    public interface RxBusCallBack<T> {
        void onNext(T t);
    }

    /**
     * Runs the callback once on the main thread after delaymills. The emitted value is only a
     * trigger. No Subscription is returned, so the action cannot be cancelled.
     */
    public void doDelayActionInMain(final RxBusCallBack<String> rxBusCallBack, int delaymills) {

        Observable.just("").delay(delaymills, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SilentSubscriber<String>() {

            @Override
            public void onNext(String o) {
                rxBusCallBack.onNext(o);
            }
        });
    }

}
