// Part of the replacement server (see AppServer): the requests that the app's start makes (App, SplashActivity,
// MainActivity, TopTitleUtil, UpdateManager, LoginPayHelper, PageSettingActivity, StatisticsReporter's area).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static server.AppServer.BAD_REQUEST;
import static server.AppServer.NOT_FOUND;
import static server.AppServer.num;
import static server.AppServer.required;
import static server.AppServer.str;

class StartRoutes {
    private AppServer s;
    /** The sections that each user picked for the home (page/setinf/save), as comma-separated codes. */
    private final Map<String, String> pageSets = new ConcurrentHashMap<>();

    void register(AppServer server) {
        s = server;
        s.on("page/init", this::initPage);
        s.on("page/popup/get", this::popups);
        s.on("page/get", this::page);
        s.on("page/new/get", this::ottPage);
        s.on("user/login/init", this::loginInit);
        s.on("product/member/login/info", (req, call) -> one("logoutFlag", s.user(required(req, "memberId")).loggedOut ? 0 : 1));
        s.on("product/member/logout", (req, call) -> {
            s.user(required(req, "memberId")).loggedOut = true;
            return null;
        });
        s.onText("city/ip/get", call -> call.remoteIp);
        s.on("area/list", this::area);
        s.on("config/get", this::config);
        s.on("apk/version/get", this::apkVersions);
        for (JsonElement v : s.list("apkVersions")) {
            s.onText("file/" + str(v.getAsJsonObject(), "apkPath"), call -> "apk " + str(v.getAsJsonObject(), "versionName"));
        }
        s.on("product/copy/writing", (req, call) -> one("list", s.list("copyWriting")));
        s.on("page/setinf/get", this::pageSet);
        s.on("page/setinf/save", (req, call) -> {
            pageSets.put(call.user.id, str(req, "sects"));
            return null;
        });
    }

    /** The home's sections (the theme page's tabs), each flagged isset 1 when the user picked it. */
    private JsonObject pageSet(JsonObject req, AppServer.Call call) {
        List<String> picked = Arrays.asList(pageSets.getOrDefault(call.user.id, "").split(","));
        JsonArray sects = new JsonArray();
        for (JsonElement f : pageData("Mbhbgs_Theme").getAsJsonArray("floors")) {
            for (JsonElement e : f.getAsJsonObject().getAsJsonArray("data")) {
                JsonObject sect = new JsonObject();
                sect.addProperty("code", str(e.getAsJsonObject(), "eleValue"));
                sect.addProperty("name", str(e.getAsJsonObject(), "imgDesA"));
                sect.addProperty("isset", picked.contains(str(sect, "code")) ? 1 : 0);
                sects.add(sect);
            }
        }
        return one("sects", sects);
    }

    private static JsonObject one(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) {
            o.add(key, (JsonElement) value);
        } else {
            o.addProperty(key, (Number) value);
        }
        return o;
    }

    /** The area of the caller's address. */
    private JsonObject area(JsonObject req, AppServer.Call call) {
        JsonObject area = areaOf(call.remoteIp);
        if (area == null) throw new AppServer.Fail(NOT_FOUND, "未知地区: " + call.remoteIp);
        return one("data", area);
    }

    /** The first of the data's areas whose ip the address starts with; null when none does. */
    private JsonObject areaOf(String ip) {
        for (JsonElement e : s.list("areas")) {
            if (ip.startsWith(str(e.getAsJsonObject(), "ip"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The start element that the data sets for this access id; none means the splash goes on to home. */
    private JsonObject initPage(JsonObject req, AppServer.Call call) {
        JsonObject inits = s.content.getAsJsonObject("inits");
        JsonElement e = inits == null ? null : inits.get(str(req, "accessId"));
        return e == null ? null : one("element", e);
    }

    /** The popups placed at the asked position, for the asking user type where a popup names one. */
    private JsonObject popups(JsonObject req, AppServer.Call call) {
        int position = num(req, "position", -1);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("popups")) {
            JsonObject p = e.getAsJsonObject();
            if (num(p, "position", -2) == position
                    && (!p.has("userType") || num(p, "userType", 0) == num(req, "userType", 0))) {
                out.add(p);
            }
        }
        return one("popups", out);
    }

    private JsonObject pageData(String code) {
        JsonObject pages = s.content.getAsJsonObject("pages");
        JsonElement p = pages == null ? null : pages.get(code);
        if (p == null) {
            throw new AppServer.Fail(NOT_FOUND, "页面不存在: " + code);
        }
        JsonObject page = p.getAsJsonObject().deepCopy();
        page.addProperty("pageId", code);
        return page;
    }

    /** page/get: the page's elements by part (dynrec, layrec, pagerec, extrec); other floors as lists of elements. */
    private JsonObject page(JsonObject req, AppServer.Call call) {
        JsonObject page = pageData(required(req, "code"));
        JsonArray floors = (JsonArray) page.remove("floors");
        JsonArray rest = new JsonArray();
        for (String part : new String[]{"dynrec", "layrec", "pagerec", "extrec"}) {
            page.add(part + "s", new JsonArray());
        }
        for (JsonElement f : floors == null ? new JsonArray() : floors) {
            JsonObject floor = f.getAsJsonObject();
            JsonArray data = floor.getAsJsonArray("data");
            String part = str(floor, "partType");
            for (JsonElement d : data) {
                d.getAsJsonObject().addProperty("partType", part);
            }
            if (page.has(part + "s")) {
                page.getAsJsonArray(part + "s").addAll(data);
            } else {
                rest.add(data);
            }
        }
        page.add("floors", rest);
        return one("page", page);
    }

    /** page/new/get: the page with its floors as they stand. */
    private JsonObject ottPage(JsonObject req, AppServer.Call call) {
        JsonObject out = one("page", pageData(required(req, "pageCode")));
        out.addProperty("timeNow", System.currentTimeMillis());
        return out;
    }

    /** The profile and, per asked project, the status that the paid, unexpired membership orders (no resCode) give: the logged-in member's, else the device user's. */
    private JsonObject loginInit(JsonObject req, AppServer.Call call) {
        AppServer.User u = str(req, "memberId").isEmpty() ? call.user : s.user(str(req, "memberId"));
        // the member brought with another token than at their last login-init has logged in again: a logout no longer holds
        String token = str(req, "userToken");
        if (!str(req, "memberId").isEmpty() && !token.isEmpty()) {
            if (!u.token.isEmpty() && !token.equals(u.token)) u.loggedOut = false;
            u.token = token;
        }
        // the caller's channel, which the order requests do not name (PayRoutes.unifiedOrder answers its price in the unit its screen reads)
        if (!str(req, "chanel").isEmpty()) call.user.channel = u.channel = str(req, "chanel");
        // the caller's area, as area/list gives it; the request's when no area has its address
        JsonObject area = areaOf(call.remoteIp);
        JsonObject userVo = new JsonObject();
        userVo.addProperty("province", area == null ? str(req, "province") : str(area, "provinceCode"));
        userVo.addProperty("cityCode", area == null ? str(req, "cityCode") : str(area, "cityCode"));
        userVo.addProperty("headImg", "");
        userVo.addProperty("nickName", u.id.length() > 4 ? u.id.substring(u.id.length() - 4) : u.id);
        JsonObject statusMap = new JsonObject();
        JsonArray projects = new JsonArray();
        if (req.has("project") && req.get("project").isJsonArray()) {
            projects = req.getAsJsonArray("project");
        } else if (!str(req, "project").isEmpty()) {
            projects.add(str(req, "project"));
        }
        int ordered = 0;
        for (JsonElement p : projects) {
            String validDate = "";
            int continueType = 0;
            for (JsonElement o : u.orders) {
                JsonObject order = o.getAsJsonObject();
                if (num(order, "status", 0) == 1 && str(order, "resCode").isEmpty() && str(order, "project").equals(p.getAsString())
                        && str(order, "validDate").compareTo(LocalDate.now().toString()) >= 0) {
                    validDate = str(order, "validDate");
                    // a monthly (auto-renewed) product has '1' at index 6 of its code, as PayRoutes.aliCancelParams reads it
                    String code = str(order, "productCode");
                    if (code.length() > 6 && code.charAt(6) == '1') continueType = 1;
                }
            }
            JsonObject status = new JsonObject();
            status.addProperty("order", validDate.isEmpty() ? 0 : 1);
            status.addProperty("continueType", continueType);
            status.addProperty("validDate", validDate);
            statusMap.add(p.getAsString(), status);
            ordered |= validDate.isEmpty() ? 0 : 1;
        }
        JsonObject out = one("userVo", userVo);
        out.add("statusMap", statusMap);
        out.add("productList", s.list("products"));
        out.add("userProMap", new JsonObject());
        out.addProperty("freeFlag", 0);
        out.addProperty("orderStatus", ordered);
        return out;
    }

    /** The asked keys of the configuration (all when none are asked). */
    private JsonObject config(JsonObject req, AppServer.Call call) {
        JsonObject all = s.content.getAsJsonObject("config");
        JsonElement keys = req.get("keepKeys");
        if (keys == null || !keys.isJsonArray() || keys.getAsJsonArray().size() == 0) {
            return one("map", all);
        }
        JsonObject map = new JsonObject();
        for (JsonElement k : keys.getAsJsonArray()) {
            if (all.has(k.getAsString())) {
                map.add(k.getAsString(), all.get(k.getAsString()));
            }
        }
        return one("map", map);
    }

    /** The versions of the asked project newer than the caller's. */
    private JsonObject apkVersions(JsonObject req, AppServer.Call call) {
        int have = num(req, "versionCode", -1);
        if (have < 0) {
            throw new AppServer.Fail(BAD_REQUEST, "缺少参数: versionCode");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("apkVersions")) {
            JsonObject v = e.getAsJsonObject();
            if (num(v, "versionCode", 0) > have
                    && (!v.has("project") || str(v, "project").equals(str(req, "projectName")))) {
                out.add(v);
            }
        }
        return one("listApkversion", out);
    }
}
