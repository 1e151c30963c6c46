/*
 * A read-only record parsed from JSON. Every value except alarm is kept as text, so data, setData
 * and offset are shown as they arrive, not as numbers. A missing alarm reads as 0.
 */
package com.belnovex.boxmanager.bean;

/**
 * One reading on the history timeline; name is its kind (temperature, humidity, electric).
 */
public class DeviceReportHistoryInfo {
    private String name;
    private String data;
    private String addTime;
    private int alarm;
    private String setData;
    private String offset;
    private String remark;

    public String getName() {
        return name;
    }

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

    public String getOffset() {
        return offset;
    }

    public String getRemark() {
        return remark;
    }
}
