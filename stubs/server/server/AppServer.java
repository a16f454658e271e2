// Stands in for the app's own backend (API_ROP / API_UBP / image host), which can't be had: a small working
// replacement on this machine. POST JSON in, one envelope {streamNo, code, text, ...} out; success only with
// code 10000000. Answers come from content.json and from in-memory state per user. Route sets register their
// paths in the constructor (StartRoutes: the requests of the start).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class AppServer {
    public static final int SUCCESS = 10000000;
    public static final int BAD_REQUEST = 10000400;
    public static final int NOT_FOUND = 10000404;

    /** One path's answer: the payload fields of the envelope, computed from the request. */
    public interface Route {
        JsonObject answer(JsonObject request, Call call);
    }

    /** A failing answer: code and text go into the envelope. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String text) {
            super(text);
            this.code = code;
        }
    }

    /** What a route knows of the request besides its body. */
    public static class Call {
        public final String path;
        public final String remoteIp;
        public final User user;

        Call(String path, String remoteIp, User user) {
            this.path = path;
            this.remoteIp = remoteIp;
            this.user = user;
        }
    }

    /** In-memory state of one user (device user id or member id). */
    public static class User {
        public final String id;
        public final JsonArray favourites = new JsonArray();
        public final JsonArray history = new JsonArray();
        public final Map<String, Long> progress = new ConcurrentHashMap<>();
        public final JsonArray feedback = new JsonArray();
        public final JsonArray orders = new JsonArray();
        public final JsonArray coupons = new JsonArray();
        public boolean loggedOut;
        /** The token that the member's last login-init brought. */
        public String token = "";
        /** The channel (chanel) that the last login-init of the device or member named. */
        public String channel = "";

        User(String id) {
            this.id = id;
        }
    }

    public final JsonObject content;
    public final PlatformRoutes platform = new PlatformRoutes();
    public final PayRoutes pay = new PayRoutes();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, java.util.function.Function<Call, String>> texts = new ConcurrentHashMap<>();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final AtomicLong streamNo = new AtomicLong();
    private HttpServer http;
    /** Takes the port: the STOMP WebSocket is served here, every other connection is relayed to http. */
    private java.net.ServerSocket front;

    public AppServer(JsonObject content) {
        this.content = content;
        new StartRoutes().register(this);
        new PlayRoutes().register(this);
        new ContentRoutes().register(this);
        new ArtistRoutes().register(this);
        platform.register(this);
        new MemberRoutes().register(this);
        pay.register(this);
    }

    public void on(String path, Route route) {
        routes.put(path, route);
    }

    /** A path answered with plain text, not an envelope. */
    public void onText(String path, java.util.function.Function<Call, String> route) {
        texts.put(path, route);
    }

    public User user(String id) {
        return users.computeIfAbsent(id == null || id.isEmpty() ? "guest" : id, User::new);
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public static AppServer start(int port) throws IOException {
        AppServer s = new AppServer(loadContent());
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "app-server");
            t.setDaemon(true);
            return t;
        }));
        s.http.start();
        s.front = MemberRoutes.front(port, s.http.getAddress().getPort());
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + front.getLocalPort() + "/";
    }

    public void stop() {
        http.stop(0);
        try {
            front.close();
        } catch (IOException ignored) {
        }
    }

    public static void main(String[] args) throws IOException {
        AppServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("replacement server at " + s.url());
    }

    /** content.json beside this file (setting app.server.content overrides). */
    static JsonObject loadContent() throws IOException {
        File f = new File(System.getProperty("app.server.content", "stubs/server/content.json")).getAbsoluteFile();
        for (File d = f.getParentFile().getParentFile().getParentFile(); !f.exists() && d != null; d = d.getParentFile()) {
            f = new File(d, "stubs/server/content.json");
        }
        return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The route's name: the path without host prefixes (API_ROP/, API_UBP/) and repeated slashes. */
    static String routeName(String path) {
        String p = path.replaceAll("/+", "/").replaceFirst("^/", "");
        return p.replaceFirst("^API_[A-Z]+/", "");
    }

    /** The envelope for one request; the answer of the route, or a failing code with its text. */
    public JsonObject answer(String path, JsonObject request, String remoteIp) {
        String name = routeName(path);
        JsonObject out = new JsonObject();
        out.addProperty("streamNo", String.format("%020d", streamNo.incrementAndGet()));
        Route route = routes.get(name);
        try {
            if (route == null) {
                throw new Fail(NOT_FOUND, "接口不存在: " + name);
            }
            String id = str(request, "userId");
            User u = user(id.isEmpty() ? str(request, "memberId") : id);
            JsonObject payload = route.answer(request, new Call(name, remoteIp, u));
            out.addProperty("code", SUCCESS);
            out.addProperty("text", "成功");
            if (payload != null) {
                payload.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
            }
        } catch (Fail f) {
            out.addProperty("code", f.code);
            out.addProperty("text", f.getMessage());
            System.out.println("[server] " + name + " -> " + f.code + " " + f.getMessage());
        }
        return out;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (routeName(path).equals("getQr")) {
                JsonObject q = form(ex.getRequestURI().getRawQuery());
                reply(ex, "image/png", pay.qrPng(str(q, "content"), num(q, "width", 300), num(q, "height", 300)));
                return;
            }
            if (path.matches("(?i).*\\.(png|jpe?g|gif|webp|bmp)$")) {
                reply(ex, "image/png", png(path));
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonObject request = body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : form(body);
            form(ex.getRequestURI().getRawQuery()).entrySet().forEach(e -> request.add(e.getKey(), e.getValue()));
            String ip = ex.getRemoteAddress().getAddress().getHostAddress();
            if (texts.containsKey(routeName(path))) {
                Call call = new Call(routeName(path), ip, user(str(request, "userId")));
                reply(ex, "text/plain;charset=utf-8", texts.get(call.path).apply(call).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject out = answer(path, request, ip);
            reply(ex, "application/json;charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            JsonObject out = new JsonObject();
            out.addProperty("code", BAD_REQUEST);
            out.addProperty("text", "请求有误: " + e.getMessage());
            reply(ex, "application/json;charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject form(String s) {
        JsonObject o = new JsonObject();
        if (s == null || s.isEmpty() || s.equals("null")) {
            return o;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                o.addProperty(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return o;
    }

    private static void reply(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(bytes);
        }
    }

    /** A 160x90 PNG of one colour, the colour taken from the path, so each image differs. */
    static byte[] png(String path) throws IOException {
        int w = 160, h = 90, c = path.hashCode();
        byte[] row = new byte[1 + w * 3];
        for (int x = 0; x < w; x++) {
            row[1 + x * 3] = (byte) (128 + (c & 0x7f));
            row[2 + x * 3] = (byte) (128 + ((c >> 8) & 0x7f));
            row[3 + x * 3] = (byte) (128 + ((c >> 16) & 0x7f));
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(row);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // -- small helpers for routes --

    /** The page of all that the request asks by cur (1-based) and pageSize (20 when none), under key ("pb" or "listpb"). */
    public static JsonObject page(JsonArray all, JsonObject req, String key) {
        int size = num(req, "pageSize", 0) > 0 ? num(req, "pageSize", 0) : 20;
        int cur = Math.max(1, num(req, "cur", 1));
        int total = all.size();
        int pages = Math.max(1, (total + size - 1) / size);
        JsonArray data = new JsonArray();
        for (int i = (cur - 1) * size; i < Math.min(total, cur * size); i++) data.add(all.get(i));
        JsonObject pb = new JsonObject();
        pb.addProperty("first", 1);
        pb.addProperty("pre", Math.max(1, cur - 1));
        pb.addProperty("cur", cur);
        pb.addProperty("next", Math.min(pages, cur + 1));
        pb.addProperty("last", pages);
        pb.addProperty("start", (cur - 1) * size);
        pb.addProperty("pageSize", size);
        pb.addProperty("totalPage", pages);
        pb.addProperty("totalCount", total);
        pb.add("dataList", data);
        JsonObject o = new JsonObject();
        o.add(key, pb);
        return o;
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int num(JsonObject o, String key, int dflt) {
        try {
            String s = str(o, key);
            return s.isEmpty() ? dflt : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    public static String required(JsonObject o, String key) {
        String s = str(o, key);
        if (s.isEmpty()) {
            throw new Fail(BAD_REQUEST, "缺少参数: " + key);
        }
        return s;
    }

    /** Each episode's media URL (as this server gives it, and as the data names it) with its duration in ms. */
    public Map<String, Integer> mediaDurations() {
        Map<String, Integer> m = new ConcurrentHashMap<>();
        for (JsonElement a : list("albums")) {
            for (JsonElement e : a.getAsJsonObject().getAsJsonArray("episodes")) {
                String u = str(e.getAsJsonObject(), "playurl");
                int ms = num(e.getAsJsonObject(), "time", 60) * 1000;
                m.put(u, ms);
                m.put(url() + u, ms);
            }
        }
        return m;
    }

    /** The album of the data with this code. */
    public JsonObject album(String code) {
        for (JsonElement a : list("albums")) {
            if (code.equals(str(a.getAsJsonObject(), "code"))) return a.getAsJsonObject();
        }
        throw new Fail(NOT_FOUND, "专辑不存在: " + code);
    }

    /** The album holding an episode; null for none. */
    public String albumOf(String resCode) {
        for (JsonElement a : list("albums")) {
            for (JsonElement e : a.getAsJsonObject().getAsJsonArray("episodes")) {
                if (resCode.equals(str(e.getAsJsonObject(), "code"))) return str(a.getAsJsonObject(), "code");
            }
        }
        return null;
    }

    public JsonArray list(String name) {
        JsonArray a = content.getAsJsonArray(name);
        return a == null ? new JsonArray() : a;
    }
}
