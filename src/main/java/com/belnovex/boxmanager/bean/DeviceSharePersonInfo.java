package com.belnovex.boxmanager.bean;

/**
 * A person a device is shared with. control: 0 view only, 1 may control.
 */
public class DeviceSharePersonInfo {
    private int uid;
    private String username;
    private String userImg;
    private int control;

    public int getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getUserImg() {
        return userImg;
    }

    public int getControl() {
        return control;
    }
}
