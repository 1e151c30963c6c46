package com.belnovex.boxmanager.bean.RxBus;

/**
 * 设备详情修改时发送的RxBus消息
 */

public class DeviceDetailChangeInfo {
}
