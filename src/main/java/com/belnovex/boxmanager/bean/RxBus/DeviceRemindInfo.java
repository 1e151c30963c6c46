package com.belnovex.boxmanager.bean.RxBus;

/**
 * 设备设置提醒信息的RxBus消息
 */

public class DeviceRemindInfo {
}
