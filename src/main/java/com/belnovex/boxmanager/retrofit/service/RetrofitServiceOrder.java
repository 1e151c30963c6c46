/*
 * Declares one Retrofit endpoint that posts id, itemId and payType as a form to the order
 * service's payItem URL and yields an Observable of HttpResponse around a PaymentItemBean.
 */
package com.belnovex.boxmanager.retrofit.service;

import com.belnovex.boxmanager.bean.PaymentItemBean;
import com.belnovex.boxmanager.retrofit.bean.HttpResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface RetrofitServiceOrder {

    @FormUrlEncoded
    @POST("https://api.example/order/V2/api/v/payItem")
    Observable<HttpResponse<PaymentItemBean>> payItem(@Field("id") String id, @Field("itemId") String itemId, @Field("payType") String payType);

}
