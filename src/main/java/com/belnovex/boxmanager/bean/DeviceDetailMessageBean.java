/*
 * Pairs a message count with a list of MessageListRows. The count is set on its own and not taken
 * from the list size, so the two can disagree.
 */
package com.belnovex.boxmanager.bean;

import com.belnovex.boxmanager.bean.subbean.MessageListRows;

import java.util.List;

public class DeviceDetailMessageBean extends BaseBean {
    private int deviceMessageCount;
    private List<MessageListRows> deviceAlarmList;

    public List<MessageListRows> getDeviceAlarmList() {
        return deviceAlarmList;
    }

    public void setDeviceAlarmList(List<MessageListRows> deviceAlarmList) {
        this.deviceAlarmList = deviceAlarmList;
    }

    public int getDeviceMessageCount() {
        return deviceMessageCount;
    }

    public void setDeviceMessageCount(int deviceMessageCount) {
        this.deviceMessageCount = deviceMessageCount;
    }
}
