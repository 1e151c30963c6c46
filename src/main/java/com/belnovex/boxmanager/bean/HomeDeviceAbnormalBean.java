/*
 * Carries the home-screen device counters: a device total, an overall abnormal total, and separate
 * counts for temperature, power, network loss, humidity, maturity reminders and location. Every
 * counter is an int set and read on its own with no checks, and any counter never set reads as 0.
 */
package com.belnovex.boxmanager.bean;

/**
 * 首页设备异常状态
 */

public class HomeDeviceAbnormalBean {

    private int deviceNum;// 设备总数
    /**
     * Stored as given, not computed here, so it need not equal the sum of the per-kind counts
     * below; whoever fills the bean keeps them consistent.
     */
    private int abnormalNum;// 异常数量汇总
    private int tempAbnormalNum;// 温度异常数量
    private int elecAbnormalNum;// 电量异常数量
    private int offAbnormalNum;// 断网异常数量
    private int humAbnormalNum;// 湿度异常数量
    /**
     * Counted alongside the abnormal counts, although its own comment calls it a reminder.
     */
    private int matAbnormalNum;// 成熟提醒
    private int locAbnormalNum;// 地址异常数量

    public int getAbnormalNum() {
        return abnormalNum;
    }
    public void setAbnormalNum(int abnormalNum) {
        this.abnormalNum = abnormalNum;
    }

    public int getDeviceNum() {
        return deviceNum;
    }
    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public int getElecAbnormalNum() {
        return elecAbnormalNum;
    }
    public void setElecAbnormalNum(int elecAbnormalNum) {
        this.elecAbnormalNum = elecAbnormalNum;
    }

    public int getHumAbnormalNum() {
        return humAbnormalNum;
    }
    public void setHumAbnormalNum(int humAbnormalNum) {
        this.humAbnormalNum = humAbnormalNum;
    }

    public int getLocAbnormalNum() {
        return locAbnormalNum;
    }
    public void setLocAbnormalNum(int locAbnormalNum) {
        this.locAbnormalNum = locAbnormalNum;
    }

    public int getMatAbnormalNum() {
        return matAbnormalNum;
    }
    public void setMatAbnormalNum(int matAbnormalNum) {
        this.matAbnormalNum = matAbnormalNum;
    }

    public int getOffAbnormalNum() {
        return offAbnormalNum;
    }
    public void setOffAbnormalNum(int offAbnormalNum) {
        this.offAbnormalNum = offAbnormalNum;
    }

    public int getTempAbnormalNum() {
        return tempAbnormalNum;
    }
    public void setTempAbnormalNum(int tempAbnormalNum) {
        this.tempAbnormalNum = tempAbnormalNum;
    }

}
