package com.belnovex.boxmanager.bean;

import java.util.List;

/**
 * A device group ("room") with its devices. bLocalPick is a local selection mark.
 */
public class DeviceGroupInfo {
    private int roomId;
    private String title;
    private List<DeviceInfo> cmDeviceVOList;
    private boolean bLocalPick;

    public int getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }

    public List<DeviceInfo> getCmDeviceVOList() {
        return cmDeviceVOList;
    }

    public boolean isbLocalPick() {
        return bLocalPick;
    }

    public void setbLocalPick(boolean bLocalPick) {
        this.bLocalPick = bLocalPick;
    }
}
