/*
 * Wraps the device endpoints of RetrofitServiceDevice: device lists and details, scenes, alarm and
 * offset settings, rooms, sharing, defrost settings, location, images and stock import and export.
 * One service proxy is built in the constructor and used by every method. Most methods take the
 * service's Observable, compose TransformUtils.netSchedulers() and then
 * TransformUtils.handleNetwork(), and subscribe the caller's Subscriber. They mostly give
 * handleNetwork the activity or null. Two methods instead return the Observable with only the
 * scheduler step, and the device icon upload goes through a Retrofit Callback. Several methods
 * choose between two service calls by an id threshold, and those thresholds do not agree on zero.
 */
package com.belnovex.boxmanager.retrofit.Request;

import com.belnovex.boxmanager.activity.BaseActivity;
import com.belnovex.boxmanager.bean.DeviceOptionBean;
import com.belnovex.boxmanager.retrofit.RetrofitHelperDevice;
import com.belnovex.boxmanager.retrofit.TransformUtils;
import com.belnovex.boxmanager.retrofit.service.RetrofitServiceDevice;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Callback;

import rx.Observable;
import rx.Subscriber;

public class RetrofitRequestDevice {

    /**
     * Activity passed to handleNetwork by most methods. Methods that pass null do not use it.
     */
    BaseActivity mContext;
    private RetrofitServiceDevice deviceService;

    /**
     * Builds the proxy once per instance, so constructing this object is the only setup needed
     * before calling any method.
     */
    public RetrofitRequestDevice(BaseActivity context) {
        mContext = context;
        deviceService = RetrofitHelperDevice.getInstance()
                .create(RetrofitServiceDevice.class);
    }
    public void deviceList(Subscriber subscriber) {
        deviceService.deviceList()
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    /**
     * Subscribes to nothing, so the request starts only when the caller subscribes. handleNetwork
     * is not composed, so the activity plays no part. It builds the same request as
     * deviceSelectLike.
     */
    public Observable<List<DeviceOptionBean>> get(String key) {
        return deviceService.deviceSelectLike(key)
                .compose(TransformUtils.netSchedulers());
    }

    /**
     * Like get, composes only the scheduler step before returning the Observable.
     */
    public Observable<List<DeviceOptionBean>> deviceSelectLike(String key) {
        return deviceService.deviceSelectLike(key)
                .compose(TransformUtils.netSchedulers());
    }

    public void getHomeDeviceInfo(Subscriber subscriber) {
        // The request goes to getHomeAbnormalInfo, and handleNetwork gets null.
        deviceService.getHomeAbnormalInfo()
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(null))
                .subscribe(subscriber);
    }

    /**
     * Asks for page 1 with size 10000, so the whole history for queryTime comes back in one
     * response.
     */
    public void getDeviceHistoryReportInfo(int deviceID, String queryTime, String name, Subscriber subscriber) {
        deviceService.getDeviceReportList(deviceID, queryTime, 1, 10000, name)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }
    public void getDeviceAlarmDayInfo(int deviceID, String startTime, String endTime,String keys, Subscriber subscriber) {
        // startTime, endTime and keys pass through unchanged, and handleNetwork gets null.
        deviceService.getDeviceAlarmDay(deviceID,  startTime,endTime,keys)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(null))
                .subscribe(subscriber);
    }
    /**
     * Every abnormality filter is forwarded unchanged, in the same order as the
     * service method.
     */
    public void getDeviceAbnormalListByGroup(String searchCon, int tempAbnormal, int humAbnormal, int offAbnormal, int elecAbnormal, int locAbnormal,int matAbnormal, Subscriber subscriber) {
        deviceService.getDeviceListByGroup(searchCon, tempAbnormal, humAbnormal, offAbnormal, elecAbnormal, locAbnormal,matAbnormal)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(null))
                .subscribe(subscriber);
    }

    /**
     * Sends searchCon with all six abnormality flags set to 0. The full overload forwards
     * caller-chosen flags instead.
     */
    public void getDeviceAbnormalListByGroup(String searchCon,  Subscriber subscriber) {
        deviceService.getDeviceListByGroup(searchCon, 0,0,0,0, 0,0)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(null))
                .subscribe(subscriber);
    }
    public void getRoomDeviceList(int roomId, Subscriber subscriber) {
        deviceService.getDeviceRoomList(roomId)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    public void deviceDetail(int id, Subscriber subscriber) {
        deviceService.getDeviceDetail(id)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    public void deviceDetailMessage(int deviceId, Subscriber subscriber) {
        // Passes null to handleNetwork, unlike deviceDetail above, which passes the activity.
        deviceService.getDeviceDetailMessage(deviceId)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(null))
                .subscribe(subscriber);
    }
    public void deviceOption(String key, Subscriber subscriber) {
        deviceService.deviceOption(key)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }
    /**
     * deviceId is a String here and goes to the deviceItem endpoint.
     */
    public void deviceTraffic(String deviceId, Subscriber subscriber) {
        deviceService.deviceItem(deviceId)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    public void getRenewItem( Subscriber subscriber) {
        deviceService.getRenewItem()
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }


    /**
     * The delete request goes out as soon as this runs, because subscribe starts the chain. No
     * confirmation step exists in this method.
     */
    public void deleteDevice(int id, Subscriber subscriber) {
        deviceService.deleteDevice(id)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }


    public void cleanScene(int deviceId, int sceneId, Subscriber subscriber) {
        deviceService.cleanDevice(deviceId, sceneId)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    public void deleteScene(int id, Subscriber subscriber) {
        deviceService.deleteScene(id)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }
    public void checkDevice(String code, Subscriber subscriber) {
        deviceService.checkDevice(code)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    /**
     * Delegates with deviceId -1, which takes the negative branch below, so getAllSceneList(type)
     * is called.
     */
    public void getSceneList(int type, Subscriber subscriber) {
        getSceneList(type, -1, subscriber);
    }

    /**
     * A deviceId of zero or more fetches the scenes for that device. A negative deviceId fetches
     * all scenes of the type.
     */
    public void getSceneList(int type, int deviceId, Subscriber subscriber) {
        // For example, getSceneList(2, 0, s) has 0 >= 0 and calls getSceneList(2, 0) on the
        // service.
        Observable rxCall;
        if (deviceId >= 0) {
            rxCall = deviceService.getSceneList(type, deviceId);
        } else {
            rxCall = deviceService.getAllSceneList(type);
        }
        rxCall
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }


    public void saveDeviceScene(int deviceId, int sceneId, Subscriber subscriber) {
        deviceService.saveDeviceScene(deviceId, sceneId)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }
    /**
     * Alarm switches arrive as ints and are forwarded as given. The order is temperature,
     * humidity, network, electric, lnglat, whereas editDevice sends electric before network.
     */
    public void saveDeviceAlarm(int id, int alarmTemperature, int alarmHumidity, int alarmNetwork,int alarmElectric, int alarmLnglat, Subscriber subscriber) {
        deviceService.saveDeviceAlarm(id, alarmTemperature, alarmHumidity, alarmNetwork, alarmElectric,alarmLnglat)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }
    public void saveDeviceFrequency(int deviceId, int dataFrequency, int intervalTime, int alarmDelay, Subscriber subscriber) {

        // The three timing values are forwarded unchanged, in parameter order.
        deviceService.saveDeviceFrequency(deviceId, dataFrequency, intervalTime, alarmDelay)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    /**
     * Offsets are doubles, the only double parameters in this class, and are passed without
     * rounding.
     */
    public void saveDeviceOffset(int id, double temOffset, double humOffset, Subscriber subscriber) {
        deviceService.saveDeviceOffset(id, temOffset, humOffset)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }
    public void bindDevice(String code, int sceneId, Subscriber subscriber) {
        // One request carries both the device code and the scene to bind it to.
        deviceService.bindDevice(code, sceneId)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }
    /**
     * Each boolean is sent as an int flag in the same order: true becomes 1 and false becomes 0.
     * For example, alarmTemperature=true and alarmHumidity=false give 1, 0.
     */
    public void editDevice(String id, String sceneId,String title, int electricType, boolean alarmTemperature, boolean alarmHumidity, boolean alarmElectric,boolean alarmNetwork,boolean alarmLnglat, Subscriber subscriber) {
        deviceService.editDevice(id, sceneId,title, electricType, (alarmTemperature ? 1 : 0), (alarmHumidity ? 1 : 0), (alarmElectric ? 1 : 0)
                ,(alarmNetwork ? 1 : 0),(alarmLnglat ? 1 : 0))
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    public void deviceReport(String deviceId, String startDate, String endDate, String name, int forthwith, Subscriber subscriber) {
        // Page "1" and size "5000000" are sent as strings, so a single page of up to 5000000 rows
        // is requested for the startDate to endDate range. forthwith is passed as given.
        deviceService.getDeviceReport(deviceId, "1", "5000000", startDate, endDate, name, forthwith)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    public void deviceAlarm(String deviceId, Subscriber subscriber) {
        deviceService.getDeviceAlarm(deviceId)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    /**
     * A positive sceneId updates the existing scene. Zero or negative adds a new one, and
     * sceneId is then not sent at all.
     */
    public void saveScene(int sceneId, String abst, String title, String minTemperature, String maxTemperature,
                          String minHumidity, String maxHumidity, String dataFrequency, String intervalTime, String locationFrequency,
                          String alarmDelay, Subscriber subscriber) {
        Observable rxCall;
        if (sceneId > 0) {
            rxCall = deviceService.saveScene(sceneId, abst, title, minTemperature, maxTemperature, minHumidity, maxHumidity, dataFrequency, intervalTime, locationFrequency, alarmDelay);
        } else {
            rxCall = deviceService.addScene(abst, title, minTemperature, maxTemperature, minHumidity, maxHumidity, dataFrequency, intervalTime, locationFrequency, alarmDelay);
        }
        // Both branches take the same string fields in the same order, so one chain serves add and
        // update.
        rxCall.compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }


    public void getCmRoom(Subscriber subscriber) {
        deviceService.getCmRoom()
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    /**
     * A cmRoomId of zero or more renames that room, and a negative one adds a new room named
     * cmRoomName. This differs from saveScene, where zero adds. For example, saveCmRoom(0, "A")
     * calls modifyCmRoom(0, "A").
     */
    public void saveCmRoom(int cmRoomId, String cmRoomName, Subscriber subscriber) {
        Observable rxCall;
        if (cmRoomId >= 0) {
            rxCall = deviceService.modifyCmRoom(cmRoomId, cmRoomName);
        } else {
            rxCall = deviceService.addCmRoom(cmRoomName);
        }
        rxCall
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);

    }

    /**
     * Uses the three-argument handleNetwork, passing the activity, null and isCheckNet. It does
     * not choose between the activity and null the way getMessageList does in RetrofitRequestBase.
     */
    public void shareDevice(int deviceId, boolean isCheckNet, Subscriber subscriber) {
        deviceService.shareDevice(deviceId)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext, null, isCheckNet))
                .subscribe(subscriber);

    }

    /**
     * The service takes roomId first, so the arguments are swapped relative to this method's
     * parameters. Keep that order if either signature changes.
     */
    public void saveDeviceRoom(int deviceId, int roomId, Subscriber subscriber) {
        deviceService.saveDeviceRoom(roomId, deviceId)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }



    public void getManageList(int deviceId, Subscriber subscriber) {
        deviceService.getManageList(deviceId)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    public void saveManage(int type, int userId, int deviceId, Subscriber subscriber) {
        // type, userId and deviceId are forwarded in this same order.
        deviceService.saveManage(type, userId, deviceId)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }


    /**
     * appTitle is sent as given, with no trimming or length check here.
     */
    public void saveDeviceTitle(int deviceId, String appTitle, Subscriber subscriber) {
        deviceService.saveDeviceTitle(deviceId, appTitle)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }
    public void delCmRoom(int id,Subscriber subscriber) {
        deviceService.delCmRoom(id)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);

    }
    /**
     * deviceIds travels as a single string. type and validity are forwarded unchanged.
     */
    public void getShareInfo(int type,String deviceIds, int validity,Subscriber subscriber) {
        deviceService.getDeviceShareInfo(type,deviceIds,validity)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);

    }
    /**
     * Goes to saveDeviceSort, a different service method from the one saveDeviceSorting calls.
     * Each forwards its string unchanged.
     */
    public void saveDeviceSort(String data, Subscriber subscriber) {
        deviceService.saveDeviceSort(data)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    public void getDefrosting(int defrostId, Subscriber subscriber) {
        // The id is passed to getDefrostingID.
        deviceService.getDefrostingID(defrostId)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }
    /**
     * Defrost settings are forwarded unchanged. startTime is the only one sent as a string.
     */
    public void editDefrosting(int defrostId, int type, int reset, String startTime, int intervalTime, int defrostTime, int deviceId, Subscriber subscriber) {
        deviceService.editDefrosting(defrostId, type, reset, startTime, intervalTime, defrostTime, deviceId)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    /**
     * Longitude and latitude travel as strings alongside address and remark, so no number
     * formatting happens here.
     */
    public void editDeviceLngLat(int deviceID, String longitude, String latitude, String address, String remark, Subscriber subscriber) {
        deviceService.editDeviceLngLat(deviceID, longitude, latitude,address,remark)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    public void getDeviceLngLatReport(int deviceID, Subscriber subscriber) {
        deviceService.getDeviceLngLatReport(deviceID)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    public void cleanDeviceImg(int deviceID,Subscriber subscriber) {
        deviceService.cleanDeviceImg(deviceID)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    /**
     * Builds the multipart file part the same way as the uploads in RetrofitRequestBase, and
     * passes deviceID directly to uploadDeviceIcon. The result comes back through callback,
     * outside the Rx chain.
     */
    public void uploadDeviceImg(int deviceID, File imageFile,Callback<ResponseBody> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), imageFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", imageFile.getName(), requestBody);
        deviceService.uploadDeviceIcon(deviceID,body)
                .enqueue(callback);
    }

    public void verification(String code,Subscriber subscriber) {
        deviceService.verification(code)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    /**
     * All three stock fields are strings, forwarded in the service method's order.
     */
    public void importToStockpile(String adminId, String adminName, String deviceSN, Subscriber subscriber) {
        deviceService.importToStockpile(adminId, adminName,deviceSN)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    /**
     * All export fields are strings passed straight through, in the service method's order.
     */
    public void exportStockpile(String adminId, String adminName, String deviceId, String deviceSN, String salerId, String buyerId, String outboundId, Subscriber subscriber) {
        deviceService.exportStockpile(adminId, adminName, deviceId, deviceSN, salerId, buyerId, outboundId)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    /**
     * Takes no filters, since the service call has no arguments.
     */
    public void getSellerList( Subscriber subscriber) {
        deviceService.getSellerList()
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    public void getCustomerList( Subscriber subscriber) {
        deviceService.getCustomerList()
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }
    /**
     * Goes to saveDeviceSorting, which is separate from the saveDeviceSort endpoint above.
     */
    public void saveDeviceSorting(String orderData, Subscriber subscriber) {
        deviceService.saveDeviceSorting(orderData)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    public void checkScene(int targetId, Subscriber subscriber) {
        deviceService.checkScene(targetId)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

}
