package com.belnovex.boxmanager.bean;

/**
 * A device row of DeviceList. It is a DeviceInfo, so the DeviceInfo holders show it; tempAlarm and
 * elecAlarm are 1 while that reading is abnormal.
 */
public class DeviceListRows extends DeviceInfo {
    private int tempAlarm;
    private int elecAlarm;

    public int getTempAlarm() {
        return tempAlarm;
    }

    public int getElecAlarm() {
        return elecAlarm;
    }
}
