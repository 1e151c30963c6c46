package com.belnovex.boxmanager.bean;

import com.belnovex.boxmanager.bean.subbean.DeviceReportRows;

import java.util.List;

/**
 * Readings of one kind in a date range, newest first.
 */
public class DeviceReportBean {
    private List<DeviceReportRows> rows;

    public List<DeviceReportRows> getRows() {
        return rows;
    }
}
