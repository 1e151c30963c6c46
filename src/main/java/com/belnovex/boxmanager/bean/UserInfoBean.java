/*
 * Holds one user's profile and session values: id, username, tele, fileName, email, wx, admin id
 * and name, avatar, a token, two int times and a first-login flag. Every field is a plain accessor
 * pair with no validation; unset strings read as null, ints as 0 and the flag as false.
 */
package com.belnovex.boxmanager.bean;

/**
 * 个人信息类
 */

public class UserInfoBean {

    private int id;
    private String username;
    private String tele;
    private String fileName;
    private String email;
    /**
     * Read by both getFirstAppLogin and isFirstAppLogin, which return this same field.
     */
    private boolean firstAppLogin;
    private String wx;
    private String adminId;
    private String adminName;
    /**
     * Stored as given; this class neither checks it against expTime nor clears it.
     */
    private String token;
    /**
     * Both are kept as int and are never compared with each other or with the token here.
     */
    private int expTime;
    private int genTime;
    private String img;// 头像

    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
    public String getUsername() {
        return username;
    }

    public void setTele(String tele) {
        this.tele = tele;
    }
    public String getTele() {
        return tele;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    public String getFileName() {
        return fileName;
    }

    public void setEmail(String email) {
        this.email = email;
    }
    public String getEmail() {
        return email;
    }

    public void setFirstAppLogin(boolean firstAppLogin) {
        this.firstAppLogin = firstAppLogin;
    }
    public boolean getFirstAppLogin() {
        return firstAppLogin;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }
    public String getWx() {
        return wx;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }
    public String getAdminId() {
        return adminId;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }
    public String getAdminName() {
        return adminName;
    }

    public void setToken(String token) {
        this.token = token;
    }
    public String getToken() {
        return token;
    }

    public void setExpTime(int expTime) {
        this.expTime = expTime;
    }
    public int getExpTime() {
        return expTime;
    }

    public void setGenTime(int genTime) {
        this.genTime = genTime;
    }
    public int getGenTime() {
        return genTime;
    }

    /**
     * Returns the same value as getFirstAppLogin, so changing the field's meaning affects both
     * accessors.
     */
    public boolean isFirstAppLogin() {
        return firstAppLogin;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
