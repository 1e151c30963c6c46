/*
 * Carries one device's state as plain fields: readings, alarm switches, abnormal flags with their
 * times, thresholds, location, room and scene. Every setter stores its argument as given and every
 * getter returns it unchanged, with no validation, conversion or cross-field update. Temperature,
 * humidity and electric start at Constants.DEVICE_CATEGORY_INIT instead of 0, while every other
 * field keeps the Java default of 0 or null.
 */
package com.belnovex.boxmanager.bean;

import com.belnovex.boxmanager.manager.Constants;

public class DeviceInfo {

    private int deviceBelong;

    /**
     * Overall abnormal flag kept separately. It is not computed from tempAbnormal, humAbnormal,
     * elecAbnormal, locAbnormal or matAbnormal, so whoever fills this object must keep them
     * consistent.
     */
    private int abnormal;

    /**
     * address and addressSet are independent strings; setting one never changes the other, and the
     * same holds for lat/latSet and lng/lngSet below.
     */
    private String address;
    private String addressSet;
    /**
     * Plain int with no unit or range enforced here, as with dataFrequency and intervalTime.
     */
    private int alarmDelay;

    /**
     * Per-kind alarm switches stored as ints; nothing here restricts them to particular values.
     */
    private int alarmElectric;
    private int alarmHumidity;
    private int alarmLnglat;
    private int alarmNetwork;

    private int alarmTemperature;
    private String city;
    private int control;

    /**
     * Coordinates are kept as strings, so callers must parse them before any arithmetic and must
     * handle null or malformed text themselves.
     */
    private String lat;
    private String lng;

    /**
     * Second coordinate pair, stored alongside lat and lng and never copied from them.
     */
    private String latSet;
    private String lngSet;

    private int dataFrequency;
    /**
     * Starts at Constants.DEVICE_CATEGORY_INIT, not 0.0, so an object never given a reading still
     * holds that constant. Comparing with it tells an unset reading from a real zero, provided the
     * constant is not itself a possible reading.
     */
    private double electric = Constants.DEVICE_CATEGORY_INIT;
    /**
     * Each abnormal int has a matching time string. The two are set by separate calls, and nothing
     * clears the time when the flag changes.
     */
    private int elecAbnormal;

    private String elecAbnormalTime;

    private int electricType;
    private int humAbnormal;

    private String humAbnormalTime;
    /**
     * Offsets are only stored. getHumidity and getTemperature return the raw stored values without
     * adding humOffset or tempOffset, so any correction is left to the caller.
     */
    private double humOffset;
    /**
     * Same unset default as electric, and the same comparison applies.
     */
    private double humidity = Constants.DEVICE_CATEGORY_INIT;
    private int id;
    private String imgUrl;
    private int intervalTime;
    private int locAbnormal;
    private String locAbnormalTime;
    private int manage;
    private int matAbnormal;
    /**
     * maturity, maturityStatus and maturityTime are three independent fields; none is derived from
     * another, and the time stays unparsed text.
     */
    private String maturity;
    private int maturityStatus;
    private String maturityTime;

    /**
     * Threshold bounds with no check that min stays at or below max; for example, minTemperature
     * 10 with maxTemperature 5 is stored as given.
     */
    private double maxHumidity;
    private double maxTemperature;
    private double minHumidity;

    private double minTemperature;
    /**
     * Time text with no matching int flag in this class, unlike the other abnormal times.
     */
    private String offAbnormalTime;
    private int online;
    private String remarkSet;
    /**
     * roomId and roomTitle are set separately, so changing the id leaves the old title in place;
     * the same holds for sceneId, sceneTitle and scene.
     */
    private int roomId;
    private String roomTitle;

    private String scene;
    private int sceneId;
    private String sceneTitle;
    /**
     * sn is a string kept next to the int id; nothing links or checks the two.
     */
    private String sn;
    private int tempAbnormal;
    private String tempAbnormalTime;
    private double tempOffset;
    /**
     * Same unset default as electric; see the note there.
     */
    private double temperature = Constants.DEVICE_CATEGORY_INIT;
    private String title;

    public int getAbnormal() {
        return abnormal;
    }

    public void setAbnormal(int abnormal) {
        this.abnormal = abnormal;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressSet() {
        return addressSet;
    }

    public void setAddressSet(String addressSet) {
        this.addressSet = addressSet;
    }

    public int getAlarmDelay() {
        return alarmDelay;
    }

    public void setAlarmDelay(int alarmDelay) {
        this.alarmDelay = alarmDelay;
    }

    public int getAlarmElectric() {
        return alarmElectric;
    }

    public void setAlarmElectric(int alarmElectric) {
        this.alarmElectric = alarmElectric;
    }

    public int getAlarmHumidity() {
        return alarmHumidity;
    }

    public void setAlarmHumidity(int alarmHumidity) {
        this.alarmHumidity = alarmHumidity;
    }

    public int getAlarmLnglat() {
        return alarmLnglat;
    }

    public void setAlarmLnglat(int alarmLnglat) {
        this.alarmLnglat = alarmLnglat;
    }

    public int getAlarmNetwork() {
        return alarmNetwork;
    }

    public void setAlarmNetwork(int alarmNetwork) {
        this.alarmNetwork = alarmNetwork;
    }

    public int getAlarmTemperature() {
        return alarmTemperature;
    }

    public void setAlarmTemperature(int alarmTemperature) {
        this.alarmTemperature = alarmTemperature;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getControl() {
        return control;
    }

    public void setControl(int control) {
        this.control = control;
    }

    public int getDataFrequency() {
        return dataFrequency;
    }

    public void setDataFrequency(int dataFrequency) {
        this.dataFrequency = dataFrequency;
    }

    public int getElecAbnormal() {
        return elecAbnormal;
    }

    public void setElecAbnormal(int elecAbnormal) {
        this.elecAbnormal = elecAbnormal;
    }

    public String getElecAbnormalTime() {
        return elecAbnormalTime;
    }

    public void setElecAbnormalTime(String elecAbnormalTime) {
        this.elecAbnormalTime = elecAbnormalTime;
    }

    /**
     * Returns the stored value, which stays the Constants.DEVICE_CATEGORY_INIT default until a
     * value is stored.
     */
    public double getElectric() {
        return electric;
    }

    public void setElectric(double electric) {
        this.electric = electric;
    }

    public int getElectricType() {
        return electricType;
    }

    public void setElectricType(int electricType) {
        this.electricType = electricType;
    }

    public int getHumAbnormal() {
        return humAbnormal;
    }

    public void setHumAbnormal(int humAbnormal) {
        this.humAbnormal = humAbnormal;
    }

    public String getHumAbnormalTime() {
        return humAbnormalTime;
    }

    public void setHumAbnormalTime(String humAbnormalTime) {
        this.humAbnormalTime = humAbnormalTime;
    }

    public double getHumOffset() {
        return humOffset;
    }

    public void setHumOffset(double humOffset) {
        this.humOffset = humOffset;
    }

    /**
     * Raw stored humidity; humOffset is not applied.
     */
    public double getHumidity() {
        return humidity;
    }

    public void setHumidity(double humidity) {
        this.humidity = humidity;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLatSet() {
        return latSet;
    }

    public void setLatSet(String latSet) {
        this.latSet = latSet;
    }

    public String getLng() {
        return lng;
    }

    /**
     * Stores the text as given, with no parsing or range check, so text for a longitude outside
     * -180 to 180 is accepted.
     */
    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLngSet() {
        return lngSet;
    }

    public void setLngSet(String lngSet) {
        this.lngSet = lngSet;
    }

    public int getLocAbnormal() {
        return locAbnormal;
    }

    public void setLocAbnormal(int locAbnormal) {
        this.locAbnormal = locAbnormal;
    }

    public String getLocAbnormalTime() {
        return locAbnormalTime;
    }

    public void setLocAbnormalTime(String locAbnormalTime) {
        this.locAbnormalTime = locAbnormalTime;
    }

    public int getManage() {
        return manage;
    }

    public void setManage(int manage) {
        this.manage = manage;
    }

    public int getMatAbnormal() {
        return matAbnormal;
    }

    public void setMatAbnormal(int matAbnormal) {
        this.matAbnormal = matAbnormal;
    }

    public String getMaturity() {
        return maturity;
    }

    public void setMaturity(String maturity) {
        this.maturity = maturity;
    }

    public int getMaturityStatus() {
        return maturityStatus;
    }

    public void setMaturityStatus(int maturityStatus) {
        this.maturityStatus = maturityStatus;
    }

    public String getMaturityTime() {
        return maturityTime;
    }

    public void setMaturityTime(String maturityTime) {
        this.maturityTime = maturityTime;
    }

    public double getMaxHumidity() {
        return maxHumidity;
    }

    public void setMaxHumidity(double maxHumidity) {
        this.maxHumidity = maxHumidity;
    }

    public double getMaxTemperature() {
        return maxTemperature;
    }

    public void setMaxTemperature(double maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public double getMinHumidity() {
        return minHumidity;
    }

    public void setMinHumidity(double minHumidity) {
        this.minHumidity = minHumidity;
    }

    public double getMinTemperature() {
        return minTemperature;
    }

    public void setMinTemperature(double minTemperature) {
        this.minTemperature = minTemperature;
    }

    public String getOffAbnormalTime() {
        return offAbnormalTime;
    }

    public void setOffAbnormalTime(String offAbnormalTime) {
        this.offAbnormalTime = offAbnormalTime;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public String getRemarkSet() {
        return remarkSet;
    }

    public void setRemarkSet(String remarkSet) {
        this.remarkSet = remarkSet;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public int getSceneId() {
        return sceneId;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneTitle() {
        return sceneTitle;
    }

    public void setSceneTitle(String sceneTitle) {
        this.sceneTitle = sceneTitle;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getTempAbnormal() {
        return tempAbnormal;
    }

    public void setTempAbnormal(int tempAbnormal) {
        this.tempAbnormal = tempAbnormal;
    }

    public String getTempAbnormalTime() {
        return tempAbnormalTime;
    }

    public void setTempAbnormalTime(String tempAbnormalTime) {
        this.tempAbnormalTime = tempAbnormalTime;
    }

    public double getTempOffset() {
        return tempOffset;
    }

    public void setTempOffset(double tempOffset) {
        this.tempOffset = tempOffset;
    }

    /**
     * Raw stored temperature; tempOffset is not applied, so 20.0 with an offset of 1.5 still
     * returns 20.0.
     */
    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDeviceBelong() {
        return deviceBelong;
    }

    public void setDeviceBelong(int deviceBelong) {
        this.deviceBelong = deviceBelong;
    }
}
