// Part of the replacement server (see AppServer): the member centre's requests — orders (OrderHistoryActivity,
// AppJsBridgeDelegate.goAddVipDate), feedback (FeedBackActivity), code redemption (CDKActivity) and coupons
// (GetCouponActivity, MyCouponActivity), whose codes are the rewards ParentManagementActivity checks, stars and
// prizes (StarExchangeActivity), the device's uid and the phone bind with its notice to the TV over STOMP (front).
// Orders stay with the member; a code or coupon is taken once.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.AppServer.BAD_REQUEST;
import static server.AppServer.NOT_FOUND;
import static server.AppServer.num;
import static server.AppServer.required;
import static server.AppServer.str;

public class MemberRoutes {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private AppServer s;
    private final Map<String, JsonObject> unions = new ConcurrentHashMap<>();
    private final Map<String, String> phones = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> stars = new ConcurrentHashMap<>();
    private final Map<String, Integer> exchanged = new ConcurrentHashMap<>();

    void register(AppServer server) {
        s = server;
        s.on("product/member/order/get", (req, call) -> one("orders", member(req).orders));
        s.on("product/member/cancel", this::cancelMonthly);
        s.on("product/member/set", this::addVipDays);
        s.on("user/feedback/getlist", this::feedbackList);
        s.on("user/feedback/add", this::addFeedback);
        s.on("coupon/get/rewarded", this::redeem);
        s.on("coupon/user/list", (req, call) -> one("list", member(req).coupons));
        s.on("coupon/acti/detail", this::activities);
        s.on("coupon/receive", this::receive);
        s.on("coupon/unbind", this::dropExpired);
        s.on("user/read/report", this::readReport);
        s.on("user/res/list", this::purchasedAlbums);
        s.on("user/reward/check", (req, call) -> flag("receive", holds(member(req), required(req, "code"))));
        s.on("user/union/syn", this::unionSync);
        s.on("user/union/bind", this::bind);
        s.on("user/member/info", this::memberInfo);
        s.on("uums/dev/uid/get", this::devUid);
        s.on("act/star/task/getdetail", this::starDetail);
        s.on("act/star/task/finish", this::finishTask);
        s.on("act/star/prize/list", this::prizes);
        s.on("act/star/prize/exchange", this::exchange);
    }

    private static JsonObject flag(String key, boolean value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    /** The reading report from the user's play history: books (albums), days played, seconds, and the most read book with its album and tags. */
    private JsonObject readReport(JsonObject req, AppServer.Call call) {
        AppServer.User u = call.user;
        JsonObject out = new JsonObject();
        long total = 0;
        JsonObject top = null;
        java.util.Set<String> books = new java.util.HashSet<>(), days = new java.util.HashSet<>();
        synchronized (u.history) {
            for (JsonElement e : u.history) {
                JsonObject h = e.getAsJsonObject();
                total += num(h, "process", 0);
                if (top == null || num(h, "process", 0) > num(top, "process", 0)) top = h;
                books.add(s.albumOf(str(h, "code")));
                if (!str(h, "playTime").isEmpty()) days.add(str(h, "playTime").substring(0, 10));
            }
        }
        out.addProperty("readBooks", String.valueOf(books.size()));
        out.addProperty("readDay", String.valueOf(days.size()));
        out.addProperty("time", total);
        if (top != null) {
            JsonObject album = s.album(s.albumOf(str(top, "code")));
            JsonArray tags = new JsonArray();
            for (JsonElement t : s.list("tags")) {
                if (album.getAsJsonArray("tagIds").contains(t.getAsJsonObject().get("tagId"))) tags.add(t);
            }
            out.addProperty("resName", str(top, "name"));
            out.addProperty("resCode", str(top, "code"));
            out.addProperty("resListCode", str(album, "code"));
            out.add("tags", tags);
            out.addProperty("resReadTime", num(top, "process", 0));
            out.addProperty("pic", str(top, "image"));
        }
        out.addProperty("timeNow", String.valueOf(System.currentTimeMillis()));
        return out;
    }

    /** The albums the user bought one by one (orders naming an album), still valid (filter 1) or expired (2). */
    private JsonObject purchasedAlbums(JsonObject req, AppServer.Call call) {
        boolean valid = num(req, "filter", 1) == 1;
        JsonArray out = new JsonArray();
        for (JsonElement o : call.user.orders) {
            JsonObject order = o.getAsJsonObject();
            String album = str(order, "resCode");
            if (album.isEmpty() || num(order, "status", 0) != 1) continue;
            boolean live = LocalDate.parse(str(order, "validDate")).isAfter(LocalDate.now());
            if (live != valid) continue;
            for (JsonElement a : s.list("albums")) {
                if (album.equals(str(a.getAsJsonObject(), "code"))) out.add(a);
            }
        }
        return one("list", out);
    }

    /** The bindings of the account with this uid: the phone and WeChat its bind page gave. */
    private JsonObject unionSync(JsonObject req, AppServer.Call call) {
        JsonObject union = unions.getOrDefault(str(req, "uid"), new JsonObject());
        JsonObject out = new JsonObject();
        out.addProperty("uid", num(req, "uid", 0));
        out.addProperty("phone", str(union, "phone"));
        out.addProperty("wxUnionId", str(union, "wxUnionId"));
        return out;
    }

    /** The phone's bind page: the account uid (and member) takes the phone or WeChat; the TV devUid hears it on its queue. */
    private JsonObject bind(JsonObject req, AppServer.Call call) {
        if (str(req, "phone").isEmpty() && str(req, "wxUnionId").isEmpty()) {
            throw new AppServer.Fail(BAD_REQUEST, "缺少参数: phone");
        }
        String queue = "/user/" + required(req, "devUid") + "/queue/notification";
        JsonObject union = unions.computeIfAbsent(required(req, "uid"), k -> new JsonObject());
        for (String key : new String[]{"phone", "wxUnionId"}) {
            if (!str(req, key).isEmpty()) union.addProperty(key, str(req, key));
        }
        if (!str(req, "memberId").isEmpty() && !str(req, "phone").isEmpty()) {
            phones.put(str(req, "memberId"), str(req, "phone"));
        }
        notice(queue, union.toString());
        return null;
    }

    /** The member's info: the phone its bind page gave (empty while unbound). */
    private JsonObject memberInfo(JsonObject req, AppServer.Call call) {
        JsonObject info = new JsonObject();
        info.addProperty("memberId", required(req, "memberId"));
        info.addProperty("mobile", phones.getOrDefault(str(req, "memberId"), ""));
        return one("info", info);
    }

    /** The device's uid on the member system, the same for one device id. */
    private JsonObject devUid(JsonObject req, AppServer.Call call) {
        JsonObject out = new JsonObject();
        out.addProperty("devUid", "D" + Integer.toHexString(required(req, "devId").hashCode()));
        out.addProperty("timeNow", System.currentTimeMillis());
        return out;
    }

    private JsonObject star(AppServer.User u) {
        return stars.computeIfAbsent(u.id, k -> new JsonObject());
    }

    private JsonObject starTask(int type) {
        for (JsonElement e : s.list("starTasks")) {
            if (num(e.getAsJsonObject(), "taskType", 0) == type) return e.getAsJsonObject();
        }
        throw new AppServer.Fail(NOT_FOUND, "任务不存在: " + type);
    }

    /** A task of the data as the user stands today: each task gives its stars once a day. */
    private static JsonObject task(JsonObject star, JsonObject data) {
        boolean done = LocalDate.now().toString().equals(str(star, "done" + num(data, "taskType", 0)));
        JsonObject t = data.deepCopy();
        t.addProperty("todayMaxCoins", num(data, "perCoins", 0));
        t.addProperty("finishFlag", done ? 1 : 0);
        t.addProperty("todayCoins", done ? num(data, "perCoins", 0) : 0);
        return t;
    }

    private JsonObject starDetail(JsonObject req, AppServer.Call call) {
        JsonObject star = star(call.user);
        JsonObject map = new JsonObject();
        for (JsonElement e : s.list("starTasks")) {
            map.add("type" + num(e.getAsJsonObject(), "taskType", 0), task(star, e.getAsJsonObject()));
        }
        JsonObject out = one("taskMap", map);
        out.addProperty("coins", num(star, "coins", 0));
        return out;
    }

    private JsonObject finishTask(JsonObject req, AppServer.Call call) {
        JsonObject star = star(call.user);
        JsonObject data = starTask(num(req, "taskType", 0));
        if (num(task(star, data), "finishFlag", 0) == 1) {
            throw new AppServer.Fail(BAD_REQUEST, "今日任务已完成");
        }
        star.addProperty("done" + num(data, "taskType", 0), LocalDate.now().toString());
        star.addProperty("coins", num(star, "coins", 0) + num(data, "perCoins", 0));
        JsonObject out = one("taskInfo", task(star, data));
        out.addProperty("coins", num(data, "perCoins", 0));
        return out;
    }

    /** The prizes of the data with what is left of each. */
    private JsonObject prizes(JsonObject req, AppServer.Call call) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("starPrizes")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("leftNum", num(p, "totalNum", 0) - exchanged.getOrDefault(str(p, "prizeId"), 0));
            out.add(p);
        }
        return one("prizesInfo", out);
    }

    /** A prize taken for the user's stars, while any is left. */
    private JsonObject exchange(JsonObject req, AppServer.Call call) {
        JsonObject star = star(call.user);
        for (JsonElement e : prizes(req, call).getAsJsonArray("prizesInfo")) {
            JsonObject p = e.getAsJsonObject();
            if (!str(p, "prizeId").equals(required(req, "prizeId"))) continue;
            if (num(p, "leftNum", 0) <= 0) throw new AppServer.Fail(BAD_REQUEST, "奖品已兑完");
            if (num(star, "coins", 0) < num(p, "useCoin", 0)) throw new AppServer.Fail(BAD_REQUEST, "小星星不足");
            star.addProperty("coins", num(star, "coins", 0) - num(p, "useCoin", 0));
            exchanged.merge(str(p, "prizeId"), 1, Integer::sum);
            return null;
        }
        throw new AppServer.Fail(NOT_FOUND, "奖品不存在");
    }

    private static JsonObject one(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private AppServer.User member(JsonObject req) {
        return s.user(required(req, "memberId"));
    }

    private static boolean monthly(JsonObject order) {
        String code = str(order, "productCode");
        return code.length() > 6 && code.charAt(6) == '1';
    }

    /** The member's monthly orders stop renewing: they leave the list of valid orders. */
    private JsonObject cancelMonthly(JsonObject req, AppServer.Call call) {
        boolean any = false;
        for (JsonElement e : member(req).orders) {
            JsonObject order = e.getAsJsonObject();
            if (num(order, "status", 0) == 1 && monthly(order)) {
                order.addProperty("status", 3);
                order.addProperty("orderStatusStr", "已取消续费");
                any = true;
            }
        }
        if (!any) {
            throw new AppServer.Fail(NOT_FOUND, "没有可取消的包月订单");
        }
        return null;
    }

    /** The end of the user's running membership (the latest unexpired validDate of a paid membership order), else today. */
    static LocalDate memberUntil(AppServer.User u) {
        LocalDate from = LocalDate.now();
        for (JsonElement e : u.orders) {
            String d = str(e.getAsJsonObject(), "validDate");
            if (num(e.getAsJsonObject(), "status", 0) == 1 && str(e.getAsJsonObject(), "resCode").isEmpty() && !d.isEmpty() && LocalDate.parse(d).isAfter(from)) {
                from = LocalDate.parse(d);
            }
        }
        return from;
    }

    /** VIP days added to the member: a paid order that runs from the end of the last membership order. */
    private JsonObject addVipDays(JsonObject req, AppServer.Call call) {
        AppServer.User u = member(req);
        int days = num(req, "addDay", 0);
        if (days <= 0) {
            throw new AppServer.Fail(BAD_REQUEST, "缺少参数: addDay");
        }
        LocalDate from = memberUntil(u);
        JsonObject order = new JsonObject();
        order.addProperty("proName", "会员赠送" + days + "天");
        order.addProperty("payTime", String.valueOf(System.currentTimeMillis()));
        order.addProperty("price", 0);
        order.addProperty("productCode", "VIPDAY0" + days);
        order.addProperty("status", 1);
        order.addProperty("totalDay", days);
        order.addProperty("orderStatusStr", "已生效");
        order.addProperty("project", required(req, "project"));
        order.addProperty("validDate", from.plusDays(days).toString());
        u.orders.add(order);
        return null;
    }

    /** The problems of the data, each flagged 1 once this user reported it today. */
    private JsonObject feedbackList(JsonObject req, AppServer.Call call) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("feedbackProblems")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("flag", reportedToday(call.user, num(p, "problemId", 0)) ? 1 : 0);
            out.add(p);
        }
        return one("fblist", out);
    }

    private static boolean reportedToday(AppServer.User u, int problemId) {
        String today = LocalDate.now().toString();
        for (JsonElement e : u.feedback) {
            JsonObject f = e.getAsJsonObject();
            if (num(f, "problemId", 0) == problemId && today.equals(str(f, "date"))) {
                return true;
            }
        }
        return false;
    }

    /** One report of a problem per user a day. */
    private JsonObject addFeedback(JsonObject req, AppServer.Call call) {
        int problemId = num(req, "problemId", 0);
        boolean known = false;
        for (JsonElement e : s.list("feedbackProblems")) {
            known |= num(e.getAsJsonObject(), "problemId", 0) == problemId;
        }
        if (!known) {
            throw new AppServer.Fail(NOT_FOUND, "问题不存在: " + problemId);
        }
        if (reportedToday(call.user, problemId)) {
            throw new AppServer.Fail(BAD_REQUEST, "今天已反馈过该问题");
        }
        JsonObject f = new JsonObject();
        f.addProperty("problemId", problemId);
        f.addProperty("date", LocalDate.now().toString());
        call.user.feedback.add(f);
        return null;
    }

    private JsonObject couponData(String code) {
        for (JsonElement e : s.list("coupons")) {
            if (code.equalsIgnoreCase(str(e.getAsJsonObject(), "couponCode"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A coupon of the data as the member holds it: unused, running validDays from now. */
    private static JsonObject held(JsonObject data, String memberId) {
        JsonObject c = new JsonObject();
        c.addProperty("couponId", str(data, "couponCode"));
        c.addProperty("couponCode", str(data, "couponCode"));
        c.addProperty("memberId", memberId);
        c.addProperty("status", 0);
        c.addProperty("type", 1);
        c.addProperty("couponName", str(data, "name"));
        c.addProperty("price", num(data, "amount", 0));
        c.addProperty("overPrice", num(data, "minPrice", 0));
        c.addProperty("day", num(data, "validDays", 0));
        c.addProperty("expireDate", System.currentTimeMillis() + num(data, "validDays", 0) * DAY);
        return c;
    }

    private static boolean holds(AppServer.User u, String couponId) {
        for (JsonElement e : u.coupons) {
            if (couponId.equalsIgnoreCase(str(e.getAsJsonObject(), "couponId"))) {
                return true;
            }
        }
        return false;
    }

    /** A redemption code: the coupon it names, once per member. */
    private JsonObject redeem(JsonObject req, AppServer.Call call) {
        AppServer.User u = member(req);
        JsonObject data = couponData(required(req, "couponCode"));
        if (data == null) {
            throw new AppServer.Fail(NOT_FOUND, "兑换码无效");
        }
        if (holds(u, str(data, "couponCode"))) {
            throw new AppServer.Fail(BAD_REQUEST, "兑换码已使用");
        }
        u.coupons.add(held(data, u.id));
        return null;
    }

    /** The coupon activities: the coupons of the data grouped by their activity code. */
    private JsonObject activities(JsonObject req, AppServer.Call call) {
        JsonObject byCode = new JsonObject();
        for (JsonElement e : s.list("coupons")) {
            JsonObject data = e.getAsJsonObject();
            String code = str(data, "actCode");
            if (!byCode.has(code)) {
                JsonObject acti = new JsonObject();
                acti.addProperty("actiId", code);
                acti.addProperty("actiName", str(data, "name"));
                acti.addProperty("startTime", System.currentTimeMillis() - DAY);
                acti.addProperty("endTime", System.currentTimeMillis() + 30 * DAY);
                acti.addProperty("active", 0); // running; the app turns an activity flagged 1 away
                acti.add("list", new JsonArray());
                byCode.add(code, acti);
            }
            byCode.getAsJsonObject(code).getAsJsonArray("list").add(held(data, ""));
        }
        JsonArray actis = new JsonArray();
        byCode.entrySet().forEach(en -> actis.add(en.getValue()));
        JsonObject out = one("actis", actis);
        out.addProperty("total", actis.size());
        out.addProperty("success", true);
        return out;
    }

    private JsonObject receive(JsonObject req, AppServer.Call call) {
        AppServer.User u = member(req);
        JsonObject data = couponData(required(req, "couponId"));
        if (data == null) {
            throw new AppServer.Fail(NOT_FOUND, "优惠券不存在");
        }
        if (holds(u, str(data, "couponCode"))) {
            throw new AppServer.Fail(BAD_REQUEST, "已领取过该优惠券");
        }
        u.coupons.add(held(data, u.id));
        return null;
    }

    /** The member's expired coupons are let go. */
    private JsonObject dropExpired(JsonObject req, AppServer.Call call) {
        JsonArray coupons = member(req).coupons;
        for (int i = coupons.size() - 1; i >= 0; i--) {
            if (coupons.get(i).getAsJsonObject().get("expireDate").getAsLong() < System.currentTimeMillis()) {
                coupons.remove(i);
            }
        }
        return null;
    }

    // -- the bind notice: STOMP over WebSocket at uums/ws/websocket, where StompManager connects --

    private static final Map<String, List<String[]>> SUBSCRIBERS = new ConcurrentHashMap<>();
    private static final Map<String, OutputStream> SESSIONS = new ConcurrentHashMap<>();

    /**
     * The server's front on port: a WebSocket to uums/ws/websocket is served here as STOMP, any other
     * connection is relayed to the HTTP server on httpPort.
     */
    public static ServerSocket front(int port, int httpPort) throws IOException {
        ServerSocket front = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        daemon(() -> {
            while (!front.isClosed()) {
                try {
                    Socket c = front.accept();
                    daemon(() -> take(c, httpPort));
                } catch (IOException e) {
                    return;
                }
            }
        });
        return front;
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "member-front");
        t.setDaemon(true);
        t.start();
    }

    private static void take(Socket c, int httpPort) {
        try {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int b; !head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n"); head.write(b)) {
                if ((b = in.read()) < 0) throw new IOException("closed");
            }
            String h = head.toString(StandardCharsets.ISO_8859_1);
            Matcher key = Pattern.compile("(?im)^Sec-WebSocket-Key:\\s*(\\S+)").matcher(h);
            if (h.startsWith("GET /uums/ws/websocket") && key.find()) {
                stomp(c, key.group(1));
                return;
            }
            Socket http = new Socket("127.0.0.1", httpPort);
            http.getOutputStream().write(head.toByteArray());
            daemon(() -> pipe(http, c));
            pipe(c, http);
        } catch (IOException | NoSuchAlgorithmException e) {
            close(c);
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
        }
        close(from);
        close(to);
    }

    private static void close(Socket c) {
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /** One STOMP session: CONNECT is answered, SUBSCRIBE and UNSUBSCRIBE keep the destinations it hears. */
    private static void stomp(Socket c, String key) throws IOException, NoSuchAlgorithmException {
        String session = Integer.toHexString(System.identityHashCode(c));
        OutputStream out = c.getOutputStream();
        byte[] sha = MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1));
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                + Base64.getEncoder().encodeToString(sha) + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        SESSIONS.put(session, out);
        DataInputStream in = new DataInputStream(c.getInputStream());
        try {
            while (true) {
                int op = in.readUnsignedByte() & 0x0f, b1 = in.readUnsignedByte();
                long len = b1 & 0x7f;
                len = len == 126 ? in.readUnsignedShort() : len == 127 ? in.readLong() : len;
                byte[] mask = new byte[4], data = new byte[(int) len];
                if ((b1 & 0x80) != 0) in.readFully(mask);
                in.readFully(data);
                for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];
                if (op == 8) break;
                if (op == 9) write(out, 0x8A, data);
                if (op == 1 && !frame(session, out, new String(data, StandardCharsets.UTF_8))) break;
            }
        } catch (IOException ignored) {
        } finally {
            SESSIONS.remove(session);
            SUBSCRIBERS.values().forEach(l -> l.removeIf(sub -> sub[0].equals(session)));
            close(c);
        }
    }

    /** One client frame; false on DISCONNECT. */
    private static boolean frame(String session, OutputStream out, String text) throws IOException {
        String[] lines = text.replaceFirst("^\\s+", "").split("\n\n", 2)[0].split("\n");
        Map<String, String> h = new ConcurrentHashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) h.putIfAbsent(lines[i].substring(0, colon), lines[i].substring(colon + 1).trim());
        }
        switch (lines[0].trim()) {
            case "CONNECT":
            case "STOMP":
                write(out, 0x81, "CONNECTED\nversion:1.2\nheart-beat:0,0\n\n\0".getBytes(StandardCharsets.UTF_8));
                return true;
            case "SUBSCRIBE":
                SUBSCRIBERS.computeIfAbsent(h.get("destination"), k -> new CopyOnWriteArrayList<>())
                        .add(new String[]{session, h.get("id")});
                return true;
            case "UNSUBSCRIBE":
                SUBSCRIBERS.values().forEach(l -> l.removeIf(sub -> sub[0].equals(session) && sub[1].equals(h.get("id"))));
                return true;
            default:
                return !"DISCONNECT".equals(lines[0].trim());
        }
    }

    /** A MESSAGE to every session subscribed to destination. */
    static void notice(String destination, String body) {
        for (String[] sub : SUBSCRIBERS.getOrDefault(destination, new CopyOnWriteArrayList<>())) {
            String frame = "MESSAGE\nsubscription:" + sub[1] + "\nmessage-id:" + System.nanoTime() + "\ndestination:" + destination
                    + "\ncontent-type:application/json\n\n" + body + "\0";
            OutputStream out = SESSIONS.get(sub[0]);
            try {
                if (out != null) write(out, 0x81, frame.getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        }
    }

    /** One unmasked WebSocket frame (FIN set; 0x81 text, 0x8A pong). */
    private static void write(OutputStream out, int first, byte[] data) throws IOException {
        synchronized (out) {
            out.write(first);
            if (data.length < 126) {
                out.write(data.length);
            } else {
                out.write(126);
                out.write(data.length >> 8);
                out.write(data.length & 0xff);
            }
            out.write(data);
            out.flush();
        }
    }
}
