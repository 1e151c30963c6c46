package com.belnovex.boxmanager.bean.subbean;

/**
 * Report series element of DeviceDetailBean (v/getDeviceDetail, which nothing calls).
 */
public class TempReport {
}
