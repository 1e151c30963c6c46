package com.belnovex.boxmanager.bean;

/**
 * Number of unread messages.
 */
public class UnreadMessageBean {
    private int total;

    public int getTotal() {
        return total;
    }
}
