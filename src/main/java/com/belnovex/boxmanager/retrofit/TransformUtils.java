package com.belnovex.boxmanager.retrofit;

import com.belnovex.boxmanager.activity.BaseActivity;
import com.belnovex.boxmanager.retrofit.bean.HttpResponse;
import com.belnovex.boxmanager.views.ProgressButton;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Transformers composed by the RetrofitRequest* wrappers.
 */
public class TransformUtils {

    /**
     * Runs the request on io, delivers on the main thread and unwraps the envelope through
     * HttpResponseFunc, so a failed response reaches onError as an ApiException.
     */
    public static <T> Observable.Transformer<HttpResponse<T>, T> netSchedulers() {
        return new Observable.Transformer<HttpResponse<T>, T>() {
            @Override
            public Observable<T> call(Observable<HttpResponse<T>> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new HttpResponseFunc<T>());
            }
        };
    }

    /**
     * Shows the activity's loading window while the request runs; a null activity shows nothing.
     */
    public static <T> Observable.Transformer<T, T> handleNetwork(BaseActivity activity) {
        return handleNetwork(activity, null, true);
    }

    /**
     * As above when isCheckNet is true; the button, when given, shows its spinner meanwhile.
     */
    public static <T> Observable.Transformer<T, T> handleNetwork(final BaseActivity activity, final ProgressButton button, final boolean isCheckNet) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                if (activity != null && isCheckNet) activity.showLoading();
                                if (button != null) button.loading(true);
                            }
                        })
                        .doOnUnsubscribe(new Action0() {
                            @Override
                            public void call() {
                                if (activity != null && isCheckNet) activity.hideLoading();
                                if (button != null) button.loading(false);
                            }
                        });
            }
        };
    }
}
