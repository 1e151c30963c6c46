package com.belnovex.boxmanager.bean.subbean;

/**
 * Alarm part of DeviceDetailBean (v/getDeviceDetail, which nothing calls).
 */
public class DeviceAlarm {
}
