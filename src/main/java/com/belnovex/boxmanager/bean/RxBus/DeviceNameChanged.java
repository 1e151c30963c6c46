package com.belnovex.boxmanager.bean.RxBus;

/**
 * RxBus event: a device's name as shown after a reload.
 */
public class DeviceNameChanged {
    private String title;

    public DeviceNameChanged(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
