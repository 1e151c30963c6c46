/*
 * Holds one point of the line chart: the value plotted on the Y axis, the date text shown under
 * the X axis, and the alarm flag that LineChartView reads to color that date label red.
 */
package com.belnovex.boxmanager.views.LineChartView;

/**
 * 折线图数据点
 */
public class ChartData {
    private double value;
    private String dateStr;
    private boolean alarm;

    public ChartData(double value, String dateStr, boolean alarm) {
        this.value = value;
        this.dateStr = dateStr;
        this.alarm = alarm;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public boolean isAlarm() {
        return alarm;
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }
}
