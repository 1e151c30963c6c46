/*
 * Stand-in for the maker's cloud API (not rebuilt): sharing devices (share codes with a validity,
 * the people a device is shared with and their rights), service renewal and its orders (they stay
 * unpaid until a payment notice confirms them: POST pay/notify with out_trade_no and
 * trade_status TRADE_SUCCESS, the way a payment provider tells the maker's server), and the
 * stock of admin accounts (admin/create with phone, password, adminName; sellers, buyers).
 */
package server;

import static server.ApiServer.map;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ShareApi {

    private static final int[][] RENEW_ITEMS = {{1, 30, 30}, {2, 180, 150}, {3, 365, 280}};
    private static final String[] SALERS = {"华东经销商", "华南经销商"}, BUYERS = {"冷链物流有限公司", "生鲜超市"};
    private static final String[] STOCK = {"未入库", "已入库", "已出库"};

    private ShareApi() {
    }

    static void register(Map<String, ApiServer.Handler> routes, Store s) {
        // ------------------------------------------------ shares
        routes.put("v/getShareUrl", r -> {
            Store.Share share = new Store.Share();
            share.id = s.next();
            share.accountId = r.acc.id;
            share.deviceIds = Store.ids(r.s("deviceIds"));
            for (int id : share.deviceIds) {
                s.owned(r.acc, id);
            }
            int validity = r.i("validity");
            share.expires = validity == 1 ? System.currentTimeMillis() + Store.DAY
                    : validity == 2 ? System.currentTimeMillis() + 7 * Store.DAY : Long.MAX_VALUE;
            s.shares.put(share.id, share);
            return map("shareId", share.id, "shareUrl", "http://service.example/base/html/share.html?shareId=" + share.id);
        });
        routes.put("v/shareDevice", r -> {
            Store.Share share = s.shares.get(r.i("shareId"));
            if (share == null) throw new ApiServer.ApiError("720040", "分享不存在");
            if (share.expires < System.currentTimeMillis()) throw new ApiServer.ApiError("720040", "分享已过期");
            for (int id : share.deviceIds) {
                Store.Device d = s.devices.get(id);
                if (d.ownerId == share.accountId && !s.has(r.acc, d)) d.shares.put(r.acc.id, 1);
            }
            return null;
        });
        routes.put("v/getManageList", r -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : s.device(r.acc, r.i("id")).shares.entrySet()) {
                Store.Account a = s.accounts.get(e.getKey());
                list.add(map("uid", a.id, "username", a.username, "userImg", a.img, "control", e.getValue()));
            }
            return list;
        });
        routes.put("v/saveManage", r -> {
            Store.Device d = s.owned(r.acc, r.i("id"));
            int uid = r.i("uid"), type = r.i("type");
            if (!d.shares.containsKey(uid)) throw new ApiServer.ApiError("00005", "该用户没有此设备");
            if (type == 0 || type == 1) {
                d.shares.put(uid, type);
            } else if (type == 2) {
                d.shares.remove(uid);
            } else if (type == 3) {
                d.shares.remove(uid);
                d.shares.put(r.acc.id, 1);
                d.ownerId = uid;
            }
            return null;
        });

        // ------------------------------------------------ renewal and orders
        routes.put("p/getRenewItem", r -> renewItems());
        // "id" is one device's or several joined with commas (the devices chosen to renew together)
        routes.put("v/getDeviceItem", r -> {
            Store.Device soonest = null;
            for (int id : Store.ids(r.s("id"))) {
                Store.Device d = s.device(r.acc, id);
                if (soonest == null || d.serviceEnd < soonest.serviceEnd) soonest = d;
            }
            return map("maturity", s.deviceJson(soonest, r.acc).get("maturity"), "renewItemVOList", renewItems());
        });
        routes.put("v/payItem", r -> {
            List<Integer> ids = Store.ids(r.s("id"));
            for (int id : ids) {
                s.device(r.acc, id);
            }
            int[] item = null;
            for (int[] i : RENEW_ITEMS) {
                if (i[0] == r.i("itemId")) item = i;
            }
            if (item == null) throw new ApiServer.ApiError("00005", "续费项目不存在");
            Store.Order o = new Store.Order();
            o.no = "BN" + s.next();
            o.accountId = r.acc.id;
            o.deviceIds = ids;
            o.day = item[1];
            s.orders.put(o.no, o);
            // The order string carries only the trade number, amount and subject, with no
            // signature; the Alipay app SDK takes an order string that the merchant's server has
            // signed, with app_id and sign among its fields, and this one has neither.
            return map("alipaySdk", "out_trade_no=" + o.no + "&total_amount=" + item[2] * ids.size() + ".00&subject=" + item[1] + "天服务");
        });
        routes.put("pay/notify", r -> {
            // Alipay's asynchronous payment notice comes with a signature for the receiving server
            // to verify; this stub accepts any request whose trade_status is TRADE_SUCCESS and
            // marks the order paid without verifying one.
            if ("TRADE_SUCCESS".equals(r.s("trade_status"))) paid(s, r.s("out_trade_no"));
            return null;
        });

        // ------------------------------------------------ stock
        routes.put("admin/create", r -> {
            Store.Account a = s.newAccount(r.s("phone"), Store.md5(r.s("password")));
            a.adminName = r.s("adminName");
            return s.user(a);
        });
        routes.put("v/verification", r -> stock(s.bySn(r.s("deviceSN"))));
        routes.put("v/intoBinding", r -> {
            Store.Device d = s.bySn(r.s("deviceSN"));
            admin(r);
            if (d.stock == 1) throw new ApiServer.ApiError("720040", "设备已入库");
            d.stock = 1;
            d.stockAdmin = r.s("adminName");
            return stock(d);
        });
        routes.put("v/outBinding", r -> {
            Store.Device d = s.bySn(r.s("deviceSN"));
            admin(r);
            if (d.stock != 1) throw new ApiServer.ApiError("720040", "设备未入库");
            d.stock = 2;
            d.salerId = r.s("salerId");
            d.buyerId = r.s("buyerId");
            d.outboundId = r.s("outboundId");
            return null;
        });
        routes.put("v/getCmSalerList", r -> departments(SALERS, 1));
        routes.put("v/getCmBuyerList", r -> departments(BUYERS, 11));
    }

    /** A confirmed payment: the order is paid and the device's service runs that many days longer. */
    static void paid(Store s, String orderNo) {
        Store.Order o = s.orders.get(orderNo);
        if (o == null || o.paid) return;
        o.paid = true;
        for (int id : o.deviceIds) {
            Store.Device d = s.devices.get(id);
            d.serviceEnd = Math.max(d.serviceEnd, System.currentTimeMillis()) + o.day * Store.DAY;
        }
    }

    private static List<Object> renewItems() {
        List<Object> list = new ArrayList<>();
        for (int[] i : RENEW_ITEMS) {
            list.add(map("id", i[0], "day", i[1], "price", i[2] + ".00"));
        }
        return list;
    }

    private static void admin(ApiServer.Req r) {
        if (r.acc.adminName == null) throw new ApiServer.ApiError("720040", "没有仓库管理权限");
    }

    private static Map<String, Object> stock(Store.Device d) {
        return map("deviceId", d.id, "deviceSN", d.sn, "status", d.stock, "statusName", STOCK[d.stock]);
    }

    private static List<Object> departments(String[] names, int firstId) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(map("id", firstId + i, "name", names[i]));
        }
        return list;
    }
}
