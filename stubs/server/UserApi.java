/*
 * Stand-in for the maker's cloud API (not rebuilt): accounts (RetrofitServiceUser: codes, register,
 * login, password, WeChat id, profile, avatar) and the base service's uploads, feedback, version
 * and dictionaries (RetrofitServiceBase). Passwords arrive as the app sends them (MD5, upper case).
 */
package server;

import static server.ApiServer.map;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class UserApi {

    private UserApi() {
    }

    static void register(Map<String, ApiServer.Handler> routes, Store s) {
        routes.put("p/getRegisterCode", r -> {
            if (s.byPhone(r.s("phoneNumber")) != null) throw new ApiServer.ApiError("710010", "该手机号码已经注册");
            s.newCode(r.s("phoneNumber"));
            return null;
        });
        routes.put("p/getRetrievePasswordCode", r -> {
            s.registered(r.s("phoneNumber"));
            s.newCode(r.s("phoneNumber"));
            return null;
        });
        routes.put("p/getCode", r -> {
            s.newCode(r.s("phoneNumber"));
            return null;
        });
        routes.put("p/getUserVerification", r -> {
            if (s.byPhone(r.s("phoneNumber")) != null) throw new ApiServer.ApiError("710010", "该手机号码已经注册");
            return null;
        });
        routes.put("p/register", r -> {
            if (s.byPhone(r.s("tele")) != null) throw new ApiServer.ApiError("710010", "该手机号码已经注册");
            s.checkCode(r.s("tele"), r.s("code"));
            Store.Account a = s.newAccount(r.s("tele"), r.s("password"));
            if (r.has("username")) a.username = r.s("username");
            if (r.has("wxID")) a.wx = r.s("wxID");
            return s.login(a);
        });
        routes.put("p/login", r -> {
            Store.Account a = s.byPhone(r.s("username"));
            if (a == null) throw new ApiServer.ApiError("710004", "该手机号未注册");
            if (!a.password.equals(r.s("password"))) throw new ApiServer.ApiError("710004", "密码错误");
            return s.login(a);
        });
        routes.put("p/refresh", r -> {
            Store.Account a = s.byToken(r.s("token"));
            if (a == null) throw new ApiServer.ApiError("710029", "登录已失效，请重新登录");
            return s.user(a);
        });
        routes.put("p/retrievePassword", r -> {
            Store.Account a = s.registered(r.s("tele"));
            s.checkCode(r.s("tele"), r.s("code"));
            a.password = r.s("password");
            return null;
        });
        routes.put("p/wxLogin", r -> {
            Store.Account a = s.byWx(r.s("wxID"));
            if (a == null) throw new ApiServer.ApiError("710015", "微信没有注册");
            return s.login(a);
        });
        routes.put("p/checkBindWx", r -> {
            s.checkCode(r.s("tele"), r.s("code"));
            return null;
        });
        routes.put("p/userBindWx", r -> {
            Store.Account a = s.registered(r.s("tele"));
            s.checkCode(r.s("tele"), r.s("code"));
            a.wx = r.s("wxID");
            return s.login(a);
        });
        routes.put("p/toDownload", r -> map("url", Store.BASE_URL + "qrcode.png"));
        routes.put("v/logout", r -> {
            r.acc.token = null;
            return null;
        });
        routes.put("v/toUserDetails", r -> s.user(r.acc));
        routes.put("v/upPassword", r -> {
            if (!r.acc.password.equals(r.s("password"))) throw new ApiServer.ApiError("710004", "原始密码错误");
            r.acc.password = r.s("newPassword");
            return null;
        });
        routes.put("v/updataUser", r -> {
            if (r.has("username")) r.acc.username = r.s("username");
            if (r.has("email")) r.acc.email = r.s("email");
            return null;
        });
        routes.put("v/userToWx", r -> {
            r.acc.wx = r.s("wxID");
            return s.user(r.acc);
        });
        routes.put("v/untyingWx", r -> {
            r.acc.wx = null;
            return null;
        });
        ApiServer.Handler avatar = r -> {
            r.acc.img = s.saveFile(r);
            return map("imgUrl", r.acc.img);
        };
        routes.put("v/uploadImg", avatar);
        routes.put("pronline/upload", avatar);
        routes.put("v/upImg", r -> map("imgUrl", s.saveFile(r)));
        routes.put("v/opinion", r -> {
            s.feedbacks.add(r.f);
            return null;
        });
        routes.put("p/getVersion", r -> map("version", s.versionName, "code", s.versionCode,
                "force", s.versionForce, "apkurl", Store.BASE_URL + "BoxManager3.apk"));
        routes.put("p/getDict", r -> dict(r.s("code")));
    }

    /** The dictionaries the screens ask for; names as DeviceDataRecordActivity parses them back. */
    private static List<Map<String, Object>> dict(String code) {
        List<Map<String, Object>> list = new ArrayList<>();
        if ("electricType".equals(code)) {
            list.add(map("num", 1, "name", "内部电池"));
            list.add(map("num", 2, "name", "外部电池"));
        } else if ("dataFrequency".equals(code)) {
            for (int n : new int[]{1, 2, 4, 6, 12, 24}) list.add(map("num", n, "name", n + "小时"));
        } else if ("intervalTime".equals(code)) {
            list.add(map("num", 0, "name", "不记录"));
            for (int n : new int[]{5, 10, 15, 30, 60}) list.add(map("num", n, "name", n + "分钟"));
        } else if ("alarmDelay".equals(code)) {
            for (int n : new int[]{0, 5, 10, 15, 30}) list.add(map("num", n, "name", n + "分钟"));
        }
        return list;
    }
}
