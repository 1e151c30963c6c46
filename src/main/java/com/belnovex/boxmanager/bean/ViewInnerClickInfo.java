package com.belnovex.boxmanager.bean;

/**
 * Carries what an inner click of a list row produced (GroupDeviceVH: the sort JSON) to the outer listener.
 */
public class ViewInnerClickInfo {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
