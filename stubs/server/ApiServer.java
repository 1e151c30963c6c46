/*
 * Stand-in for the maker's cloud API (not rebuilt): the HTTP service behind every Retrofit call
 * of the app, with its state in memory (Store). It listens on 127.0.0.1:443 (https://api.example,
 * https://service.example, with a self-signed certificate made by the JDK's keytool, which this
 * JVM is then told to trust), 127.0.0.1:80 (the files it serves) and 127.0.0.1:6978 (the agreement
 * page); the host names reach it through -Djdk.net.hosts.file.
 * Each request's path after "/V2/api/" picks a handler (UserApi, DeviceApi, MessageApi, ShareApi);
 * "v/..." paths need a valid "token" header, sent over TLS. Replies are the envelope {success,
 * msg, errorCode, data}. GET /files/<name> serves what it stores (uploads, the APK, the download
 * picture).
 * A box is played by POST box/report (sn, temperature, humidity, electric, lng, lat, optional
 * address and time in ms) or by report(...) from Java.
 */
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ApiServer implements HttpHandler {

    /** An error answer: success false with this errorCode and msg. */
    static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    /** One request: its form or multipart fields, the uploaded file, the signed-in account. */
    static class Req {
        final Map<String, String> f = new HashMap<>();
        String fileName;
        byte[] file;
        Store.Account acc;

        String s(String key) {
            return f.get(key);
        }

        boolean has(String key) {
            return f.get(key) != null && !f.get(key).isEmpty();
        }

        int i(String key) {
            return (int) d(key);
        }

        double d(String key) {
            return has(key) ? Double.parseDouble(f.get(key).trim()) : 0;
        }
    }

    static final Gson GSON = new Gson();
    private static ApiServer instance;
    public final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();

    private ApiServer() {
        UserApi.register(routes, store);
        DeviceApi.register(routes, store);
        MessageApi.register(routes, store);
        ShareApi.register(routes, store);
        routes.put("box/report", r -> {
            store.report(r.s("sn"), r.d("temperature"), r.d("humidity"), r.i("electric"), r.s("lng"), r.s("lat"),
                    r.s("address"), r.has("time") ? Long.parseLong(r.s("time")) : System.currentTimeMillis());
            return null;
        });
    }

    /** Starts the stand-in once per JVM (class loader) and returns it. */
    public static synchronized ApiServer start() {
        if (instance == null) {
            ApiServer server = new ApiServer();
            try {
                server.listen();
            } catch (Exception e) {
                throw new IllegalStateException("server stand-in could not start", e);
            }
            instance = server;
        }
        return instance;
    }

    public static ApiServer get() {
        return start();
    }

    public static synchronized void stop() {
        if (instance != null) {
            for (HttpServer s : instance.servers) {
                s.stop(0);
            }
            instance = null;
        }
    }

    private void listen() throws Exception {
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        servers.add(HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0));
        servers.add(https);
        servers.add(HttpServer.create(new InetSocketAddress("127.0.0.1", 6978), 0));
        for (HttpServer s : servers) {
            s.createContext("/", this);
        }
        // The servers' dispatcher threads take the daemon flag of the thread that starts them.
        Thread starter = new Thread(() -> {
            for (HttpServer s : servers) {
                s.start();
            }
        });
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    /** A fresh self-signed certificate for the three host names; this JVM's trust store becomes it. */
    private static SSLContext tls() throws Exception {
        File keys = File.createTempFile("server-stand-in", ".p12");
        keys.delete();
        keys.deleteOnExit();
        char[] pass = "changeit".toCharArray();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", "changeit", "-alias", "api",
                "-keyalg", "EC", "-validity", "3650", "-dname", "CN=api.example",
                "-ext", "SAN=dns:api.example,dns:service.example,dns:app.example")
                .redirectErrorStream(true).start();
        read(keytool.getInputStream());
        if (keytool.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, pass);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        System.setProperty("javax.net.ssl.trustStore", keys.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        return context;
    }

    // ---------------------------------------------------------------- Java side, for tests

    /** Clears all state (accounts, devices, messages...) back to the built-in scenes. */
    public synchronized void reset() {
        store.clear();
    }

    public synchronized String lastCode(String phone) {
        return store.codes.get(phone);
    }

    public void report(String sn, double t, double h, int electric) {
        report(sn, t, h, electric, null, null, null, System.currentTimeMillis());
    }

    /** A box's report; lng and lat may be null (no position), time in ms. */
    public synchronized void report(String sn, double t, double h, int electric, String lng, String lat, String address, long time) {
        store.report(sn, t, h, electric, lng, lat, address, time);
    }

    /** An account as registration would make it (password in plain text). */
    public synchronized Store.Account addAccount(String phone, String password) {
        return store.newAccount(phone, Store.md5(password));
    }

    /** A stock admin account: signing in with it leads to the stockpile screen. */
    public synchronized Store.Account createAdmin(String phone, String password, String adminName) {
        Store.Account a = addAccount(phone, password);
        a.adminName = adminName;
        return a;
    }

    public synchronized void setVersion(String name, int code, boolean force) {
        store.versionName = name;
        store.versionCode = code;
        store.versionForce = force;
    }

    /** The device with this SN, or null before its first report. */
    public synchronized Store.Device device(String sn) {
        return store.findSn(sn);
    }

    /** The LoginInfo JSON that p/login answers for this account (gives it a token). */
    public synchronized String signIn(String phone) {
        return GSON.toJson(store.login(store.byPhone(phone)));
    }

    public synchronized Store.Account account(String phone) {
        return store.byPhone(phone);
    }

    /** The payment notice that marks an order paid and extends the device's service. */
    public synchronized void confirmPaid(String orderNo) {
        ShareApi.paid(store, orderNo);
    }

    // ---------------------------------------------------------------- HTTP side

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String uri = ex.getRequestURI().getPath();
        try {
            if (uri.startsWith("/files/") && store.files.containsKey(uri.substring(7))) {
                String type = URLConnection.guessContentTypeFromName(uri);
                send(ex, 200, type == null ? "application/octet-stream" : type, store.files.get(uri.substring(7)));
                return;
            }
            if (uri.startsWith("/base/html/")) {
                String text = uri.endsWith("userAgreement.html") ? "<h3>用户协议</h3><p>冷链智慧管家用户协议。</p>"
                        : "<h3>设备分享</h3><p>用冷链智慧管家打开即可添加设备。</p>";
                send(ex, 200, "text/html; charset=utf-8", ("<html><body>" + text + "</body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            int at = uri.indexOf("/V2/api/");
            Handler h = at < 0 ? null : routes.get(uri.substring(at + 8));
            if (h == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String path = uri.substring(at + 8);
            Req r = read(ex);
            store.sweep();
            // A session token counts only when it came over TLS.
            r.acc = ex instanceof HttpsExchange ? store.byToken(ex.getRequestHeaders().getFirst("token")) : null;
            Map<String, Object> reply = new LinkedHashMap<>();
            try {
                if (r.acc == null && (path.startsWith("v/") || path.startsWith("pronline/"))) {
                    throw new ApiError("00003", "登录已失效，请重新登录");
                }
                Object data = h.handle(r);
                reply.put("success", true);
                reply.put("msg", "操作成功");
                reply.put("errorCode", "");
                reply.put("data", data);
            } catch (ApiError e) {
                reply.put("success", false);
                reply.put("msg", e.getMessage());
                reply.put("errorCode", e.code);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8",
                    ("{\"success\":false,\"errorCode\":\"00001\",\"msg\":" + GSON.toJson(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Query and form-urlencoded fields, or multipart parts (text parts and one file). */
    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        byte[] body = read(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        fields(ex.getRequestURI().getRawQuery(), r);
        if (type != null && type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), r);
        } else {
            fields(new String(body, StandardCharsets.UTF_8), r);
        }
        return r;
    }

    private static void fields(String text, Req r) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) r.f.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, mark, 0);
        while (at >= 0) {
            int start = at + mark.length + 2;
            int next = indexOf(body, mark, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0) return;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                r.fileName = fileName;
                r.file = content;
            } else {
                // Retrofit's Gson converter writes String and number parts as JSON ("\"text\"", 5).
                String value = new String(content, StandardCharsets.UTF_8);
                r.f.put(attribute(head, "name"), value.startsWith("\"") ? GSON.fromJson(value, String.class) : value);
            }
            at = next;
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("\\b" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = from; i <= data.length - part.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) j++;
            if (j == part.length) return i;
        }
        return -1;
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }
}
