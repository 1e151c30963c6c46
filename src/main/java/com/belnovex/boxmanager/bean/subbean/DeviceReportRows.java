package com.belnovex.boxmanager.bean.subbean;

/**
 * One reading: value, time "yyyy-MM-dd HH:mm:ss", alarm 1 when outside the range setData.
 */
public class DeviceReportRows {
    private String data;
    private String addTime;
    private int alarm;
    private String setData;

    public String getData() {
        return data;
    }

    public String getAddTime() {
        return addTime;
    }

    public int getAlarm() {
        return alarm;
    }

    public String getSetData() {
        return setData;
    }
}
