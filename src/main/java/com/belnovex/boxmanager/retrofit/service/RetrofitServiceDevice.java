/*
 * Declares the Retrofit endpoints the app uses for devices, device groups, scenes, defrost
 * settings, sharing and managers, stock in and out, reports and alarms. Each method names an
 * absolute URL, so Retrofit sends it to that host whatever base URL the service is built with.
 * Methods with arguments send them as a form-encoded POST body whose keys come from @Field, not
 * from the Java parameter names. Every call except the image upload yields an RxJava Observable of
 * HttpResponse around the decoded type, and the request is made when that Observable is
 * subscribed. Several URLs are declared more than once with different field sets or result types.
 */
package com.belnovex.boxmanager.retrofit.service;

import com.belnovex.boxmanager.bean.BaseBean;
import com.belnovex.boxmanager.bean.CheckSceneBean;
import com.belnovex.boxmanager.bean.DefrostingSet;
import com.belnovex.boxmanager.bean.DeviceAlarmInfo;
import com.belnovex.boxmanager.bean.DeviceDetailBean;
import com.belnovex.boxmanager.bean.DeviceDetailMessageBean;
import com.belnovex.boxmanager.bean.DeviceGroupInfo;
import com.belnovex.boxmanager.bean.DeviceInfo;
import com.belnovex.boxmanager.bean.DeviceList;
import com.belnovex.boxmanager.bean.DeviceOptionBean;
import com.belnovex.boxmanager.bean.DevicePaymentBean;
import com.belnovex.boxmanager.bean.DeviceReportBean;
import com.belnovex.boxmanager.bean.DeviceReportHistoryParentInfo;
import com.belnovex.boxmanager.bean.DeviceRouteBean;
import com.belnovex.boxmanager.bean.DeviceSharePersonInfo;
import com.belnovex.boxmanager.bean.HomeDeviceAbnormalBean;
import com.belnovex.boxmanager.bean.SceneInfo;
import com.belnovex.boxmanager.bean.ShareInfo;
import com.belnovex.boxmanager.bean.subbean.RenewItemVOList;
import com.belnovex.boxmanager.retrofit.bean.HttpResponse;
import com.belnovex.boxmanager.stockpile.bean.AlarmLatestBean;
import com.belnovex.boxmanager.stockpile.bean.DepartmentBean;
import com.belnovex.boxmanager.stockpile.bean.VerificationBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface RetrofitServiceDevice {
    String HEADER_POST = "Content-type:application/json;charset=UTF-8";

    /**
     * Retrofit leaves a null String field out of the form body, while a primitive int is always
     * written, so sceneId 0 still goes out as sceneId=0.
     */
    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/bindDevice")
    Observable<HttpResponse<BaseBean>> bindDevice(@Field("sn") String sn, @Field("sceneId") int sceneId);


    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/deleteDevice")
    Observable<HttpResponse<BaseBean>> deleteDevice(@Field("id") int id);

    @POST("https://api.example/device/V2/api/v/getCmDeviceVOList")
    Observable<HttpResponse<DeviceList>> deviceList();

    /**
     * Same URL as deviceList plus a roomId field, but the reply is decoded as a list of DeviceInfo
     * rather than a DeviceList, so the two methods expect different JSON shapes from one path.
     */
    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/getCmDeviceVOList")
    Observable<HttpResponse<List<DeviceInfo>>> getDeviceRoomList(@Field("roomId") int roomId);

    /**
     * Each abnormal flag is a separate int field that is always sent; the Java parameter offLine
     * travels under the key offAbnormal, so offLine 1 adds offAbnormal=1 to the body.
     */
    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/getCmDeviceList")
    Observable<HttpResponse<List<DeviceGroupInfo>>> getDeviceListByGroup(@Field("searchCon") String searchCon,@Field("tempAbnormal") int tempAbnormal, @Field("humAbnormal") int humAbnormal,
                                                                         @Field("offAbnormal") int offLine, @Field("elecAbnormal") int elecAbnormal, @Field("locAbnormal") int locAbnormal, @Field("matAbnormal") int matAbnormal);

    /**
     * Same URL, same field keys and same result type as getDeviceListByGroup, so the two send
     * identical requests for the same arguments.
     */
    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/getCmDeviceList")
    Observable<HttpResponse<List<DeviceGroupInfo>>> getDeviceListAbnormalByGroup(@Field("searchCon") String searchCon, @Field("tempAbnormal") int tempAbnormal, @Field("humAbnormal") int humAbnormal,
                                                                                 @Field("offAbnormal") int offLine, @Field("elecAbnormal") int elecAbnormal, @Field("locAbnormal") int locAbnormal, @Field("matAbnormal") int matAbnormal);

    /**
     * startTime and endTime are passed through as text, so the caller decides their format.
     */
    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/getCmDeviceAlarmDay")
    Observable<HttpResponse<List<DeviceAlarmInfo>>> getDeviceAlarmDay(@Field("id") int id, @Field("startTime") String startTime, @Field("endTime") String endTime, @Field("name") String name);

    @POST("https://api.example/device/V2/api/v/getHomePage")
    Observable<HttpResponse<HomeDeviceAbnormalBean>> getHomeAbnormalInfo();


    /**
     * Posts to getCmDeviceDetail; deviceDetail further down posts to the different path
     * getDeviceDetail and decodes a DeviceDetailBean.
     */
    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/getCmDeviceDetail")
    Observable<HttpResponse<DeviceInfo>> getDeviceDetail(@Field("id") int id);

    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/getCmDeviceDetailMessage")
    Observable<HttpResponse<DeviceDetailMessageBean>> getDeviceDetailMessage(@Field("id") int id);

    /**
     * Shares the getDeviceReport URL with getDeviceReport below but sends one queryTime and int
     * paging values, and decodes a DeviceReportHistoryParentInfo instead of a DeviceReportBean.
     */
    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/getDeviceReport")
    Observable<HttpResponse<DeviceReportHistoryParentInfo>> getDeviceReportList(@Field("id") int id, @Field("queryTime") String queryTime, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("name") String name);

    @POST("https://api.example/device/V2/api/v/getCmRoom")
    Observable<HttpResponse<List<DeviceGroupInfo>>> getCmRoom();

    /**
     * id and sceneId are Strings here while most device calls take int ids; a null String is
     * dropped from the body, whereas the six int settings are always present.
     */
    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/editDevice")
    Observable<HttpResponse<BaseBean>> editDevice(@Field("id") String id, @Field("sceneId") String sceneId, @Field("title") String title, @Field("electricType") int electricType,
                                                  @Field("alarmTemperature") int alarmTemperature, @Field("alarmHumidity") int alarmHumidity, @Field("alarmElectric") int alarmElectric
            , @Field("alarmNetwork") int alarmNetwork, @Field("alarmLnglat") int alarmLnglat);

    /**
     * Coordinates and address travel as the caller's strings, so no rounding or number formatting
     * happens in this interface.
     */
    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/editDeviceLngLat")
    Observable<HttpResponse<BaseBean>> editDeviceLngLat(@Field("id") int id,@Field("lngSet") String lngSet, @Field("latSet") String latSet,@Field("addressSet") String addressSet,@Field("remarkSet") String remarkSet);


    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/saveDeviceRoom")
    Observable<HttpResponse<BaseBean>> saveDeviceRoom(@Field("roomId") int roomId, @Field("id") int id);

    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/saveDeviceAlarm")
    Observable<HttpResponse<BaseBean>> saveDeviceAlarm(@Field("id") int id, @Field("alarmTemperature") int alarmTemperature, @Field("alarmHumidity") int alarmHumidity,
                                                       @Field("alarmNetwork") int alarmNetwork, @Field("alarmElectric") int alarmElectric, @Field("alarmLnglat") int alarmLnglat);

    /**
     * Uses the /p/ path segment rather than /v/ like the other calls here; with no arguments it
     * carries no form annotation and sends an empty body.
     */
    @POST("https://api.example/device/V2/api/p/getRenewItem")
    Observable<HttpResponse<List<RenewItemVOList>>> getRenewItem();

    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/getShareUrl")
    Observable<HttpResponse<ShareInfo>> getDeviceShareInfo(@Field("type") int type, @Field("deviceIds") String deviceIds, @Field("validity") int validity);

    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/deleteScene")
    Observable<HttpResponse<BaseBean>> deleteScene(@Field("sceneId") int  sceneId);

    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/checkScene")
    Observable<HttpResponse<CheckSceneBean>> checkScene(@Field("sceneId") int sceneId);

    /**
     * Posts to saveScene without any sceneId field, unlike saveScene below; all values are
     * Strings, so a null argument is absent from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/saveScene")
    Observable<HttpResponse<BaseBean>> addScene(@Field("abst") String abst,
                                                @Field("title") String title,
                                                @Field("minTemperature") String minTemperature,
                                                @Field("maxTemperature") String maxTemperature,
                                                @Field("minHumidity") String minHumidity,
                                                @Field("maxHumidity") String maxHumidity,
                                                @Field("dataFrequency") String dataFrequency,
                                                @Field("intervalTime") String intervalTime,
                                                @Field("locationFrequency") String locationFrequency,
                                                @Field("alarmDelay") String alarmDelay);

    /**
     * Same URL and fields as addScene plus the int sceneId, which is always present in the body.
     */
    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/saveScene")
    Observable<HttpResponse<BaseBean>> saveScene(@Field("sceneId") int sceneId,
                                                 @Field("abst") String abst,
                                                 @Field("title") String title,
                                                 @Field("minTemperature") String minTemperature,
                                                 @Field("maxTemperature") String maxTemperature,
                                                 @Field("minHumidity") String minHumidity,
                                                 @Field("maxHumidity") String maxHumidity,
                                                 @Field("dataFrequency") String dataFrequency,
                                                 @Field("intervalTime") String intervalTime,
                                                 @Field("locationFrequency") String locationFrequency,
                                                 @Field("alarmDelay") String alarmDelay);

    /**
     * The int id is turned into a part body by the registered converter, and the file part carries
     * its own name and headers, so its annotation has no name. Returning Call means the caller
     * must execute or enqueue it and read the raw ResponseBody itself, with no HttpResponse
     * decoding.
     */
    @Multipart //使用@Multipart注解表示这是一个文件上传操作，我们将使用@Part 来携带 okhttp3.RequestBody 信息
    @POST("https://api.example/device/V2/api/v/saveDeviceImg")
    Call<ResponseBody> uploadDeviceIcon(@Part("id") int deviceId, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/saveDeviceScene")
    Observable<HttpResponse<BaseBean>> saveDeviceScene(@Field("id") int deviceId, @Field("sceneId") int sceneId);

    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/selectLike")
    Observable<HttpResponse<List<DeviceOptionBean>>> deviceSelectLike(@Field("searchCon") String search);

    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/getDeviceSet")
    Observable<HttpResponse<DeviceOptionBean>> deviceOption(@Field("id") String id);

    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/saveDeviceFrequency")
    Observable<HttpResponse<BaseBean>> saveDeviceFrequency(@Field("id") int deviceId, @Field("dataFrequency") int dataFrequency, @Field("intervalTime") int intervalTime, @Field("alarmDelay") int alarmDelay);

    /**
     * The two doubles are sent as text by Retrofit's string conversion, so an offset of 0.5
     * becomes tempOffset=0.5 in the body.
     */
    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/saveDeviceOffset")
    Observable<HttpResponse<BaseBean>> saveDeviceOffset(@Field("id") int deviceId, @Field("tempOffset") double tempOffset, @Field("humOffset") double humOffset);

    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/cleanDeviceImg")
    Observable<HttpResponse<BaseBean>> cleanDeviceImg(@Field("id") int deviceId);

    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/cleanDevice")
    Observable<HttpResponse<BaseBean>> cleanDevice(@Field("id") int deviceId, @Field("sceneId") int sceneId);

    /**
     * Mixes int settings with a text startTime; all seven values, including defrostId and
     * deviceId, are sent on every call.
     */
    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/editDefrost")
    Observable<HttpResponse<BaseBean>> editDefrosting(@Field("defrostId") int defrostId, @Field("type") int type, @Field("reset") int reset
            , @Field("startTime") String startTime, @Field("intervalTime") int intervalTime, @Field("defrostTime") int defrostTime, @Field("deviceId") int deviceId);

    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/getDefrost")
    Observable<HttpResponse<DefrostingSet>> getDefrostingID(@Field("defrostId") int defrostId);

    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/getManageList")
    Observable<HttpResponse<List<DeviceSharePersonInfo>>> getManageList(@Field("id") int deviceId);

    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/saveManage")
    Observable<HttpResponse<BaseBean>> saveManage(@Field("type") int type, @Field("uid") int uid, @Field("id") int id);

    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/shareDevice")
    Observable<HttpResponse<BaseBean>> shareDevice(@Field("shareId") int shareId);

    /**
     * Same URL as getAllSceneList; this one adds a deviceId field that is always sent, even when
     * 0.
     */
    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/getSceneList")
    Observable<HttpResponse<List<SceneInfo>>> getSceneList(@Field("type") int type, @Field("deviceId") int deviceId);

    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/getSceneList")
    Observable<HttpResponse<List<SceneInfo>>> getAllSceneList(@Field("type") int type);

    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/delCmRoom")
    Observable<HttpResponse<BaseBean>> delCmRoom(@Field("roomId") int roomId);

    /**
     * Shares saveCmRoom with addCmRoom; only this variant sends roomId, which is the sole
     * difference between the two requests.
     */
    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/saveCmRoom")
    Observable<HttpResponse<BaseBean>> modifyCmRoom(@Field("roomId") int roomId, @Field("title") String title);

    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/saveCmRoom")
    Observable<HttpResponse<BaseBean>> addCmRoom(@Field("title") String title);

    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/saveDeviceTitle")
    Observable<HttpResponse<BaseBean>> saveDeviceTitle(@Field("id") int deviceId, @Field("title") String title);

    /**
     * saveDeviceSort and saveDeviceSorting post the same sortJson field to the same URL; the JSON
     * text is sent as one form-encoded field value, not as a JSON request body.
     */
    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/saveDeviceSort")
    Observable<HttpResponse<BaseBean>> saveDeviceSort(@Field("sortJson") String json);

    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/saveDeviceSort")
    Observable<HttpResponse<BaseBean>> saveDeviceSorting(@Field("sortJson") String json);

    /**
     * Two argument-free list requests, customers here and sellers below, both decoded as lists of
     * DepartmentBean.
     */
    @POST("https://api.example/device/V2/api/v/getCmBuyerList")
    Observable<HttpResponse<List<DepartmentBean>>> getCustomerList();

    @POST("https://api.example/device/V2/api/v/getCmSalerList")
    Observable<HttpResponse<List<DepartmentBean>>> getSellerList();

    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/verification")
    Observable<HttpResponse<VerificationBean>> verification(@Field("deviceSN") String deviceSN);

    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/checkDevice")
    Observable<HttpResponse<DeviceInfo>> checkDevice(@Field("sn") String sn);

    /**
     * Posts to intoBinding and decodes the reply as VerificationBean, the same type the
     * verification call returns.
     */
    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/intoBinding")
    Observable<HttpResponse<VerificationBean>> importToStockpile(@Field("adminId") String adminId, @Field("adminName") String adminName, @Field("deviceSN") String deviceSN);

    /**
     * All seven ids and names are Strings, so any passed as null are left out of the form.
     */
    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/outBinding")
    Observable<HttpResponse<BaseBean>> exportStockpile(@Field("adminId") String adminId, @Field("adminName") String adminName,@Field("deviceId") String deviceId,@Field("deviceSN") String deviceSN
            ,@Field("salerId") String salerId,@Field("buyerId") String buyerId,@Field("outboundId") String outboundId);

    /**
     * Paging values are Strings here, unlike getDeviceReportList, and forthwith is an int that is
     * always sent.
     */
    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/getDeviceReport")
    Observable<HttpResponse<DeviceReportBean>> getDeviceReport(@Field("id") String deviceId, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize,
                                                               @Field("startTime") String startTime, @Field("endTime") String endTime, @Field("name") String name, @Field("forthwith") int forthwith);

    /**
     * Overloaded with the String version below on the same URL: Java picks by argument type, so an
     * int id decodes the reply as BaseBean, while a String id decodes it as a list of
     * AlarmLatestBean.
     */
    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/getDeviceAlarm")
    Observable<HttpResponse<BaseBean>> getDeviceAlarm(@Field("id") int id);

    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/getDeviceAlarm")
    Observable<HttpResponse<List<AlarmLatestBean>>> getDeviceAlarm(@Field("id") String deviceId);

    /**
     * Declared with ArrayList rather than List, so the converter must build an ArrayList for the
     * route points.
     */
    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/getDeviceLngLatReport")
    Observable<HttpResponse<ArrayList<DeviceRouteBean>>> getDeviceLngLatReport(@Field("id") int id);

    /**
     * Posts to getDeviceDetail, unlike getDeviceDetail above, which posts to getCmDeviceDetail.
     */
    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/getDeviceDetail")
    Observable<HttpResponse<DeviceDetailBean>> deviceDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("https://api.example/device/V2/api/v/getDeviceItem")
    Observable<HttpResponse<DevicePaymentBean>> deviceItem(@Field("id") String id);
}
