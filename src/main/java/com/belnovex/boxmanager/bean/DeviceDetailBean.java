/*
 * Bundles a device's detail record, its alarm record and two lists of TempReport entries; the
 * second list, humReport, reuses that type for humidity. Setters store the given objects and lists
 * by reference and getters hand back the same ones, so changes a caller makes to a list are seen
 * through this bean.
 */
package com.belnovex.boxmanager.bean;

import com.belnovex.boxmanager.bean.subbean.DeviceAlarm;
import com.belnovex.boxmanager.bean.subbean.DeviceDetail;
import com.belnovex.boxmanager.bean.subbean.TempReport;

import java.util.List;

// 设备详情
public class DeviceDetailBean {

    private DeviceDetail deviceDetail;

    private DeviceAlarm deviceAlarm;
    private List<TempReport> tempReport;
    private List<TempReport> humReport;


    public void setDeviceDetail(DeviceDetail deviceDetail) {
        this.deviceDetail = deviceDetail;
    }

    public DeviceDetail getDeviceDetail() {
        return deviceDetail;
    }

    public void setDeviceAlarm(DeviceAlarm deviceAlarm) {
        this.deviceAlarm = deviceAlarm;
    }

    public DeviceAlarm getDeviceAlarm() {
        return deviceAlarm;
    }

    public void setTempReport(List<TempReport> tempReport) {
        this.tempReport = tempReport;
    }

    public List<TempReport> getTempReport() {
        return tempReport;
    }

    public void setHumReport(List<TempReport> humReport) {
        this.humReport = humReport;
    }

    public List<TempReport> getHumReport() {
        return humReport;
    }

    /**
     * Each part is joined by string concatenation, so a part that was never set prints as null
     * rather than failing.
     */
    @Override
    public String toString() {
        return "DeviceDetailBean{" +
                "deviceDetail=" + deviceDetail +
                ", deviceAlarm=" + deviceAlarm +
                ", tempReport=" + tempReport +
                ", humReport=" + humReport +
                '}';
    }
}
