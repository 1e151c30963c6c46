/*
 * Holds one string, alipaySdk, stored and returned as given with no checks.
 */
package com.belnovex.boxmanager.bean;

/**
 * 支付方式
 */

public class PaymentItemBean {

    private String alipaySdk;

    public void setAlipaySdk(String alipaySdk) {
        this.alipaySdk = alipaySdk;
    }

    public String getAlipaySdk() {
        return alipaySdk;
    }
}
