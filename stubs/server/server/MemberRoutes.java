// Part of the replacement server (see AppServer): the member centre's requests — orders (OrderHistoryActivity,
// AppJsBridgeDelegate.goAddVipDate), feedback (FeedBackActivity), code redemption (CDKActivity) and coupons
// (GetCouponActivity, MyCouponActivity). Orders stay with the member; a code or coupon is taken once.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import static server.AppServer.BAD_REQUEST;
import static server.AppServer.NOT_FOUND;
import static server.AppServer.num;
import static server.AppServer.required;
import static server.AppServer.str;

class MemberRoutes {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private AppServer s;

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
        s.on("user/reward/check", (req, call) -> flag("receive", false));
        s.on("user/union/syn", this::unionSync);
    }

    private static JsonObject flag(String key, boolean value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    /** The reading report from the user's play history: books, days, seconds, and the most read book. */
    private JsonObject readReport(JsonObject req, AppServer.Call call) {
        AppServer.User u = call.user;
        JsonObject out = new JsonObject();
        long total = 0;
        JsonObject top = null;
        synchronized (u.history) {
            for (JsonElement e : u.history) {
                JsonObject h = e.getAsJsonObject();
                total += num(h, "process", 0);
                if (top == null || num(h, "process", 0) > num(top, "process", 0)) top = h;
            }
            out.addProperty("readBooks", String.valueOf(u.history.size()));
        }
        out.addProperty("readDay", String.valueOf(u.history.size() == 0 ? 0 : 1));
        out.addProperty("time", total);
        if (top != null) {
            out.addProperty("resName", str(top, "name"));
            out.addProperty("resCode", str(top, "code"));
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

    /** The bindings of the account with this uid (this server binds no phone or WeChat). */
    private JsonObject unionSync(JsonObject req, AppServer.Call call) {
        JsonObject out = new JsonObject();
        out.addProperty("uid", num(req, "uid", 0));
        out.addProperty("phone", "");
        out.addProperty("wxUnionId", "");
        return out;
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

    /** VIP days added to the member: a paid order that runs from the end of the last one. */
    private JsonObject addVipDays(JsonObject req, AppServer.Call call) {
        AppServer.User u = member(req);
        int days = num(req, "addDay", 0);
        if (days <= 0) {
            throw new AppServer.Fail(BAD_REQUEST, "缺少参数: addDay");
        }
        LocalDate from = LocalDate.now();
        for (JsonElement e : u.orders) {
            String d = str(e.getAsJsonObject(), "validDate");
            if (num(e.getAsJsonObject(), "status", 0) == 1 && !d.isEmpty() && LocalDate.parse(d).isAfter(from)) {
                from = LocalDate.parse(d);
            }
        }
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
                acti.addProperty("active", 1);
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
}
