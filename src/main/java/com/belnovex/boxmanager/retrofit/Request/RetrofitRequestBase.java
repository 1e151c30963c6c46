/*
 * Wraps the general endpoints of RetrofitServiceBase: uploads, feedback, dictionary lookups,
 * messages and version checks. Callers pass plain values and a Subscriber or Callback instead of
 * building requests themselves. The service proxy is created once in the constructor and shared by
 * every method. The two uploads build multipart bodies and enqueue a Retrofit call. Every other
 * method takes the service's Observable, composes TransformUtils.netSchedulers() and then
 * TransformUtils.handleNetwork(), and subscribes the caller's Subscriber at once. Most of them
 * hand the activity in mContext to handleNetwork, and a few pass null.
 */
package com.belnovex.boxmanager.retrofit.Request;

import com.belnovex.boxmanager.activity.BaseActivity;
import com.belnovex.boxmanager.retrofit.RetrofitHelperBase;
import com.belnovex.boxmanager.retrofit.TransformUtils;
import com.belnovex.boxmanager.retrofit.service.RetrofitServiceBase;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Callback;

import rx.Observable;
import rx.Subscriber;

public class RetrofitRequestBase {

    /**
     * Activity given to handleNetwork by most calls here. This object keeps it referenced for as
     * long as it lives.
     */
    BaseActivity mContext;
    private RetrofitServiceBase baseService;

    /**
     * Creates the service proxy up front, so no request method needs a null check on baseService.
     */
    public RetrofitRequestBase(BaseActivity context) {
        mContext = context;
        baseService = RetrofitHelperBase.getInstance()
                .create(RetrofitServiceBase.class);
    }

    /**
     * Sends four multipart parts: id, type, the fixed client code "CM" and the file. The three
     * text parts share the RequestBody type, so swapping their order in the upload call would
     * still compile.
     */
    public void uploadImage(String id, String type, File imageFile,Callback<ResponseBody> callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), imageFile);
        // The form field is "file" and the part carries only the file's name, not its path.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", imageFile.getName(), requestBody);

        RequestBody requestBodyid = RequestBody.create(MediaType.parse("multipart/form-data"), id);
        RequestBody requestBodytype = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        // feedback passes the same constant client code, "CM".
        RequestBody requestBodyClentType = RequestBody.create(MediaType.parse("multipart/form-data"), "CM");

        // The result reaches callback through Retrofit's enqueue, so neither netSchedulers nor
        // handleNetwork applies to uploads.
        baseService.upload(requestBodyid, requestBodytype, requestBodyClentType, body)
                .enqueue(callback);
    }
    /**
     * Sends only the category and the file. imagePath is not checked here, so a bad path only
     * surfaces when the body is written.
     */
    public void upImage(String category, String imagePath,Callback<ResponseBody> callback) {
        File imageFile = new File(imagePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), imageFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", imageFile.getName(), requestBody);

        RequestBody requestBodyCategory = RequestBody.create(MediaType.parse("multipart/form-data"), category);
        baseService.upImg(requestBodyCategory, body)
                .enqueue(callback);
    }


    public void feedback(String content, String urlList, String phoneNumber, Subscriber subscriber) {

        // content, urlList and phoneNumber are forwarded as given, with "CM" inserted as the
        // second argument.
        baseService.feedback(content, "CM", urlList, phoneNumber)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    public void getDict(String type, Subscriber subscriber) {

        baseService.getDict(type)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    /**
     * A deviceId of zero or more asks for that device's messages, and a negative one asks for all
     * devices. Page size is fixed at 10. The activity reaches handleNetwork only when isCheckNet
     * is true, otherwise null.
     */
    public void getMessageList(String type, int deviceId, String category, int page, boolean isCheckNet, Subscriber subscriber) {
        Observable rxCall;
        if (deviceId >= 0) {
            rxCall = baseService.getMessageList(type, deviceId, category, page, 10);
        } else {
            rxCall = baseService.getAllDeviceMessageList(type, category, page, 10);
        }

        // The raw Observable type lets both branches share one chain. For example, deviceId -1
        // with page 2 asks for messages from all devices, page 2, size 10.
        rxCall.compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(isCheckNet ? mContext : null))
                .subscribe(subscriber);

    }



    /**
     * Builds exactly the same request as getMessageList: the same deviceId branch, the same page
     * size of 10 and the same isCheckNet handling.
     */
    public void getMessageAllList(String type, int deviceId, String category, int page, boolean isCheckNet, Subscriber subscriber) {
        Observable rxCall;
        if (deviceId >= 0) {
            rxCall = baseService.getMessageList(type, deviceId, category, page, 10);
        } else {
            rxCall = baseService.getAllDeviceMessageList(type, category, page, 10);
        }

        rxCall.compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(isCheckNet ? mContext : null))
                .subscribe(subscriber);

    }

    /**
     * Always uses the per-device endpoint with type "WARN" and a page size of 20. A negative
     * deviceId is sent unchanged rather than switching to the all-devices call.
     */
    public void getExceptionAlertList(int deviceId, String category, int page, Subscriber subscriber) {
        baseService.getMessageList("WARN", deviceId, category, page, 20)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }



    public void getMessageDetail(int id, Subscriber subscriber) {
        baseService.getMessageDetail(id)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }



    public void getVersion(Subscriber subscriber) {
        // The platform argument is fixed to "Android".
        baseService.getVersion("Android")
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    /**
     * Passes null to handleNetwork, so the activity is not given to it for this call.
     */
    public void setMessageToRead(String id, Subscriber subscriber) {
        baseService.setMessageToRead(id)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(null))
                .subscribe(subscriber);
    }

    /**
     * The threshold is strictly positive here, unlike getMessageList, so a deviceId of 0 takes the
     * call for all devices.
     */
    public void setAllMessageToRead(int deviceId, String type, String category, Subscriber subscriber) {
        Observable rxCall;
        if (deviceId > 0) {
            rxCall = baseService.setAllMessageToRead(deviceId, type, category);
        } else {
            rxCall = baseService.setTagretIdAllMessageToRead(type, category);
        }
        rxCall.compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }


    public void getUnreadMessages(String type, Subscriber subscriber) {
        baseService.getUnreadMessages(type)
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);
    }

    /**
     * Takes no filters, since the service call has no arguments.
     */
    public void setReadedOfAllMessage(Subscriber subscriber) {
        baseService.setReadedOfAllMessage()
                .compose(TransformUtils.netSchedulers())
                .compose(TransformUtils.handleNetwork(mContext))
                .subscribe(subscriber);

    }
}
