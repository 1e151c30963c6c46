package com.belnovex.boxmanager.stockpile.bean;

/**
 * A seller or a buyer a device can be taken out of stock to.
 */
public class DepartmentBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
