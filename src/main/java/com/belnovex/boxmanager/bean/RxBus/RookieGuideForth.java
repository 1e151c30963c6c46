package com.belnovex.boxmanager.bean.RxBus;

/**
 * 新手引导的RxBus消息
 */

public class RookieGuideForth {
}
