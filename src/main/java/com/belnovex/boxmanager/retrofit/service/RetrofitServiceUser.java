/*
 * Declares the Retrofit endpoints for account handling: password login and login by wxID,
 * registration, verification codes, password reset and change, profile read and update, token
 * refresh, logout, wxID binding and unbinding, a download QR code and portrait upload. Every call
 * except the portrait upload targets an absolute URL and returns an RxJava Observable of
 * HttpResponse around the decoded type, with form keys taken from @Field. Calls with no arguments
 * drop @FormUrlEncoded, which Retrofit accepts only with at least one field, and post an empty
 * body.
 */
package com.belnovex.boxmanager.retrofit.service;

import com.belnovex.boxmanager.bean.BaseBean;
import com.belnovex.boxmanager.bean.LoginInfo;
import com.belnovex.boxmanager.bean.QrcodeBean;
import com.belnovex.boxmanager.bean.UserInfoBean;
import com.belnovex.boxmanager.retrofit.bean.HttpResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

public interface RetrofitServiceUser {

    /**
     * The password is placed in the form body exactly as the caller passes it, beside client and
     * registrationId; any null among the four Strings is omitted from the body.
     */
    @FormUrlEncoded
    @POST("https://api.example/user/V2/api/p/login")
    Observable<HttpResponse<LoginInfo>> userLogin(@Field("username") String userName, @Field("password") String passwd, @Field("client") String client, @Field("registrationId") String registrationId);


    @FormUrlEncoded
    @POST("https://api.example/user/V2/api/p/getRetrievePasswordCode")
    Observable<HttpResponse<BaseBean>> getRetrievePasswordCode(@Field("phoneNumber") String phoneNumber);


    @FormUrlEncoded
    @POST("https://api.example/user/V2/api/p/getRegisterCode")
    Observable<HttpResponse<BaseBean>> getRegisterCode(@Field("phoneNumber") String phoneNumber);

    /**
     * Eight String fields go into the form, and any that are null are dropped, so the body carries
     * only the values the caller supplied.
     */
    @FormUrlEncoded
    @POST("https://api.example/user/V2/api/p/register")
    Observable<HttpResponse<LoginInfo>> register(@Field("tele") String tele, @Field("password") String password, @Field("code") String code, @Field("registrationId") String registrationId
    ,@Field("username") String username ,@Field("appid") String appid ,@Field("wxID") String wxID,@Field("service") String service);

    @FormUrlEncoded
    @POST("https://api.example/user/V2/api/p/retrievePassword")
    Observable<HttpResponse<BaseBean>> findPassword(@Field("tele") String tele, @Field("password") String password, @Field("code") String code);

    @FormUrlEncoded
    @POST("https://api.example/user/V2/api/v/updataUser")
    Observable<HttpResponse<BaseBean>> updateUserInfo(@Field("username") String username, @Field("email") String email);

    @POST("https://api.example/user/V2/api/v/toUserDetails")
    Observable<HttpResponse<UserInfoBean>> toUserDetails();

    /**
     * The old password travels under the key password and the new one under newPassword, so
     * swapping the arguments swaps their roles on the server.
     */
    @FormUrlEncoded
    @POST("https://api.example/user/V2/api/v/upPassword")
    Observable<HttpResponse<BaseBean>> changePasswd(@Field("password") String oldPasswd, @Field("newPassword") String newPasswd);

    @FormUrlEncoded
    @POST("https://api.example/user/V2/api/p/getUserVerification")
    Observable<HttpResponse<LoginInfo>> getUserVerification(@Field("phoneNumber") String phoneNumber);

    /**
     * The token is sent as a form field in the body, not as a header.
     */
    @FormUrlEncoded
    @POST("https://api.example/user/V2/api/p/refresh")
    Observable<HttpResponse<LoginInfo>> refreshToken(@Field("token") String token);


    @POST("https://api.example/user/V2/api/v/logout")
    Observable<HttpResponse<BaseBean>> logout();

    @FormUrlEncoded
    @POST("https://api.example/user/V2/api/p/wxLogin")
    Observable<HttpResponse<LoginInfo>> wechatLogin(@Field("client") String client,@Field("registrationId") String registrationId, @Field("wxID") String wxID);

    @POST("https://api.example/user/V2/api/v/untyingWx")
    Observable<HttpResponse<BaseBean>> unbindWechat();

    @FormUrlEncoded
    @POST("https://api.example/user/V2/api/v/userToWx")
    Observable<HttpResponse<LoginInfo>> bindWechat(@Field("wxID") String wxID, @Field("appid") String appid);


    @FormUrlEncoded
    @POST("https://api.example/user/V2/api/p/checkBindWx")
    Observable<HttpResponse<LoginInfo>> checkBindWx(@Field("tele") String tele, @Field("code") String code);

    /**
     * The Java parameter registration is sent under the key registrationId, matching the key used
     * by userLogin and wechatLogin.
     */
    @FormUrlEncoded
    @POST("https://api.example/user/V2/api/p/userBindWx")
    Observable<HttpResponse<LoginInfo>> bindWechatHasBeenRegisted(@Field("tele") String tele, @Field("code") String code,
                                                          @Field("appid") String appid,
                                                          @Field("wxID") String wxID,
                                                          @Field("client") String client,
                                                          @Field("registrationId") String registration,
                                                          @Field("service") String service );
    @POST("https://api.example/user/V2/api/p/toDownload")
    Observable<HttpResponse<QrcodeBean>> appQrcode();

    @FormUrlEncoded
    @POST("https://api.example/user/V2/api/p/getCode")
    Observable<HttpResponse<BaseBean>> getCode(@Field("phoneNumber") String phoneNumber);

    /**
     * Same URL and result type as getRetrievePasswordCode, so both send identical requests.
     */
    @FormUrlEncoded
    @POST("https://api.example/user/V2/api/p/getRetrievePasswordCode")
    Observable<HttpResponse<BaseBean>> getFindPasswordCode(@Field("phoneNumber") String phoneNumber);

    /**
     * Same URL as getUserVerification, but the reply is decoded as BaseBean instead of LoginInfo.
     */
    @FormUrlEncoded
    @POST("https://api.example/user/V2/api/p/getUserVerification")
    Observable<HttpResponse<BaseBean>> verifyPhone(@Field("phoneNumber") String phoneNumber);



    /**
     * The path is relative, so unlike every other call here it resolves against the base URL the
     * Retrofit instance was built with. Each map entry becomes a part named by its key; Retrofit
     * throws IllegalArgumentException if the map, a key or a value is null.
     */
    @Multipart
    @POST("pronline/upload")
    Call<ResponseBody> upUserPortrait(@PartMap Map<String, String> options, @Part MultipartBody.Part file);

}
