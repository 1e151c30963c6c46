/*
 * Carries one device's detail record: identity and scene, online and status flags, current
 * temperature, humidity and electric level, reported position and address, image, maturity and
 * experience, several timestamps, and alarm switches with their thresholds. Every field is a plain
 * accessor pair with no checks. It implements Serializable but declares no serialVersionUID, so
 * the serialization runtime derives one from the class shape; adding, removing or retyping a field
 * changes it, and copies serialized before the change then fail to deserialize.
 */
package com.belnovex.boxmanager.bean.subbean;

import java.io.Serializable;

/**
 * 获取设备详情时的数据实体类
 */

public class DeviceDetail implements Serializable{

    private int id;
    private String title;
    private int sceneId;
    private String sceneName;// 所属场景
    private String sn;
    /**
     * online and status are separate ints; this class gives no meaning to their values and keeps
     * no link between them.
     */
    private int online;// 设备状态
    private int status;
    /**
     * Readings default to 0 when absent, which cannot be told apart from a real zero reading.
     */
    private float temperature;// 设备的当前温度
    private float humidity;// 设备的当前湿度
    private int electric;// 设备的当前电量
    /**
     * Coordinates stay strings here and are never parsed; a caller needing numbers parses them and
     * must handle null or empty values.
     */
    private String lng;// 设备上报经度
    private String lat;// 设备上报纬度
    private String imgUrl;// 设备图片
    /**
     * maturityTime and maturity are separate strings, and neither is derived from the other.
     */
    private String maturityTime;// 成熟时间
    private String maturity;
    private int experience;// 经验值
    /**
     * All times in this class are plain strings; no format is enforced or parsed here.
     */
    private String addTime;// 设备添加时间
    private String updateTime;// 设备数据更新时间
    private String lastReportTime;// 设备上次上报数据时间
    private String lastAlarmTime;// 设备上次报警时间
    /**
     * address and city are stored separately, and neither is derived from lng or lat here.
     */
    private String address;// 设备更新地点
    private String city;// 城市
    private String scene;// 当前场景名
    /**
     * Each alarm switch is an int set independently of its string threshold below, so nothing
     * keeps a switch and its threshold in step.
     */
    private int tempAlarm;// 温度报警
    private int elecAlarm;// 电量报警
    private int humiAlarm;// 湿度报警
    /**
     * Thresholds are strings while temperature and humidity are floats and electric is an int, so
     * any comparison needs parsing outside this class.
     */
    private String alarmTemperature;// 温度报警阈值
    private String alarmHumidity;// 湿度报警阈值
    /**
     * alarmNetwork is a threshold with no matching switch field, unlike temperature, humidity and
     * electric.
     */
    private String alarmNetwork;// 网络报警阈值
    private String alarmElectric;// 电量报警阈值

    /**
     * Only a name string; no numeric power-type field sits beside it here.
     */
    private String electricTypeName;// 电量类型名

    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }
    public int getSceneId() {
        return sceneId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
    public String getSn() {
        return sn;
    }

    public void setOnline(int online) {
        this.online = online;
    }
    public int getOnline() {
        return online;
    }

    public float getTemperature() {
        return temperature;
    }
    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public float getHumidity() {
        return humidity;
    }
    public void setHumidity(float humidity) {
        this.humidity = humidity;
    }

    public void setElectric(int electric) {
        this.electric = electric;
    }
    public int getElectric() {
        return electric;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
    public String getLng() {
        return lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
    public String getLat() {
        return lat;
    }

    public void setAddress(String address) {
        this.address = address;
    }
    public String getAddress() {
        return address;
    }

    public void setCity(String city) {
        this.city = city;
    }
    public String getCity() {
        return city;
    }

    public void setMaturityTime(String maturityTime) {
        this.maturityTime = maturityTime;
    }
    public String getMaturityTime() {
        return maturityTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
    public String getAddTime() {
        return addTime;
    }

    public void setUpdateTime(String updateTime) { this.updateTime = updateTime; }
    public String getUpdateTime() {
        return updateTime;
    }

    public void setLastReportTime(String lastReportTime) {
        this.lastReportTime = lastReportTime;
    }
    public String getLastReportTime() {
        return lastReportTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    public int getStatus() {
        return status;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }
    public String getSceneName() {
        return sceneName;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }
    public String getScene() {
        return scene;
    }

    public void setTempAlarm(int tempAlarm) {
        this.tempAlarm = tempAlarm;
    }
    public int getTempAlarm() {
        return tempAlarm;
    }

    public void setElecAlarm(int elecAlarm) {
        this.elecAlarm = elecAlarm;
    }
    public int getElecAlarm() {
        return elecAlarm;
    }

    public void setHumiAlarm(int humiAlarm) {
        this.humiAlarm = humiAlarm;
    }
    public int getHumiAlarm() {
        return humiAlarm;
    }

    public void setAlarmTemperature(String alarmTemperature) {
        this.alarmTemperature = alarmTemperature;
    }
    public String getAlarmTemperature() {
        return alarmTemperature;
    }

    public void setAlarmHumidity(String alarmHumidity) {
        this.alarmHumidity = alarmHumidity;
    }
    public String getAlarmHumidity() {
        return alarmHumidity;
    }

    public void setAlarmNetwork(String alarmNetwork) {
        this.alarmNetwork = alarmNetwork;
    }
    public String getAlarmNetwork() {
        return alarmNetwork;
    }

    public void setAlarmElectric(String alarmElectric) {
        this.alarmElectric = alarmElectric;
    }
    public String getAlarmElectric() {
        return alarmElectric;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    public String getImgUrl() {
        return imgUrl;
    }

    public int getExperience() {
        return experience;
    }
    public void setExperience(int experience) {
        this.experience = experience;
    }

    public String getMaturity() {
        return maturity;
    }
    public void setMaturity(String maturity) {
        this.maturity = maturity;
    }

    public String getLastAlarmTime() {
        return lastAlarmTime;
    }
    public void setLastAlarmTime(String lastAlarmTime) {
        this.lastAlarmTime = lastAlarmTime;
    }

    public String getElectricTypeName() {
        return electricTypeName;
    }

    public void setElectricTypeName(String electricTypeName) {
        this.electricTypeName = electricTypeName;
    }
}
