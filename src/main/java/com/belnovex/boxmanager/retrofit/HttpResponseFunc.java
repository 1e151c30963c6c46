/*
 * Unwraps the server's response envelope in an RxJava chain. A null envelope or one marked
 * unsuccessful is thrown as an ApiException carrying a code, and ApiErrorManager switches on that
 * code. A successful envelope yields its data, except that a Boolean payload becomes null.
 */
package com.belnovex.boxmanager.retrofit;

import com.belnovex.boxmanager.retrofit.bean.ApiException;
import com.belnovex.boxmanager.retrofit.bean.HttpResponse;

import rx.functions.Func1;

public class HttpResponseFunc<T> implements Func1<HttpResponse<T>, T> {

    /**
     * Codes compared against ApiException.getCode() in ApiErrorManager; 00001, 00002, 00004 and
     * 00005 have no case there and fall to its default toast.
     */
    public static final String FAILED_CODE_SYSYTEM = "00001";
    public static final String ERROR_CODE_TOKEN_NULL = "00002"; // token为空
    public static final String ERROR_CODE_TOKEN_OVERDUE = "00003";  //token过期或错误
    public static final String ERROR_CODE_UPLOAD_FILE = "00004";  //上传文件失败
    public static final String ERROR_CODE_PARAM = "00005";
    public static final String ERROR_CODE_FAILD_REFRESH_TOKEN = "710029";  //刷新token失败


    public static final String ERROR_CODE_FAILD_ALREADY_REGISTED = "710010";  //该手机已经注册
    public static final String ERROR_CODE_PASSWORD_ERROR = "710004";

    public static final String ERROR_CODE_DEVICE_ERROR = "720040";  //自定义设备端错误
    public static final String ERROR_CODE_WECHAT_NO_REGISTERED = "710015";  //微信没有注册

    @Override
    public T call(HttpResponse<T> response) {
        if (response == null) {
            // A missing envelope gets code "0", which matches no named case and so takes
            // ApiErrorManager's default branch.
            throw new ApiException("返回数据为空", "0");
        } else if (!response.isSuccess()) {
            // The server's message and error code travel in the exception so that error handling
            // can pick its reaction by code.
            throw new ApiException(response.getMsg(), response.getErrorCode());
        } else {
            // A Boolean payload is cleared, so a body whose data is true still reaches the
            // subscriber as null.
            if (response.getData() instanceof Boolean) {
                response.setData(null);
                return response.getData();
            } else if (response.getData() == null) {
                response.setData(null);
                return response.getData();
            } else {
                return response.getData();
            }
        }
    }

}
