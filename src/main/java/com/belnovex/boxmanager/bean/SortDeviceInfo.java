package com.belnovex.boxmanager.bean;

/**
 * One element of the sortJson that v/saveDeviceSort takes.
 */
public class SortDeviceInfo {
    private int roomId;
    private int deviceId;
    private int sort;

    public SortDeviceInfo(int roomId, int deviceId, int sort) {
        this.roomId = roomId;
        this.deviceId = deviceId;
        this.sort = sort;
    }
}
