package com.belnovex.boxmanager.MainView.modal;

/**
 * Callback of the device pager (MainDeviceListFragment): asks for the full device list, or tells
 * which device a page change brought into view.
 */
public interface DeviceSlidedListener {
    void goDeviceList();

    void slideNew(String deviceId, String title);
}
