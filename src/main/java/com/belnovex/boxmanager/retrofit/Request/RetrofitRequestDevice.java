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

/**
 * Wraps the RetrofitServiceDevice built from the RetrofitHelperDevice instance. Most methods apply
 * netSchedulers and then handleNetwork before subscribing the caller's Subscriber, so nothing is
 * returned.
 */
public class RetrofitRequestDevice {

    BaseActivity mContext;
    private RetrofitServiceDevice deviceService;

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
     * Same request as deviceSelectLike. Only netSchedulers is applied and handleNetwork is not, so
     * the caller must subscribe and handle errors itself.
     */
    public Observable<List<DeviceOptionBean>> get(String key) {
        return deviceService.deviceSelectLike(key)
                .compose(TransformUtils.netSchedulers());
    }

    public Observable<List<DeviceOptionBean>> deviceSelectLike(String key) {
        return deviceService.deviceSelectLike(key)
                .compose(TransformUtils.netSchedulers());
    }

    /**
     * handleNetwork gets null rather than the activity, as in getDeviceAlarmDayInfo,
     * getDeviceAbnormalListByGroup and deviceDetailMessage.
     */
    public void getHomeDeviceInfo(Subscriber subscriber) {
        deviceService.getHomeAbnormalInfo()
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(null))
                .subscribe(subscriber);
    }

    /**
     * Asks for page 1 with size 10000, so the whole history up to endTime comes back in one
     * response.
     */
    public void getDeviceHistoryReportInfo(int deviceID, String keys, String endTime, Subscriber subscriber) {
        deviceService.getDeviceReportList(deviceID, keys, 1, 10000, endTime)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }
    public void getDeviceAlarmDayInfo(int deviceID, String startTime, String endTime,String keys, Subscriber subscriber) {
        deviceService.getDeviceAlarmDay(deviceID,  startTime,endTime,keys)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(null))
                .subscribe(subscriber);
    }
    /**
     * Every paging, sorting and grouping value is forwarded unchanged, in the same order as the
     * service method.
     */
    public void getDeviceAbnormalListByGroup(String keys, int type, int page, int size, int sort, int order,int groupCondition, Subscriber subscriber) {
        deviceService.getDeviceListByGroup(keys, type, page, size, sort, order,groupCondition)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(null))
                .subscribe(subscriber);
    }

    /**
     * Short form: all six numeric filters are sent as 0.
     */
    public void getDeviceAbnormalListByGroup(String keys,  Subscriber subscriber) {
        deviceService.getDeviceListByGroup(keys, 0,0,0,0, 0,0)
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


    public void deleteDevice(int id, Subscriber subscriber) {
        deviceService.deleteDevice(id)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }


    public void cleanScene(int id, int deviceId, Subscriber subscriber) {
        deviceService.cleanDevice(id, deviceId)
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
     * Passes -1 so the overload below takes the all-scenes branch.
     */
    public void getSceneList(int deviceId, Subscriber subscriber) {
        getSceneList(deviceId, -1, subscriber);
    }

    /**
     * An id of zero or more fetches that one scene for the device. A negative id fetches all
     * scenes of the device.
     */
    public void getSceneList(int deviceId, int id, Subscriber subscriber) {
        Observable rxCall;
        if (id >= 0) {
            rxCall = deviceService.getSceneList(deviceId, id);
        } else {
            rxCall = deviceService.getAllSceneList(deviceId);
        }
        rxCall
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }


    public void saveDeviceScene(int id, int deviceId, Subscriber subscriber) {
        deviceService.saveDeviceScene(id, deviceId)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }
    /**
     * Alarm settings are forwarded unchanged, in the order the service method declares them.
     */
    public void saveDeviceAlarm(int id, int deviceId, int offType, int onType,int period, int periodHour, Subscriber subscriber) {
        deviceService.saveDeviceAlarm(id, deviceId, offType, onType, period,periodHour)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }
    public void saveDeviceFrequency(int id, int deviceId, int openFrequency, int endTime, Subscriber subscriber) {

        deviceService.saveDeviceFrequency(id, deviceId, openFrequency, endTime)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    public void saveDeviceOffset(int id, double temOffset, double humOffset, Subscriber subscriber) {
        deviceService.saveDeviceOffset(id, temOffset, humOffset)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }
    public void bindDevice(String code, int cmRoomId, Subscriber subscriber) {
        deviceService.bindDevice(code, cmRoomId)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }
    /**
     * Each boolean is sent as an int flag in the same order: true becomes 1 and false becomes 0.
     * For example, isTurnOn=true and isNotice=false give 1, 0.
     */
    public void editDevice(String id, String name,String code, int cmRoomId, boolean isTurnOn, boolean isNotice, boolean isHumAlarm,boolean isRecord,boolean isShare, Subscriber subscriber) {
        deviceService.editDevice(id, name,code, cmRoomId, (isTurnOn ? 1 : 0), (isNotice ? 1 : 0), (isHumAlarm ? 1 : 0)
                ,(isRecord ? 1 : 0),(isShare ? 1 : 0))
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    /**
     * Page and size go as the strings "1" and "5000000", so the report for the date range comes
     * back in one page.
     */
    public void deviceReport(String deviceId, String startDate, String endDate, String startPhoTime, int orderBy, Subscriber subscriber) {
        deviceService.getDeviceReport(deviceId, "1", "5000000", startDate, endDate, startPhoTime, orderBy)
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
     * A positive deviceId updates the existing scene. Zero or negative adds a new one, and
     * deviceId is then not sent at all.
     */
    public void saveScene(int deviceId, String deviceName, String gpsUrl, String gpsList, String temUrl,
                          String temList, String humUrl, String humList, String baseUrl, String baseList,
                          String douUrl, Subscriber subscriber) {
        Observable rxCall;
        if (deviceId > 0) {
            rxCall = deviceService.saveScene(deviceId, deviceName, gpsUrl, gpsList, temUrl, temList, humUrl, humList, baseUrl, baseList, douUrl);
        } else {
            rxCall = deviceService.addScene(deviceName, gpsUrl, gpsList, temUrl, temList, humUrl, humList, baseUrl, baseList, douUrl);
        }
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
     * A cmRoomId of zero or more modifies that room, and a negative one adds a room with only the
     * name. Zero counts as existing here, unlike saveScene.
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
     * Uses the three-argument handleNetwork with null as the second argument, and passes
     * isCheckNet through.
     */
    public void shareDevice(int deviceId, boolean isCheckNet, Subscriber subscriber) {
        deviceService.shareDevice(deviceId)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext, null, isCheckNet))
                .subscribe(subscriber);

    }

    /**
     * The service takes deviceId first, so the arguments are swapped relative to this method's
     * parameters. Keep that order if either signature changes.
     */
    public void saveDeviceRoom(int roomId, int deviceId, Subscriber subscriber) {
        deviceService.saveDeviceRoom(deviceId, roomId)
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

    public void saveManage(int deviceId, int userId, int type, Subscriber subscriber) {
        deviceService.saveManage(deviceId, userId, type)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }


    public void saveDeviceTitel(int deviceId, String appTitle, Subscriber subscriber) {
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
    public void getShareInfo(int id,String keys, int type,Subscriber subscriber) {
        deviceService.getDeviceShareInfo(id,keys,type)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);

    }
    /**
     * Sends the sort data as one string. saveDeviceSorting goes to a different service endpoint.
     */
    public void saveDeviceSort(String data, Subscriber subscriber) {
        deviceService.saveDeviceSort(data)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    public void getDefrosting(int deviceID, Subscriber subscriber) {
        deviceService.getDefrostingID(deviceID)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }
    /**
     * Defrost settings are forwarded unchanged. defrostStartStr is the only one sent as a string.
     */
    public void editDefrosting(int deviceID, int isCircleDiefrost, int defrostGap, String defrostStartStr, int defrostUsedTime, int highTemDiff, int lowTemDiff, Subscriber subscriber) {
        deviceService.editDefrosting(deviceID, isCircleDiefrost, defrostGap, defrostStartStr, defrostUsedTime, highTemDiff, lowTemDiff)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    public void editDeviceLngLat(int deviceID, String longitude, String dimension, String gpsLongitude, String gpsDimension, Subscriber subscriber) {
        deviceService.editDeviceLngLat(deviceID, longitude, dimension,gpsLongitude,gpsDimension)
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
     * The file part uses the form field "file" and the file's own name. The result arrives only
     * through the callback, with no scheduler or handleNetwork step.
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

    public void importToStockpile(String deviceNo, String sellSaleOrderNo, String remark, Subscriber subscriber) {
        deviceService.importToStockpile(deviceNo, sellSaleOrderNo,remark)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    /**
     * All export filters are strings passed straight through, in the service method's order.
     */
    public void exportStockpile(String name, String type, String orderStartTime, String orderEndTime, String deviceStatus, String customerId, String saleGSupplierId, Subscriber subscriber) {
        deviceService.exportStockpile(name, type, orderStartTime, orderEndTime, deviceStatus, customerId, saleGSupplierId)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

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
