package com.belnovex.boxmanager.bean;

/**
 * A share made by v/getShareUrl: its id (the code another account adds) and its web address.
 */
public class ShareInfo {
    private int shareId;
    private String shareUrl;

    public int getShareId() {
        return shareId;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
