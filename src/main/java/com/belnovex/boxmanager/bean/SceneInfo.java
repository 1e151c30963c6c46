package com.belnovex.boxmanager.bean;

import java.io.Serializable;

/**
 * A scene: temperature and humidity range. type 1 is the account's own (editable), 0 a built-in
 * one. bLocalPic and bEmptyAdd are local marks (picked; the trailing "add" tile).
 */
public class SceneInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private int type;
    private String title;
    private float minTemperature;
    private float maxTemperature;
    private float minHumidity;
    private float maxHumidity;
    private boolean bLocalPic;
    private boolean bEmptyAdd;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public float getMinTemperature() {
        return minTemperature;
    }

    public float getMaxTemperature() {
        return maxTemperature;
    }

    public float getMinHumidity() {
        return minHumidity;
    }

    public float getMaxHumidity() {
        return maxHumidity;
    }

    public boolean isbLocalPic() {
        return bLocalPic;
    }

    public void setbLocalPic(boolean bLocalPic) {
        this.bLocalPic = bLocalPic;
    }

    public boolean isbEmptyAdd() {
        return bEmptyAdd;
    }

    public void setbEmptyAdd(boolean bEmptyAdd) {
        this.bEmptyAdd = bEmptyAdd;
    }
}
