package com.belnovex.boxmanager.bean.RxBus;

/**
 * 极光推送消息处理RxBus
 */

public class JpushMsg {
}
