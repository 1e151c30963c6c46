/*
 * Wraps the payment endpoint of RetrofitServiceOrder: the proxy is built in the constructor and
 * payItem composes netSchedulers and handleNetwork with the activity before subscribing the
 * caller's Subscriber.
 */
package com.belnovex.boxmanager.retrofit.Request;

import com.belnovex.boxmanager.activity.BaseActivity;
import com.belnovex.boxmanager.retrofit.RetrofitHelperOrder;
import com.belnovex.boxmanager.retrofit.TransformUtils;
import com.belnovex.boxmanager.retrofit.service.RetrofitServiceOrder;

import rx.Subscriber;

public class RetrofitRequestOrder {

    BaseActivity mContext;
    private RetrofitServiceOrder orderService;

    public RetrofitRequestOrder(BaseActivity context) {
        mContext = context;
        orderService = RetrofitHelperOrder.getInstance()
                .create(RetrofitServiceOrder.class);
    }

    /**
     * channelId, orderId and totalFee are all strings, forwarded unchanged, so the fee is not
     * parsed or formatted here.
     */
    public void payItem(String channelId, String orderId, String totalFee, Subscriber subscriber) {
        orderService.payItem(channelId, orderId, totalFee)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

}
