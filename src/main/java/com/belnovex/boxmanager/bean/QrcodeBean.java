package com.belnovex.boxmanager.bean;

/**
 * Address of the app's download QR image.
 */
public class QrcodeBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
