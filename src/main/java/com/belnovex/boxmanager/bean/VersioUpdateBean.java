package com.belnovex.boxmanager.bean;

/**
 * Latest app version: the arguments ApkUpdateUtil takes (version name, version code, forced, APK address).
 */
public class VersioUpdateBean {
    private String version;
    private int code;
    private boolean force;
    private String apkurl;

    public String getVersion() {
        return version;
    }

    public int getCode() {
        return code;
    }

    public boolean isForce() {
        return force;
    }

    public String getApkurl() {
        return apkurl;
    }
}
