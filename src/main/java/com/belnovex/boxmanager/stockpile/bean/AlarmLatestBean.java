package com.belnovex.boxmanager.stockpile.bean;

/**
 * One latest alarm of a device. name is the category; alarm 1 while it lasts, else cleared.
 */
public class AlarmLatestBean {
    private String deviceName;
    private String addTime;
    private String scene;
    private int alarm;
    private String name;
    private String data;

    public String getDeviceName() {
        return deviceName;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getScene() {
        return scene;
    }

    public int getAlarm() {
        return alarm;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }
}
