/*
 * Holds one point of a device's movement route: an id, device id, time and address, plus the
 * coordinates twice, as strings and as doubles. Nothing here converts between the two coordinate
 * forms, so whichever constructor or setters a caller uses leaves the other form at null or 0.0.
 */
package com.belnovex.boxmanager.bean;

/**
 * 查看设备移动路线转化Bean对象
 */

public class DeviceRouteBean {

    private String id;
    private String deviceId;
    private String addTime;
    private String lng;
    private String lat;
    private double lngDouble;
    private double latDouble;
    private String address;

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAddTime() {
        return addTime;
    }
    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getLng() {
        return lng;
    }
    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }
    public void setLat(String lat) {
        this.lat = lat;
    }

    public double getLngDouble() {
        return lngDouble;
    }
    public void setLngDouble(double lngDouble) {
        this.lngDouble = lngDouble;
    }

    public double getLatDouble() {
        return latDouble;
    }
    public void setLatDouble(double latDouble) {
        this.latDouble = latDouble;
    }

    public String getAddress() {
        return address;
    }
    public void setAddress(String address) {
        this.address = address;
    }

    public DeviceRouteBean() {}

    /**
     * Takes latitude first, then longitude, the reverse of the double constructor, and fills only
     * the string coordinates, leaving lngDouble and latDouble at 0.0.
     */
    public DeviceRouteBean(String lat, String lng, String address) {
        this.lng = lng;
        this.lat = lat;
        this.address = address;
    }

    /**
     * Takes longitude first and fills only the double coordinates, leaving lng and lat null.
     */
    public DeviceRouteBean(double lngDouble, double latDouble, String address) {
        this.lngDouble = lngDouble;
        this.latDouble = latDouble;
        this.address = address;
    }

    @Override
    public String toString() {
        // Strings are printed quoted and doubles bare, so an unset string shows as 'null' and an
        // unset double as 0.0.
        return "DeviceRouteBean{" +
                "id='" + id + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", addTime='" + addTime + '\'' +
                ", lng='" + lng + '\'' +
                ", lat='" + lat + '\'' +
                ", lngDouble=" + lngDouble +
                ", latDouble=" + latDouble +
                ", address='" + address + '\'' +
                '}';
    }
}
