/*
 * Unchecked exception carrying a string code alongside the usual message or cause; the three
 * constructors differ only in which of message and cause reach RuntimeException.
 */
package com.belnovex.boxmanager.retrofit.bean;

public class ApiException extends RuntimeException {

    private String code;

    public ApiException(String message, String code) {
        super(message);
        this.code = code;
    }

    public ApiException(String message, Throwable cause, String code) {
        super(message, cause);
        this.code = code;
    }

    public ApiException(Throwable cause, String code) {
        super(cause);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
