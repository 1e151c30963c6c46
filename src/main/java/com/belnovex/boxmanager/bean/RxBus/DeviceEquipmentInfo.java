package com.belnovex.boxmanager.bean.RxBus;

/**
 * 设备设备信息修改RxBus消息
 */

public class DeviceEquipmentInfo {
}
