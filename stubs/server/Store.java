/*
 * Stand-in for the maker's cloud API (not rebuilt): its state, in memory. Accounts, devices (each
 * with its readings, settings, owner and shares), scenes, groups ("rooms"), messages, shares,
 * orders, stock state, uploaded files, and the rules the handlers share: access checks, the JSON
 * shapes of devices, and the alarm and notice messages that readings and setting changes raise.
 * Only ApiServer touches it, under its lock; tests may read the public fields.
 */
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

public class Store {
    public static final long HOUR = 3600_000L, DAY = 24 * HOUR;
    static final String BASE_URL = "http://api.example/files/";

    public static class Account {
        public int id;
        public String tele, password, username, token, img, wx, email, adminName;
        /** deviceId → roomId and deviceId → sort, as this account arranged its devices. */
        public final Map<Integer, Integer> room = new HashMap<>(), sort = new HashMap<>();
    }

    public static class Device {
        public int id, ownerId;
        public String sn, title, imgUrl;
        /** accountId → control (0 view only, 1 may control) of the accounts it is shared with. */
        public final Map<Integer, Integer> shares = new LinkedHashMap<>();
        public int sceneId = 1, dataFrequency = 1, intervalTime = 5, alarmDelay, electricType = 1;
        public int alarmTemperature = 1, alarmHumidity = 1, alarmNetwork = 1, alarmElectric = 1, alarmLnglat = 1;
        public double tempOffset, humOffset;
        public String lngSet, latSet, addressSet, remarkSet;
        public double temperature, humidity;
        public int electric;
        public String lng, lat, address;
        public long lastReport, serviceEnd;
        /** Time an abnormal state began, null while normal. */
        public String tempAbnormalTime, humAbnormalTime, elecAbnormalTime, locAbnormalTime;
        public boolean offNotified, matNotified;
        public int defrostType, defrostReset, defrostInterval, defrostTime;
        public String defrostStart;
        /** 0 not in stock, 1 in stock, 2 taken out. */
        public int stock;
        public String stockAdmin, salerId, buyerId, outboundId;
        public final List<Reading> readings = new ArrayList<>();
    }

    public static class Reading {
        public long time;
        public double t, h;
        public int e;
        public String lng, lat, address, tRange, hRange;
        public int tAlarm, hAlarm;
    }

    public static class Scene {
        public int id, type;
        transient int accountId;
        public String title, abst;
        public float minTemperature, maxTemperature, minHumidity, maxHumidity;
    }

    public static class Room {
        public int roomId;
        transient int accountId;
        public String title;
    }

    /** A message as one account sees it (type WARN or NOTICE). */
    public static class Msg {
        public int id, deviceId, isread;
        public transient int accountId;
        public String type, category, title, content, addTime, deviceName, deviceImg, data, setData, operatorName;
    }

    public static class Share {
        public int id, accountId;
        public List<Integer> deviceIds;
        public long expires;
    }

    public static class Order {
        public String no;
        public int accountId, day;
        public List<Integer> deviceIds;
        public boolean paid;
    }

    public final Map<Integer, Account> accounts = new LinkedHashMap<>();
    public final Map<String, String> codes = new HashMap<>();
    public final Map<Integer, Device> devices = new LinkedHashMap<>();
    public final List<Scene> scenes = new ArrayList<>();
    public final List<Room> rooms = new ArrayList<>();
    public final List<Msg> messages = new ArrayList<>();
    public final Map<Integer, Share> shares = new HashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public final List<Map<String, String>> feedbacks = new ArrayList<>();
    public String versionName;
    public int versionCode;
    public boolean versionForce;
    private int seq;
    private final Random random = new Random();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    Store() {
        clear();
    }

    void clear() {
        accounts.clear();
        codes.clear();
        devices.clear();
        scenes.clear();
        rooms.clear();
        messages.clear();
        shares.clear();
        orders.clear();
        files.clear();
        feedbacks.clear();
        seq = 100;
        scene(1, "冷藏", 2, 8, 35, 75);
        scene(2, "冷冻", -25, -18, 0, 100);
        scene(3, "常温", 10, 30, 35, 75);
        versionName = "1.0";
        versionCode = 1;
        versionForce = false;
        files.put("BoxManager3.apk", "stand-in APK".getBytes(StandardCharsets.UTF_8));
        files.put("qrcode.png", addressPicture(BASE_URL + "BoxManager3.apk"));
    }

    int next() {
        return ++seq;
    }

    private void scene(int id, String title, float minT, float maxT, float minH, float maxH) {
        Scene s = new Scene();
        s.id = id;
        s.title = title;
        s.minTemperature = minT;
        s.maxTemperature = maxT;
        s.minHumidity = minH;
        s.maxHumidity = maxH;
        scenes.add(s);
    }

    /** The JDK has no QR encoder: the download picture shows the address's bits as a grid of cells. */
    private static byte[] addressPicture(String address) {
        byte[] bits = address.getBytes(StandardCharsets.UTF_8);
        int cells = 24, size = 8;
        BufferedImage img = new BufferedImage(cells * size, cells * size, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < cells * cells; i++) {
            boolean on = (bits[(i / 8) % bits.length] >> (i % 8) & 1) == 1;
            for (int p = 0; p < size * size; p++) {
                img.setRGB(i % cells * size + p % size, i / cells * size + p / size, on ? 0 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- accounts

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    Account newAccount(String phone, String md5Password) {
        Account a = new Account();
        a.id = next();
        a.tele = phone;
        a.username = phone;
        a.password = md5Password;
        accounts.put(a.id, a);
        return a;
    }

    Account byPhone(String phone) {
        for (Account a : accounts.values()) {
            if (a.tele.equals(phone)) return a;
        }
        return null;
    }

    Account byToken(String token) {
        for (Account a : accounts.values()) {
            if (token != null && token.equals(a.token)) return a;
        }
        return null;
    }

    Account byWx(String wx) {
        for (Account a : accounts.values()) {
            if (wx != null && !wx.isEmpty() && wx.equals(a.wx)) return a;
        }
        return null;
    }

    Account registered(String phone) {
        Account a = byPhone(phone);
        if (a == null) throw new ApiServer.ApiError("00005", "该手机号未注册");
        return a;
    }

    void newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        // The code only goes to the console here, so a client or test reads it from the server
        // output; a phone verification service sends it to the phone as a text message.
        System.out.println("[server] code for " + phone + ": " + code);
    }

    void checkCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) throw new ApiServer.ApiError("00005", "验证码错误");
    }

    /** LoginInfo / UserInfoBean of a signed-in account; gives it a token if it has none. */
    Map<String, Object> login(Account a) {
        if (a.token == null) a.token = UUID.randomUUID().toString().replace("-", "");
        return user(a);
    }

    Map<String, Object> user(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("token", a.token);
        m.put("username", a.username);
        m.put("tele", a.tele);
        m.put("email", a.email);
        m.put("img", a.img);
        m.put("wx", a.wx);
        m.put("adminId", a.adminName == null ? null : String.valueOf(a.id));
        m.put("adminName", a.adminName);
        return m;
    }

    String saveFile(ApiServer.Req r) {
        if (r.file == null) throw new ApiServer.ApiError("00004", "上传文件失败");
        String name = next() + (r.fileName.contains(".") ? r.fileName.substring(r.fileName.lastIndexOf('.')) : ".jpg");
        files.put(name, r.file);
        return BASE_URL + name;
    }

    // ---------------------------------------------------------------- devices

    Device findSn(String sn) {
        for (Device d : devices.values()) {
            if (d.sn.equals(sn)) return d;
        }
        return null;
    }

    Device bySn(String sn) {
        Device d = findSn(sn);
        if (d == null) throw new ApiServer.ApiError("720040", "设备不存在");
        return d;
    }

    boolean has(Account a, Device d) {
        return d.ownerId == a.id || d.shares.containsKey(a.id);
    }

    /** A device the account owns or was shared. */
    Device device(Account a, int id) {
        Device d = devices.get(id);
        if (d == null || !has(a, d)) throw new ApiServer.ApiError("720040", "设备不存在");
        return d;
    }

    /** A device the account may change: its owner, or shared with control. */
    Device control(Account a, int id) {
        Device d = device(a, id);
        if (d.ownerId != a.id && d.shares.get(a.id) != 1) throw new ApiServer.ApiError("720040", "没有操作该设备的权限");
        return d;
    }

    Device owned(Account a, int id) {
        Device d = device(a, id);
        if (d.ownerId != a.id) throw new ApiServer.ApiError("720040", "只有设备管理员可以操作");
        return d;
    }

    List<Device> devicesOf(final Account a) {
        List<Device> list = new ArrayList<>();
        for (Device d : devices.values()) {
            if (has(a, d)) list.add(d);
        }
        Collections.sort(list, (x, y) -> a.sort.getOrDefault(x.id, 0) - a.sort.getOrDefault(y.id, 0));
        return list;
    }

    Scene scene(int id) {
        for (Scene s : scenes) {
            if (s.id == id) return s;
        }
        return scenes.get(0);
    }

    String roomTitle(Account a, int roomId) {
        for (Room r : rooms) {
            if (r.roomId == roomId && r.accountId == a.id) return r.title;
        }
        return "默认分组";
    }

    boolean online(Device d, long now) {
        return now - d.lastReport <= Math.max(1, d.dataFrequency) * 2 * HOUR;
    }

    long daysLeft(Device d, long now) {
        return (long) Math.ceil((d.serviceEnd - now) / (double) DAY);
    }

    String time(long t) {
        return timeFormat.format(new Date(t));
    }

    long parseTime(String text, boolean endOfDay) {
        try {
            if (text.length() <= 10) return timeFormat.parse(text + " 00:00:00").getTime() + (endOfDay ? DAY - 1 : 0);
            return timeFormat.parse(text).getTime();
        } catch (Exception e) {
            throw new ApiServer.ApiError("00005", "时间格式错误");
        }
    }

    static String range(float min, float max, String unit) {
        return min + unit + "~" + max + unit;
    }

    /** The device as DeviceInfo (and DeviceListRows, DeviceOptionBean) reads it, for account a. */
    Map<String, Object> deviceJson(Device d, Account a) {
        long now = System.currentTimeMillis();
        Scene s = scene(d.sceneId);
        int roomId = a.room.getOrDefault(d.id, 0);
        long days = daysLeft(d, now);
        boolean online = online(d, now);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.id);
        m.put("sn", d.sn);
        m.put("title", d.title);
        m.put("imgUrl", d.imgUrl);
        m.put("deviceImg", d.imgUrl);
        m.put("online", online ? 1 : 0);
        m.put("temperature", d.temperature);
        m.put("humidity", d.humidity);
        m.put("electric", d.electric);
        m.put("lng", d.lng);
        m.put("lat", d.lat);
        m.put("address", d.address);
        m.put("tempAbnormal", d.tempAbnormalTime == null ? 0 : 1);
        m.put("tempAbnormalTime", d.tempAbnormalTime);
        m.put("tempAlarm", d.tempAbnormalTime == null ? 0 : 1);
        m.put("humAbnormal", d.humAbnormalTime == null ? 0 : 1);
        m.put("humAbnormalTime", d.humAbnormalTime);
        m.put("humiAlarm", d.humAbnormalTime == null ? 0 : 1);
        m.put("elecAbnormal", d.elecAbnormalTime == null ? 0 : 1);
        m.put("elecAbnormalTime", d.elecAbnormalTime);
        m.put("elecAlarm", d.elecAbnormalTime == null ? 0 : 1);
        m.put("locAbnormal", d.locAbnormalTime == null ? 0 : 1);
        m.put("locAbnormalTime", d.locAbnormalTime);
        m.put("matAbnormal", days <= 30 ? 1 : 0);
        m.put("offAbnormalTime", online ? null : time(d.lastReport + Math.max(1, d.dataFrequency) * 2 * HOUR));
        m.put("abnormal", abnormal(d, now) ? 1 : 0);
        m.put("sceneId", s.id);
        m.put("scene", s.title);
        m.put("sceneTitle", s.title);
        m.put("sceneName", s.title);
        m.put("minTemperature", s.minTemperature);
        m.put("maxTemperature", s.maxTemperature);
        m.put("minHumidity", s.minHumidity);
        m.put("maxHumidity", s.maxHumidity);
        m.put("tempOffset", d.tempOffset);
        m.put("humOffset", d.humOffset);
        m.put("dataFrequency", d.dataFrequency);
        m.put("intervalTime", d.intervalTime);
        m.put("alarmDelay", d.alarmDelay);
        m.put("alarmTemperature", d.alarmTemperature);
        m.put("alarmHumidity", d.alarmHumidity);
        m.put("alarmNetwork", d.alarmNetwork);
        m.put("alarmElectric", d.alarmElectric);
        m.put("alarmLnglat", d.alarmLnglat);
        m.put("electricType", d.electricType);
        m.put("electricTypeNum", d.electricType);
        m.put("electricTypeName", d.electricType == 1 ? "内部电池" : "外部电池");
        m.put("defrostId", d.id);
        m.put("lngSet", d.lngSet);
        m.put("latSet", d.latSet);
        m.put("addressSet", d.addressSet);
        m.put("remarkSet", d.remarkSet);
        m.put("maturity", days > 0 ? "剩余" + days + "天" : "已到期");
        m.put("maturityStatus", days <= 30 ? 1 : 0);
        m.put("maturityTime", time(d.serviceEnd).substring(0, 10));
        m.put("manage", d.ownerId == a.id ? 1 : 0);
        m.put("control", d.ownerId == a.id ? 1 : d.shares.getOrDefault(a.id, 0));
        m.put("roomId", roomId);
        m.put("roomTitle", roomTitle(a, roomId));
        return m;
    }

    boolean abnormal(Device d, long now) {
        return d.tempAbnormalTime != null || d.humAbnormalTime != null || d.elecAbnormalTime != null
                || d.locAbnormalTime != null || !online(d, now) || daysLeft(d, now) <= 30;
    }

    // ---------------------------------------------------------------- readings and messages

    /** A box reports: the device is made on its first report; the reading is kept and judged. */
    void report(String sn, double t, double h, int e, String lng, String lat, String address, long time) {
        Device d = findSn(sn);
        if (d == null) {
            d = new Device();
            d.id = next();
            d.sn = sn;
            d.title = "管家盒子" + sn.substring(Math.max(0, sn.length() - 4));
            d.serviceEnd = time + 365 * DAY;
            devices.put(d.id, d);
        } else {
            checkOffline(d, time);
        }
        Reading r = new Reading();
        r.time = time;
        r.t = t;
        r.h = h;
        r.e = e;
        r.lng = lng;
        r.lat = lat;
        r.address = address;
        d.readings.add(r);
        d.temperature = t;
        d.humidity = h;
        d.electric = e;
        if (lng != null && lat != null) {
            d.lng = lng;
            d.lat = lat;
            d.address = address;
        }
        d.lastReport = time;
        judge(d);
    }

    /** Sets the abnormal states from the latest reading against the scene; a new one raises an alarm. */
    void judge(Device d) {
        if (d.readings.isEmpty()) return;
        Reading r = d.readings.get(d.readings.size() - 1);
        Scene s = scene(d.sceneId);
        String tRange = range(s.minTemperature, s.maxTemperature, "℃"), hRange = range(s.minHumidity, s.maxHumidity, "%");
        boolean tBad = r.t < s.minTemperature || r.t > s.maxTemperature, hBad = r.h < s.minHumidity || r.h > s.maxHumidity;
        if (r.tRange == null) {
            // the reading keeps the ranges it was judged against when it came in
            r.tRange = tRange;
            r.hRange = hRange;
            r.tAlarm = tBad ? 1 : 0;
            r.hAlarm = hBad ? 1 : 0;
        }
        d.tempAbnormalTime = state(d, d.tempAbnormalTime, tBad, r.time, d.alarmTemperature,
                "temperature", "温度异常报警", String.valueOf(r.t), tRange);
        d.humAbnormalTime = state(d, d.humAbnormalTime, hBad, r.time, d.alarmHumidity,
                "humidity", "湿度异常报警", String.valueOf(r.h), hRange);
        d.elecAbnormalTime = state(d, d.elecAbnormalTime, r.e < 20, r.time, d.alarmElectric,
                "electric", "电量低报警", String.valueOf(r.e), "20%~100%");
        boolean away = false;
        try {
            away = d.latSet != null && r.lat != null && distance(Double.parseDouble(d.latSet), Double.parseDouble(d.lngSet),
                    Double.parseDouble(r.lat), Double.parseDouble(r.lng)) > 1000;
        } catch (NumberFormatException ignored) {
            // a fence or position that is not a number counts as no fence
        }
        d.locAbnormalTime = state(d, d.locAbnormalTime, away, r.time, d.alarmLnglat,
                "lng-lat", "位置异常报警", r.address != null ? r.address : r.lng + "," + r.lat, d.addressSet);
    }

    private String state(Device d, String since, boolean bad, long time, int alarmOn, String category, String title, String data, String setData) {
        if (!bad) return null;
        if (since != null) return since;
        if (alarmOn == 1) message(d, null, "WARN", category, title, data, setData, time);
        return time(time);
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    void checkOffline(Device d, long now) {
        if (online(d, now) || d.ownerId == 0) {
            d.offNotified = false;
        } else if (!d.offNotified) {
            d.offNotified = true;
            if (d.alarmNetwork == 1) message(d, null, "WARN", "offline", "设备离线报警", "离线", null, now);
        }
    }

    /** Before each request: devices silent for too long go offline, services near their end warn. */
    void sweep() {
        long now = System.currentTimeMillis();
        for (Device d : devices.values()) {
            if (d.lastReport > 0) checkOffline(d, now);
            boolean ending = daysLeft(d, now) <= 30 && d.ownerId != 0;
            if (ending && !d.matNotified) {
                message(d, null, "WARN", "maturity", "服务天数报警", Math.max(0, daysLeft(d, now)) + "天", "30天", now);
            }
            d.matNotified = ending;
        }
    }

    /** One message per account that has the device (owner and shares), dated at time; none for an unbound device. */
    void message(Device d, Account by, String type, String category, String title, String data, String setData, long time) {
        if (d.ownerId == 0) return;
        List<Integer> to = new ArrayList<>(d.shares.keySet());
        to.add(0, d.ownerId);
        for (int accountId : to) {
            Msg m = new Msg();
            m.id = next();
            m.accountId = accountId;
            m.type = type;
            m.category = category;
            m.title = title;
            m.addTime = time(time);
            m.deviceId = d.id;
            m.deviceName = d.title;
            m.deviceImg = d.imgUrl;
            m.data = data;
            m.setData = setData;
            m.operatorName = by == null ? null : by.username;
            messages.add(m);
        }
    }

    void notice(Device d, Account by, String category, String title, String data) {
        message(d, by, "NOTICE", category, title, data, null, System.currentTimeMillis());
    }

    /** The account's messages, newest first; empty or null filters match all. */
    List<Msg> messagesOf(Account a, String type, String category, Integer deviceId) {
        List<Msg> list = new ArrayList<>();
        for (Msg m : messages) {
            if (m.accountId == a.id && (type == null || type.isEmpty() || type.equalsIgnoreCase(m.type))
                    && (category == null || category.isEmpty() || category.equals(m.category))
                    && (deviceId == null || deviceId == m.deviceId)) {
                list.add(0, m);
            }
        }
        return list;
    }

    static List<Integer> ids(String text) {
        List<Integer> list = new ArrayList<>();
        for (String s : text == null ? new String[0] : text.split("\\D+")) {
            if (!s.isEmpty()) list.add(Integer.parseInt(s));
        }
        return list;
    }
}
