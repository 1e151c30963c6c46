/*
 * Has no setters or constructor, so its values come only from JSON parsing and stay fixed
 * afterwards. startTime is text, every other field is an int, and an int the JSON omits reads as
 * 0.
 */
package com.belnovex.boxmanager.bean;

/**
 * A device's defrost settings, the fields v/editDefrost sends.
 */
public class DefrostingSet {
    private int defrostId;
    private int type;
    private int reset;
    private String startTime;
    private int intervalTime;
    private int defrostTime;
    private int deviceId;

    public int getDefrostId() {
        return defrostId;
    }

    public int getType() {
        return type;
    }

    public int getReset() {
        return reset;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public int getDefrostTime() {
        return defrostTime;
    }

    public int getDeviceId() {
        return deviceId;
    }
}
