/*
 * Generic envelope for one server reply, holding a success flag, a message, a text error code and
 * a typed payload. setData is the only setter, so only the payload can be replaced after parsing.
 */
package com.belnovex.boxmanager.retrofit.bean;

/**
 * Server envelope {success, msg, errorCode, data}. Error codes are strings ("00003", "710010"...).
 */
public class HttpResponse<T> {

    private boolean success;
    private String msg;
    private String errorCode;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
