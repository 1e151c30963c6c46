package com.belnovex.boxmanager.bean;

import java.util.List;

/**
 * Answer of v/getDeviceReport asked with queryTime: the history rows.
 */
public class DeviceReportHistoryParentInfo {
    private List<DeviceReportHistoryInfo> rows;

    public List<DeviceReportHistoryInfo> getRows() {
        return rows;
    }
}
