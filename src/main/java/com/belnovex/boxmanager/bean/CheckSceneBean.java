package com.belnovex.boxmanager.bean;

/**
 * check 1: some device already uses the scene.
 */
public class CheckSceneBean {
    private int check;

    public int getCheck() {
        return check;
    }
}
