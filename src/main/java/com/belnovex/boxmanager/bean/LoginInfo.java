package com.belnovex.boxmanager.bean;

import java.io.Serializable;

/**
 * Answer of login, register, refresh and the WeChat binding calls. AppManager stores it
 * Java-serialized, so the serialVersionUID keeps stored sessions readable.
 */
public class LoginInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String token;
    private String username;
    private String tele;
    private String adminId;
    private String adminName;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getTele() {
        return tele;
    }

    public String getAdminId() {
        return adminId;
    }

    public String getAdminName() {
        return adminName;
    }
}
