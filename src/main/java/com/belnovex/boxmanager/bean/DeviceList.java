package com.belnovex.boxmanager.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The account's device list. It is the list itself, so it reads the same JSON array as
 * List&lt;DeviceInfo&gt;; getRows() hands out this (mutable) list.
 */
public class DeviceList extends ArrayList<DeviceListRows> {

    public List<DeviceListRows> getRows() {
        return this;
    }
}
