/*
 * A read-only message parsed from JSON. Each message carries its device's id together with its
 * name and image for display. data, setData and operatorName are plain text and are null when the
 * JSON leaves them out, while a missing isread reads as 0, which means unread.
 */
package com.belnovex.boxmanager.bean.subbean;

/**
 * One alarm (WARN) or notice (NOTICE) message. isread: 0 unread, 1 read.
 */
public class MessageListRows {
    private int id;
    private String title;
    private String content;
    private String category;
    private String addTime;
    private int deviceId;
    private String deviceName;
    private String deviceImg;
    private int isread;
    private String data;
    private String setData;
    private String operatorName;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCategory() {
        return category;
    }

    public String getAddTime() {
        return addTime;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceImg() {
        return deviceImg;
    }

    public int getIsread() {
        return isread;
    }

    public String getData() {
        return data;
    }

    public String getSetData() {
        return setData;
    }

    public String getOperatorName() {
        return operatorName;
    }
}
