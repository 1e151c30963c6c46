package com.belnovex.boxmanager.retrofit.service;

import com.belnovex.boxmanager.bean.BaseBean;
import com.belnovex.boxmanager.bean.MessageListBean;
import com.belnovex.boxmanager.bean.UnreadMessageBean;
import com.belnovex.boxmanager.bean.VersioUpdateBean;
import com.belnovex.boxmanager.bean.getDictBean;
import com.belnovex.boxmanager.bean.subbean.MessageListRows;
import com.belnovex.boxmanager.retrofit.bean.HttpResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * 包名： com.belnovex.boxmanager.retrofit.service
 * 用？： 基本页面的请求
 */
public interface RetrofitServiceBase {

    //=====================================APK更新接口
    @FormUrlEncoded
    @POST("https://api.example/base/V2/api/p/getVersion")
    Observable<HttpResponse<VersioUpdateBean>> getVersion(@Field("type") String type);

    //===========================================意见反馈

    @FormUrlEncoded
    @POST("https://api.example/base/V2/api/v/opinion")
    Observable<HttpResponse<BaseBean>> feedback(@Field("opinion") String opinion, @Field("service") String service,
                                                @Field("urlList") String urls, @Field("phoneNumber") String phoneNumber);

    //========================================用户头像
    @Multipart
    @POST("https://api.example/base/V2/api/v/uploadImg")
    Observable<HttpResponse<BaseBean>> upUserPortrait(
            @PartMap Map<String, String> options,
            @Part MultipartBody.Part file);

    //========================================设备图片上传
    @Multipart
    @POST("https://api.example/base/V2/api/v/uploadImg")
    Call<ResponseBody>  upload(@Part("targetId") RequestBody targetId,
                               @Part("category") RequestBody category,
                               @Part("service") RequestBody service,
                               @Part MultipartBody.Part file);

    //========================================消息中心
    /**
     * 全网的未读消息
     * */
    @FormUrlEncoded
    @POST("https://api.example/base/V2/api/v/getNoReadMessage")
    Observable<HttpResponse<UnreadMessageBean>> getUnreadMessages(@Field("type") String type);
    /**
     * 全网的消息列表
     * */
    @FormUrlEncoded
    @POST("https://api.example/base/V2/api/v/getMessageList")
    Observable<HttpResponse<MessageListBean>> getAllDeviceMessageList(@Field("type") String type,
                                                                      @Field("category") String category,
                                                                      @Field("pageNo") int pageNo,
                                                                      @Field("pageSize") int pageSize);


    /**
     * 单个设备的消息列表
     * */
    @FormUrlEncoded
    @POST("https://api.example/base/V2/api/v/getMessageList")
    Observable<HttpResponse<MessageListBean>> getMessageList(@Field("type") String type,
                                                             @Field("deviceId") int deviceId,
                                                             @Field("category") String category,
                                                             @Field("pageNo") int pageNo,
                                                             @Field("pageSize") int pageSize);


    /**
     * 单个消息的详情查看
     * */
    @FormUrlEncoded
    @POST("https://api.example/base/V2/api/v/getMessageDetail")
    Observable<HttpResponse<MessageListRows>> getMessageDetail(@Field("messageId") int messageId);

    /**
     * 设置消息为已读
     * ids：消息的id
     * */
    @FormUrlEncoded
    @POST("https://api.example/base/V2/api/v/updateMessage")
    Observable<HttpResponse<BaseBean>> setMessageToRead(@Field("ids") String ids);


    /**
     * 设置目标所有消息数据为已读
     * */
    @FormUrlEncoded
    @POST("https://api.example/base/V2/api/v/updateAllMessage")
    Observable<HttpResponse<BaseBean>> setTagretIdAllMessageToRead(@Field("type") String type,@Field("category") String category);
    /**
     * 设置全局所有消息数据为已读
     * */
    @POST("https://api.example/base/V2/api/v/updateAllMessage")
    Observable<HttpResponse<BaseBean>> setReadedOfAllMessage();
    /**
     * 设置目标所有消息数据为已读
     * */
    @FormUrlEncoded
    @POST("https://api.example/base/V2/api/v/updateAllMessage")
    Observable<HttpResponse<BaseBean>> setAllMessageToRead(@Field("deviceId") int deviceId,@Field("type") String type,@Field("category") String category);

    /**
     * 上传图片
     *
     */
    @Multipart
    @POST("https://api.example/base/V2/api/v/upImg")
    Call<ResponseBody> upImg(@Part("category") RequestBody category,
                             @Part() MultipartBody.Part file);

    //获取字典
    @FormUrlEncoded
    @POST("https://api.example/base/V2/api/p/getDict")
    Observable<HttpResponse<List<getDictBean>>> getDict(@Field("code") String code);
}
