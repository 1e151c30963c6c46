/*
 * Holds a device id and its alarm day, kept as text and never parsed; the setters store values
 * without checks.
 */
package com.belnovex.boxmanager.bean;

public class DeviceAlarmInfo {

    private String alarmDay;
    private int deviceId;

    public String getAlarmDay() {
        return alarmDay;
    }

    public void setAlarmDay(String alarmDay) {
        this.alarmDay = alarmDay;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }
}
