package com.belnovex.boxmanager.bean.subbean;

/**
 * One renewal item: days of service for a price in yuan.
 */
public class RenewItemVOList {
    private int id;
    private int day;
    private String price;

    public int getId() {
        return id;
    }

    public int getDay() {
        return day;
    }

    public String getPrice() {
        return price;
    }
}
