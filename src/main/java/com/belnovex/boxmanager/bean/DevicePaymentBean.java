package com.belnovex.boxmanager.bean;

import com.belnovex.boxmanager.bean.subbean.RenewItemVOList;

import java.util.List;

/**
 * A device's remaining service (text) and the renewal items it can buy.
 */
public class DevicePaymentBean {
    private String maturity;
    private List<RenewItemVOList> renewItemVOList;

    public String getMaturity() {
        return maturity;
    }

    public List<RenewItemVOList> getRenewItemVOList() {
        return renewItemVOList;
    }
}
