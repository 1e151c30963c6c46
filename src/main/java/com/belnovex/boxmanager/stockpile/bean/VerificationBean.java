package com.belnovex.boxmanager.stockpile.bean;

/**
 * Stock state of a device SN: status 0 not in stock, 1 in stock, 2 taken out; statusName says it in words.
 */
public class VerificationBean {
    private int deviceId;
    private String deviceSN;
    private int status;
    private String statusName;

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }
}
