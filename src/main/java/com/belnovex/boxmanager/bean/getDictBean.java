package com.belnovex.boxmanager.bean;

/**
 * One dictionary entry of p/getDict: its number and display name.
 */
public class getDictBean {
    private int num;
    private String name;

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }
}
