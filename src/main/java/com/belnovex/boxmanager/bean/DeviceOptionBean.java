/*
 * Holds one device's settings and readings as plain fields, each with a getter and setter that
 * store and return values unchanged. Unlike DeviceInfo, readings start at 0 with no sentinel
 * default, temperature and humidity are floats, and electric is an int. Alarm settings appear both
 * as int switches and as separate text fields.
 */
package com.belnovex.boxmanager.bean;

// 设备修改选项
public class DeviceOptionBean {

    /**
     * addTime, updateTime and lastReportTime are unparsed strings, so nothing here checks their
     * format or that they come in order.
     */
    private String addTime;

    /**
     * imgUrl and deviceImg are two separate image strings; setting one leaves the other unchanged.
     */
    private String imgUrl;

    private String address;
    private String city;

    /**
     * Coordinates are kept as strings, as in DeviceInfo; latSet, lngSet and addressSet below form
     * an independent second set.
     */
    private String lng;
    private String lat;

    /**
     * Int alarm switches, distinct from the tempAlarm, elecAlarm and humiAlarm strings; nothing
     * keeps the int and the text for one kind in agreement.
     */
    private int alarmElectric;

    private int alarmHumidity;

    private int alarmNetwork;
    private int alarmTemperature;

    private String maturityTime;

    /**
     * Starts at 0 like every numeric field here, so this value alone cannot tell a device with no
     * reading from one reporting 0.
     */
    private int electric;
    /**
     * electricTypeNum and electricTypeName are set separately; the name is not looked up from the
     * number.
     */
    private int electricTypeNum;

    private String electricTypeName;
    /**
     * scene, sceneId and sceneName are independent; changing the id does not refresh either
     * string.
     */
    private String scene;

    private int id;
    private int sceneId;

    private String sceneName;
    private String sn;

    /**
     * online and status are separate ints; neither is derived from the other or from
     * lastReportTime.
     */
    private int online;
    private int status;

    /**
     * Stored as a float, not a double as in DeviceInfo, so copying a reading between the two can
     * change it; for example, 0.1f widened to double reads 0.10000000149011612.
     */
    private float temperature;
    private float humidity;

    private String title;
    private String updateTime;

    private String lastReportTime;
    /**
     * minElectric and minNetwork are stored ints with no range check; nothing compares them with
     * electric.
     */
    private int minElectric;
    private int minNetwork;

    /**
     * A search keyword stored on the bean like any device field; its setter takes any string, null
     * included.
     */
    private String localSearchKeyWord;

    /**
     * Alarm settings kept as text; the class does not parse or validate them.
     */
    private String tempAlarm;

    private String elecAlarm;

    private String humiAlarm;

    /**
     * Second location and address set, kept apart from lat, lng and address and never copied from
     * them.
     */
    private String latSet;
    private String lngSet;
    private String addressSet;

    /**
     * maxLocation and alarmLnglat are plain ints with no range enforced.
     */
    private int maxLocation;
    private int alarmLnglat;

    /**
     * defrostId and defrostTypeName are set separately, so a changed id keeps the old name until
     * setDefrostTypeName runs.
     */
    private int defrostId;
    private String defrostTypeName;

    private String deviceImg;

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

    /**
     * Returns the float as stored, or 0.0 if it was never set.
     */
    public float getTemperature() {
        return temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public void setHumidity(float humidity) {
        this.humidity = humidity;
    }

    public float getHumidity() {
        return humidity;
    }

    /**
     * Takes an int, so a caller converting from a double drops the fraction; for example, (int)
     * 87.9 gives 87.
     */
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

    public String getMaturityTime() {
        return maturityTime;
    }

    public void setMaturityTime(String maturityTime) {
        this.maturityTime = maturityTime;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getLastReportTime() {
        return lastReportTime;
    }

    public void setLastReportTime(String lastReportTime) {
        this.lastReportTime = lastReportTime;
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

    public void setTempAlarm(String tempAlarm) {
        this.tempAlarm = tempAlarm;
    }

    public String getTempAlarm() {
        return tempAlarm;
    }

    public void setElecAlarm(String elecAlarm) {
        this.elecAlarm = elecAlarm;
    }

    public String getElecAlarm() {
        return elecAlarm;
    }

    public String getHumiAlarm() {
        return humiAlarm;
    }

    public void setHumiAlarm(String humiAlarm) {
        this.humiAlarm = humiAlarm;
    }

    public void setAlarmTemperature(int alarmTemperature) {
        this.alarmTemperature = alarmTemperature;
    }

    public int getAlarmTemperature() {
        return alarmTemperature;
    }

    public void setAlarmHumidity(int alarmHumidity) {
        this.alarmHumidity = alarmHumidity;
    }

    public int getAlarmHumidity() {
        return alarmHumidity;
    }

    public void setAlarmNetwork(int alarmNetwork) {
        this.alarmNetwork = alarmNetwork;
    }

    public int getAlarmNetwork() {
        return alarmNetwork;
    }

    public void setAlarmElectric(int alarmElectric) {
        this.alarmElectric = alarmElectric;
    }

    public int getAlarmElectric() {
        return alarmElectric;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setElectricTypeNum(int electricTypeNum) {
        this.electricTypeNum = electricTypeNum;
    }

    public int getElectricTypeNum() {
        return electricTypeNum;
    }

    public void setElectricTypeName(String electricTypeName) {
        this.electricTypeName = electricTypeName;
    }

    public String getElectricTypeName() {
        return electricTypeName;
    }

    public void setDefrostId(int defrostId) {
        this.defrostId = defrostId;
    }

    public int getDefrostId() {
        return defrostId;
    }

    public void setDefrostTypeName(String defrostTypeName) {
        this.defrostTypeName = defrostTypeName;
    }

    public String getDefrostTypeName() {
        return defrostTypeName;
    }

    public void setMinElectric(int minElectric) {
        this.minElectric = minElectric;
    }

    public int getMinElectric() {
        return minElectric;
    }

    public void setMinNetwork(int minNetwork) {
        this.minNetwork = minNetwork;
    }

    public int getMinNetwork() {
        return minNetwork;
    }

    public String getLngSet() {
        return lngSet;
    }

    public void setLngSet(String lngSet) {
        this.lngSet = lngSet;
    }

    public String getLatSet() {
        return latSet;
    }

    public void setLatSet(String latSet) {
        this.latSet = latSet;
    }

    public int getMaxLocation() {
        return maxLocation;
    }

    public void setMaxLocation(int maxLocation) {
        this.maxLocation = maxLocation;
    }

    public int getAlarmLnglat() {
        return alarmLnglat;
    }

    public void setAlarmLnglat(int alarmLnglat) {
        this.alarmLnglat = alarmLnglat;
    }

    public String getAddressSet() {
        return addressSet;
    }

    public void setAddressSet(String addressSet) {
        this.addressSet = addressSet;
    }

    public String getLocalSearchKeyWord() {
        return localSearchKeyWord;
    }

    public void setLocalSearchKeyWord(String localSearchKeyWord) {
        this.localSearchKeyWord = localSearchKeyWord;
    }

    public String getDeviceImg() {
        return deviceImg;
    }

    public void setDeviceImg(String deviceImg) {
        this.deviceImg = deviceImg;
    }
}
