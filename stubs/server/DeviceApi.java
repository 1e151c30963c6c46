/*
 * Stand-in for the maker's cloud API (not rebuilt): the device service (RetrofitServiceDevice):
 * binding, lists and groups, detail, settings (each change made on the device it names, with a
 * notice message where the app shows one), scenes, and the history the box reported.
 */
package server;

import static server.ApiServer.map;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class DeviceApi {

    private DeviceApi() {
    }

    static void register(Map<String, ApiServer.Handler> routes, Store s) {
        // ------------------------------------------------ binding and lists
        routes.put("v/checkDevice", r -> {
            Store.Device d = s.bySn(r.s("sn"));
            Map<String, Object> m = s.deviceJson(d, r.acc);
            m.put("deviceBelong", d.ownerId == 0 ? 0 : s.has(r.acc, d) ? 1 : 2);
            return m;
        });
        routes.put("v/bindDevice", r -> {
            Store.Device d = s.bySn(r.s("sn"));
            if (d.ownerId != 0) throw new ApiServer.ApiError("720040", "该设备已被绑定");
            d.ownerId = r.acc.id;
            if (r.i("sceneId") > 0) d.sceneId = r.i("sceneId");
            d.tempAbnormalTime = d.humAbnormalTime = d.elecAbnormalTime = d.locAbnormalTime = null;
            s.judge(d);
            return null;
        });
        routes.put("v/deleteDevice", r -> {
            Store.Device d = s.device(r.acc, r.i("id"));
            if (d.ownerId == r.acc.id) {
                d.ownerId = 0;
                d.shares.clear();
            } else {
                d.shares.remove(r.acc.id);
            }
            return null;
        });
        routes.put("v/getCmDeviceVOList", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Device d : s.devicesOf(r.acc)) {
                if (!r.has("roomId") || r.acc.room.getOrDefault(d.id, 0) == r.i("roomId")) list.add(s.deviceJson(d, r.acc));
            }
            return list;
        });
        routes.put("v/getCmDeviceList", r -> {
            List<Object> groups = new ArrayList<>();
            for (Store.Room room : rooms(s, r.acc)) {
                List<Object> list = new ArrayList<>();
                for (Store.Device d : s.devicesOf(r.acc)) {
                    if (r.acc.room.getOrDefault(d.id, 0) == room.roomId && matches(s, d, r)) list.add(s.deviceJson(d, r.acc));
                }
                if (!list.isEmpty()) groups.add(map("roomId", room.roomId, "title", room.title, "cmDeviceVOList", list));
            }
            return groups;
        });
        routes.put("v/selectLike", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Device d : s.devicesOf(r.acc)) {
                if (matches(s, d, r)) list.add(s.deviceJson(d, r.acc));
            }
            return list;
        });
        routes.put("v/getHomePage", r -> {
            long now = System.currentTimeMillis();
            int all = 0, abnormal = 0, temp = 0, hum = 0, elec = 0, off = 0, loc = 0, mat = 0;
            for (Store.Device d : s.devicesOf(r.acc)) {
                all++;
                abnormal += s.abnormal(d, now) ? 1 : 0;
                temp += d.tempAbnormalTime != null ? 1 : 0;
                hum += d.humAbnormalTime != null ? 1 : 0;
                elec += d.elecAbnormalTime != null ? 1 : 0;
                loc += d.locAbnormalTime != null ? 1 : 0;
                off += s.online(d, now) ? 0 : 1;
                mat += s.daysLeft(d, now) <= 30 ? 1 : 0;
            }
            return map("deviceNum", all, "abnormalNum", abnormal, "tempAbnormalNum", temp, "humAbnormalNum", hum,
                    "elecAbnormalNum", elec, "offAbnormalNum", off, "locAbnormalNum", loc, "matAbnormalNum", mat);
        });
        ApiServer.Handler detail = r -> s.deviceJson(s.device(r.acc, r.i("id")), r.acc);
        routes.put("v/getCmDeviceDetail", detail);
        routes.put("v/getDeviceSet", detail);
        routes.put("v/getCmDeviceDetailMessage", r -> {
            Store.Device d = s.device(r.acc, r.i("id"));
            int unread = 0;
            List<Store.Msg> alarms = s.messagesOf(r.acc, "WARN", null, d.id);
            for (Store.Msg m : alarms) {
                unread += 1 - m.isread;
            }
            return map("deviceMessageCount", unread, "deviceAlarmList", alarms.subList(0, Math.min(2, alarms.size())));
        });

        // ------------------------------------------------ settings
        routes.put("v/saveDeviceTitle", r -> {
            Store.Device d = s.control(r.acc, r.i("id"));
            d.title = r.s("title");
            s.notice(d, r.acc, "titel", "设备名称修改", d.title);
            return null;
        });
        routes.put("v/saveDeviceImg", r -> {
            Store.Device d = s.control(r.acc, r.i("id"));
            d.imgUrl = s.saveFile(r);
            s.notice(d, r.acc, "img", "设备图标修改", "修改了设备图标");
            return map("imgUrl", d.imgUrl);
        });
        routes.put("v/cleanDeviceImg", r -> {
            Store.Device d = s.control(r.acc, r.i("id"));
            d.imgUrl = null;
            s.notice(d, r.acc, "img", "设备图标修改", "恢复了默认图标");
            return null;
        });
        routes.put("v/saveDeviceScene", r -> {
            Store.Device d = s.control(r.acc, r.i("id"));
            d.sceneId = r.i("sceneId");
            sceneChanged(s, d, r.acc);
            return null;
        });
        routes.put("v/saveDeviceAlarm", r -> {
            Store.Device d = s.control(r.acc, r.i("id"));
            alarms(d, r);
            return null;
        });
        routes.put("v/saveDeviceFrequency", r -> {
            Store.Device d = s.control(r.acc, r.i("id"));
            d.dataFrequency = r.i("dataFrequency");
            d.intervalTime = r.i("intervalTime");
            d.alarmDelay = r.i("alarmDelay");
            s.notice(d, r.acc, "frequency", "数据记录修改", "数据上传频率: " + d.dataFrequency + "小时\n数据记录频率: "
                    + (d.intervalTime == 0 ? "不记录" : d.intervalTime + "分钟") + "\n报警延时: " + d.alarmDelay + "分钟");
            return null;
        });
        routes.put("v/saveDeviceOffset", r -> {
            Store.Device d = s.control(r.acc, r.i("id"));
            d.tempOffset = r.d("tempOffset");
            d.humOffset = r.d("humOffset");
            s.notice(d, r.acc, "offset", "修正值修改", "温度修正值: ±" + d.tempOffset + "℃\n湿度修正值: ±" + d.humOffset + "%");
            return null;
        });
        routes.put("v/editDeviceLngLat", r -> {
            Store.Device d = s.control(r.acc, r.i("id"));
            d.lngSet = r.s("lngSet");
            d.latSet = r.s("latSet");
            d.addressSet = r.s("addressSet");
            d.remarkSet = r.s("remarkSet");
            s.notice(d, r.acc, "lng-lat-set", "安全围栏修改", d.addressSet);
            s.judge(d);
            return null;
        });
        routes.put("v/editDevice", r -> {
            Store.Device d = s.control(r.acc, r.i("id"));
            d.title = r.s("title");
            d.electricType = r.i("electricType");
            alarms(d, r);
            if (r.i("sceneId") > 0 && r.i("sceneId") != d.sceneId) {
                d.sceneId = r.i("sceneId");
                sceneChanged(s, d, r.acc);
            }
            return null;
        });
        routes.put("v/cleanDevice", r -> {
            Store.Device d = s.owned(r.acc, r.i("id"));
            Store.Device fresh = new Store.Device();
            d.sceneId = r.i("sceneId") > 0 ? r.i("sceneId") : fresh.sceneId;
            d.imgUrl = null;
            d.tempOffset = d.humOffset = 0;
            d.dataFrequency = fresh.dataFrequency;
            d.intervalTime = fresh.intervalTime;
            d.alarmDelay = fresh.alarmDelay;
            d.electricType = fresh.electricType;
            d.alarmTemperature = d.alarmHumidity = d.alarmNetwork = d.alarmElectric = d.alarmLnglat = 1;
            d.lngSet = d.latSet = d.addressSet = d.remarkSet = null;
            d.shares.clear();
            s.judge(d);
            d.readings.clear();
            return null;
        });
        routes.put("v/getDefrost", r -> {
            Store.Device d = s.device(r.acc, r.i("defrostId"));
            return map("defrostId", d.id, "type", d.defrostType, "reset", d.defrostReset, "startTime", d.defrostStart,
                    "intervalTime", d.defrostInterval, "defrostTime", d.defrostTime, "deviceId", d.id);
        });
        routes.put("v/editDefrost", r -> {
            Store.Device d = s.control(r.acc, r.has("deviceId") ? r.i("deviceId") : r.i("defrostId"));
            d.defrostType = r.i("type");
            d.defrostReset = r.i("reset");
            d.defrostStart = r.s("startTime");
            d.defrostInterval = r.i("intervalTime");
            d.defrostTime = r.i("defrostTime");
            return null;
        });

        // ------------------------------------------------ groups and order
        routes.put("v/getCmRoom", r -> rooms(s, r.acc));
        routes.put("v/saveCmRoom", r -> {
            if (r.has("roomId")) {
                room(s, r.acc, r.i("roomId")).title = r.s("title");
            } else {
                Store.Room room = new Store.Room();
                room.roomId = s.next();
                room.accountId = r.acc.id;
                room.title = r.s("title");
                s.rooms.add(room);
            }
            return null;
        });
        routes.put("v/delCmRoom", r -> {
            Store.Room room = room(s, r.acc, r.i("roomId"));
            s.rooms.remove(room);
            r.acc.room.values().removeIf(id -> id == room.roomId);
            return null;
        });
        routes.put("v/saveDeviceRoom", r -> {
            Store.Device d = s.device(r.acc, r.i("id"));
            if (r.i("roomId") == 0) {
                r.acc.room.remove(d.id);
            } else {
                r.acc.room.put(d.id, room(s, r.acc, r.i("roomId")).roomId);
            }
            return null;
        });
        routes.put("v/saveDeviceSort", r -> {
            List<Map<String, Double>> list = ApiServer.GSON.fromJson(r.s("sortJson"), new TypeToken<List<Map<String, Double>>>() {
            }.getType());
            for (Map<String, Double> e : list) {
                r.acc.sort.put(e.get("deviceId").intValue(), e.get("sort").intValue());
            }
            return null;
        });

        // ------------------------------------------------ scenes
        routes.put("v/getSceneList", r -> {
            List<Store.Scene> list = new ArrayList<>();
            for (Store.Scene sc : s.scenes) {
                if (sc.accountId == 0 || sc.accountId == r.acc.id) list.add(sc);
            }
            return list;
        });
        routes.put("v/saveScene", r -> {
            Store.Scene sc;
            if (r.has("sceneId")) {
                sc = ownScene(s, r);
            } else {
                sc = new Store.Scene();
                sc.id = s.next();
                sc.type = 1;
                sc.accountId = r.acc.id;
                s.scenes.add(sc);
            }
            sc.title = r.s("title");
            sc.abst = r.s("abst");
            sc.minTemperature = (float) r.d("minTemperature");
            sc.maxTemperature = (float) r.d("maxTemperature");
            sc.minHumidity = (float) r.d("minHumidity");
            sc.maxHumidity = (float) r.d("maxHumidity");
            for (Store.Device d : s.devices.values()) {
                if (d.sceneId == sc.id) s.judge(d);
            }
            return null;
        });
        routes.put("v/deleteScene", r -> {
            Store.Scene sc = ownScene(s, r);
            s.scenes.remove(sc);
            for (Store.Device d : s.devices.values()) {
                if (d.sceneId == sc.id) {
                    d.sceneId = 1;
                    s.judge(d);
                }
            }
            return null;
        });
        routes.put("v/checkScene", r -> {
            int check = 0;
            for (Store.Device d : s.devices.values()) {
                if (d.sceneId == r.i("sceneId")) check = 1;
            }
            return map("check", check);
        });

        // ------------------------------------------------ what the box reported
        routes.put("v/getDeviceReport", r -> {
            Store.Device d = s.device(r.acc, r.i("id"));
            String name = r.has("name") ? r.s("name") : "temperature";
            if (r.has("queryTime")) {
                return map("rows", rows(s, d, name, s.parseTime(r.s("queryTime"), false), s.parseTime(r.s("queryTime"), true)));
            }
            if (r.i("forthwith") == 1) {
                // the live reading is a command to the box; the reading arrives with its next report
                if (s.daysLeft(d, System.currentTimeMillis()) <= 0) throw new ApiServer.ApiError("720020", "设备体验已超时");
                return map("rows", new ArrayList<>());
            }
            return map("rows", rows(s, d, name, s.parseTime(r.s("startTime"), false), s.parseTime(r.s("endTime"), true)));
        });
        routes.put("v/getCmDeviceAlarmDay", r -> {
            Store.Device d = s.device(r.acc, r.i("id"));
            // dates "yyyy-MM-dd" against times "yyyy-MM-dd HH:mm:ss": "~" sorts after any time of the end day
            String from = r.s("startTime"), to = r.s("endTime") + "~";
            Set<String> days = new LinkedHashSet<>();
            for (Store.Msg m : s.messagesOf(r.acc, "WARN", r.s("name"), d.id)) {
                if (m.addTime.compareTo(from) >= 0 && m.addTime.compareTo(to) <= 0) days.add(m.addTime.substring(0, 10));
            }
            List<Object> list = new ArrayList<>();
            for (String day : days) {
                list.add(map("alarmDay", day, "deviceId", d.id));
            }
            return list;
        });
        routes.put("v/getDeviceAlarm", r -> {
            if (r.acc.adminName != null) return stockAlarms(s.devices.get(r.i("id")));
            Store.Device d = s.device(r.acc, r.i("id"));
            long now = System.currentTimeMillis();
            Set<String> seen = new LinkedHashSet<>();
            List<Object> list = new ArrayList<>();
            for (Store.Msg m : s.messagesOf(r.acc, "WARN", null, d.id)) {
                boolean lasting = seen.add(m.category) && ("temperature".equals(m.category) ? d.tempAbnormalTime != null
                        : "humidity".equals(m.category) ? d.humAbnormalTime != null
                        : "electric".equals(m.category) ? d.elecAbnormalTime != null
                        : "lng-lat".equals(m.category) ? d.locAbnormalTime != null
                        : "offline".equals(m.category) ? !s.online(d, now) : s.daysLeft(d, now) <= 30);
                list.add(map("deviceName", d.title, "addTime", m.addTime, "scene", m.setData, "alarm", lasting ? 1 : 0,
                        "name", m.category, "data", m.data));
            }
            return list;
        });
        routes.put("v/getDeviceLngLatReport", r -> {
            Store.Device d = s.device(r.acc, r.i("id"));
            List<Object> list = new ArrayList<>();
            for (Store.Reading g : d.readings) {
                if (g.lng != null && g.lat != null) {
                    list.add(map("id", String.valueOf(list.size() + 1), "deviceId", String.valueOf(d.id), "addTime", s.time(g.time),
                            "lng", g.lng, "lat", g.lat, "lngDouble", Double.parseDouble(g.lng), "latDouble", Double.parseDouble(g.lat),
                            "address", g.address));
                }
            }
            return list;
        });
    }

    /** The default group (roomId 0, holds the devices put in no group) and the account's groups. */
    private static List<Store.Room> rooms(Store s, Store.Account a) {
        List<Store.Room> list = new ArrayList<>();
        Store.Room all = new Store.Room();
        all.title = s.roomTitle(a, 0);
        list.add(all);
        for (Store.Room room : s.rooms) {
            if (room.accountId == a.id) list.add(room);
        }
        return list;
    }

    private static Store.Room room(Store s, Store.Account a, int roomId) {
        for (Store.Room room : s.rooms) {
            if (room.roomId == roomId && room.accountId == a.id) return room;
        }
        throw new ApiServer.ApiError("00005", "分组不存在");
    }

    private static Store.Scene ownScene(Store s, ApiServer.Req r) {
        for (Store.Scene sc : s.scenes) {
            if (sc.id == r.i("sceneId") && sc.accountId == r.acc.id) return sc;
        }
        throw new ApiServer.ApiError("00005", "只能修改自己的场景");
    }

    private static void sceneChanged(Store s, Store.Device d, Store.Account by) {
        Store.Scene sc = s.scene(d.sceneId);
        s.notice(d, by, "scene", "应用场景修改", sc.title + "\n温度: " + Store.range(sc.minTemperature, sc.maxTemperature, "℃")
                + "\n湿度: " + Store.range(sc.minHumidity, sc.maxHumidity, "%"));
        s.judge(d);
    }

    private static void alarms(Store.Device d, ApiServer.Req r) {
        d.alarmTemperature = r.i("alarmTemperature");
        d.alarmHumidity = r.i("alarmHumidity");
        d.alarmNetwork = r.i("alarmNetwork");
        d.alarmElectric = r.i("alarmElectric");
        d.alarmLnglat = r.i("alarmLnglat");
    }

    /** Search text in name or SN, and any of the abnormal filters asked for (none: all devices). */
    private static boolean matches(Store s, Store.Device d, ApiServer.Req r) {
        String key = r.has("searchCon") ? r.s("searchCon") : "";
        if (!d.title.contains(key) && !d.sn.contains(key)) return false;
        long now = System.currentTimeMillis();
        boolean any = r.i("tempAbnormal") + r.i("humAbnormal") + r.i("offAbnormal") + r.i("elecAbnormal")
                + r.i("locAbnormal") + r.i("matAbnormal") > 0;
        return !any || r.i("tempAbnormal") == 1 && d.tempAbnormalTime != null || r.i("humAbnormal") == 1 && d.humAbnormalTime != null
                || r.i("offAbnormal") == 1 && !s.online(d, now) || r.i("elecAbnormal") == 1 && d.elecAbnormalTime != null
                || r.i("locAbnormal") == 1 && d.locAbnormalTime != null || r.i("matAbnormal") == 1 && s.daysLeft(d, now) <= 30;
    }

    /**
     * A stock admin checks any box in the warehouse. An unbound box raises no messages, so its latest
     * alarms are the abnormal states of its last reading.
     */
    private static List<Object> stockAlarms(Store.Device d) {
        if (d == null) throw new ApiServer.ApiError("720040", "设备不存在");
        if (d.readings.isEmpty()) return new ArrayList<>();
        Store.Reading g = d.readings.get(d.readings.size() - 1);
        String[][] states = {{d.tempAbnormalTime, "temperature", g.tRange, String.valueOf(g.t)},
                {d.humAbnormalTime, "humidity", g.hRange, String.valueOf(g.h)},
                {d.elecAbnormalTime, "electric", "20%~100%", String.valueOf(g.e)}};
        List<Object> list = new ArrayList<>();
        for (String[] a : states) {
            if (a[0] != null) list.add(map("deviceName", d.title, "addTime", a[0], "scene", a[2], "alarm", 1, "name", a[1], "data", a[3]));
        }
        return list;
    }

    /** Readings of one kind between two times, newest first (DeviceReportRows / DeviceReportHistoryInfo). */
    private static List<Object> rows(Store s, Store.Device d, String name, long from, long to) {
        List<Object> list = new ArrayList<>();
        for (Store.Reading g : d.readings) {
            if (g.time < from || g.time > to) continue;
            Map<String, Object> m = map("name", name, "addTime", s.time(g.time));
            if ("humidity".equals(name)) {
                m.putAll(map("data", String.valueOf(g.h), "setData", g.hRange, "alarm", g.hAlarm, "offset", "±" + d.humOffset + "%"));
            } else if ("electric".equals(name)) {
                m.putAll(map("data", String.valueOf(g.e), "setData", "20%~100%", "alarm", g.e < 20 ? 1 : 0,
                        "remark", d.electricType == 1 ? "内部电池" : "外部电池"));
            } else {
                m.putAll(map("data", String.valueOf(g.t), "setData", g.tRange, "alarm", g.tAlarm, "offset", "±" + d.tempOffset + "℃"));
            }
            list.add(0, m);
        }
        return list;
    }
}
