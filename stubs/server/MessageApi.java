/*
 * Stand-in for the maker's cloud API (not rebuilt): the message centre of the base service
 * (RetrofitServiceBase): alarm (WARN) and notice (NOTICE) messages per account, with paging and
 * read state. The messages themselves come from Store (readings, setting changes).
 */
package server;

import static server.ApiServer.map;

import java.util.List;
import java.util.Map;

final class MessageApi {

    private MessageApi() {
    }

    static void register(Map<String, ApiServer.Handler> routes, Store s) {
        routes.put("v/getMessageList", r -> {
            List<Store.Msg> all = s.messagesOf(r.acc, r.s("type"), r.s("category"), r.has("deviceId") ? r.i("deviceId") : null);
            int page = Math.max(1, r.i("pageNo")), size = r.i("pageSize") > 0 ? r.i("pageSize") : 10;
            return map("curPage", page, "pageCount", (all.size() + size - 1) / size, "total", all.size(),
                    "rows", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
        });
        routes.put("v/getMessageDetail", r -> {
            for (Store.Msg m : s.messagesOf(r.acc, null, null, null)) {
                if (m.id == r.i("messageId")) return m;
            }
            throw new ApiServer.ApiError("00005", "消息不存在");
        });
        routes.put("v/updateMessage", r -> {
            List<Integer> ids = Store.ids(r.s("ids"));
            for (Store.Msg m : s.messagesOf(r.acc, null, null, null)) {
                if (ids.contains(m.id)) m.isread = 1;
            }
            return null;
        });
        routes.put("v/updateAllMessage", r -> {
            for (Store.Msg m : s.messagesOf(r.acc, r.s("type"), r.s("category"), r.has("deviceId") ? r.i("deviceId") : null)) {
                m.isread = 1;
            }
            return null;
        });
        routes.put("v/getNoReadMessage", r -> {
            int total = 0;
            for (Store.Msg m : s.messagesOf(r.acc, r.s("type"), null, null)) {
                total += 1 - m.isread;
            }
            return map("total", total);
        });
    }
}
