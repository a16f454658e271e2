// Part of the replacement server (see AppServer): the requests of the content screens (favourites, history, album recommendations and single pay, tag
// lists, subjects, search, artists). Data besides content.json: content-screens.json beside it (pages, subject elements,
// tag classes, extra tag members, artists, single-pay albums), merged into the content when the routes register.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.sourceforge.pinyin4j.PinyinHelper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;

import static server.AppServer.NOT_FOUND;
import static server.AppServer.num;
import static server.AppServer.page;
import static server.AppServer.required;
import static server.AppServer.str;

class ContentRoutes {
    static final int ALREADY_STORED = 20000001;
    static final int STORE_FULL = 20000006;
    private AppServer s;
    private JsonObject extra;

    void register(AppServer server) {
        s = server;
        extra = load();
        JsonObject pages = s.content.getAsJsonObject("pages");
        extra.getAsJsonObject("pages").entrySet().forEach(e -> pages.add(e.getKey(), e.getValue()));
        JsonObject singlePay = extra.getAsJsonObject("singlePay");
        for (JsonElement a : s.list("albums")) {
            if (singlePay.has(str(a.getAsJsonObject(), "code"))) a.getAsJsonObject().addProperty("sSinglepay", "1");
        }
        s.on("user/store/add/res", this::storeAdd);
        s.on("user/store/del/res", (req, call) -> delete(call.user.favourites, req));
        s.on("user/store/get/reslist", (req, call) -> page(call.user.favourites, req, "listpb"));
        s.on("user/play/del/res", (req, call) -> delete(call.user.history, req));
        s.on("tag/menu/list", this::tagMenu);
        s.on("tag/menu/rand/list", this::tagMenu);
        s.on("tag/album/list", (req, call) -> {
            JsonObject o = tagMenu(req, call);
            o.add("pb", o.remove("listpb"));
            return o;
        });
        s.on("recommand/menu/list", this::recommend);
        s.on("product/res/info", (req, call) -> {
            String code = required(req, "resCode");
            if (!singlePay.has(code)) throw new AppServer.Fail(NOT_FOUND, "专辑不单独售卖: " + code);
            JsonObject o = singlePay.getAsJsonObject(code).deepCopy();
            o.addProperty("expDate", LocalDate.now().plusDays(num(o, "validDays", 0)).toString());
            return o;
        });
        s.on("product/res/auth", (req, call) -> {
            JsonObject sp = singlePay.getAsJsonObject(required(req, "resCode"));
            int paid = 0;
            for (JsonElement o : call.user.orders) {
                JsonObject order = o.getAsJsonObject();
                if (sp != null && num(order, "status", 0) == 1 && str(sp, "productCode").equals(str(order, "productCode"))) paid++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("order", paid);
            return o;
        });
        s.on("tag/type/list", this::tags);
        s.on("tag/list", this::tags);
        s.on("element/get", this::element);
        s.on("search/menu/list", this::search);
        s.on("res/artist/info", (req, call) -> {
            String code = required(req, "artistCode");
            for (JsonElement a : extra.getAsJsonArray("artists")) {
                if (code.equals(str(a.getAsJsonObject(), "code"))) {
                    JsonObject o = new JsonObject();
                    o.add("artist", a);
                    return o;
                }
            }
            throw new AppServer.Fail(NOT_FOUND, "艺人不存在: " + code);
        });
        s.on("search/menu/home/hotwords", (req, call) -> {
            JsonObject o = new JsonObject();
            o.add("data", s.list("hotwords"));
            return o;
        });
    }

    private static JsonObject load() {
        File f = new File("stubs/server/content-screens.json").getAbsoluteFile();
        for (File d = f.getParentFile().getParentFile().getParentFile(); !f.exists() && d != null; d = d.getParentFile()) {
            f = new File(d, "stubs/server/content-screens.json");
        }
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("content-screens.json: " + e.getMessage(), e);
        }
    }

    /** An album as the app's ListVo: no episodes, images by ratio. */
    static JsonObject listVo(JsonObject album) {
        JsonObject vo = album.deepCopy();
        vo.remove("episodes");
        JsonObject imgjs = new JsonObject();
        for (String ratio : new String[]{"wh169", "wh34", "wh11"}) {
            imgjs.addProperty(ratio, str(album, "img"));
        }
        vo.add("imgjs", imgjs);
        return vo;
    }

    /** Adds the album first in the user's favourites; at most 100. */
    private JsonObject storeAdd(JsonObject req, AppServer.Call call) {
        JsonObject vo = listVo(s.album(required(req, "resCode")));
        JsonArray fav = call.user.favourites;
        synchronized (fav) {
            for (JsonElement f : fav) {
                if (str(vo, "code").equals(str(f.getAsJsonObject(), "code"))) throw new AppServer.Fail(ALREADY_STORED, "已收藏");
            }
            if (fav.size() >= 100) throw new AppServer.Fail(STORE_FULL, "收藏已满");
            vo.addProperty("flag", 1);
            JsonArray out = new JsonArray();
            out.add(vo);
            out.addAll(fav);
            while (fav.size() > 0) fav.remove(0);
            fav.addAll(out);
        }
        return null;
    }

    /** range 1 empties the list; otherwise removes the entries (or an album's episodes) the codes name. */
    private static JsonObject delete(JsonArray list, JsonObject req) {
        List<String> codes = new java.util.ArrayList<>();
        if (req.has("codes") && req.get("codes").isJsonArray()) {
            req.getAsJsonArray("codes").forEach(c -> codes.add(c.getAsString()));
        }
        synchronized (list) {
            for (int i = list.size() - 1; i >= 0; i--) {
                JsonObject e = list.get(i).getAsJsonObject();
                if (num(req, "range", 0) == 1 || codes.contains(str(e, "code")) || codes.contains(str(e, "albumCode"))) {
                    list.remove(i);
                }
            }
        }
        return null;
    }

    /** The albums filed under a tag (by the albums' tagIds and the extra members), one page as listpb. */
    private JsonObject tagMenu(JsonObject req, AppServer.Call call) {
        String tagId = required(req, "tagId");
        JsonArray members = extra.getAsJsonObject("tagAlbums").getAsJsonArray(tagId);
        JsonArray out = new JsonArray();
        for (JsonElement a : s.list("albums")) {
            JsonObject al = a.getAsJsonObject();
            boolean tagged = members != null && members.contains(al.get("code"));
            for (JsonElement t : al.getAsJsonArray("tagIds")) tagged |= tagId.equals(t.getAsString());
            if (tagged) out.add(listVo(al));
        }
        JsonObject o = page(out, req, "listpb");
        for (JsonElement t : s.list("tags")) {
            if (tagId.equals(str(t.getAsJsonObject(), "tagId"))) o.add("tagVo", t);
        }
        return o;
    }

    /** At most count albums that share a tag with the album listCode (or with tagId), as "list". */
    private JsonObject recommend(JsonObject req, AppServer.Call call) {
        JsonArray tags = new JsonArray();
        if (!str(req, "tagId").isEmpty()) tags.add(num(req, "tagId", 0));
        if (!str(req, "listCode").isEmpty()) tags.addAll(s.album(str(req, "listCode")).getAsJsonArray("tagIds"));
        JsonArray out = new JsonArray();
        for (JsonElement a : s.list("albums")) {
            boolean shared = false;
            for (JsonElement t : a.getAsJsonObject().getAsJsonArray("tagIds")) shared |= tags.contains(t);
            if (shared && out.size() < num(req, "count", 6)) out.add(listVo(a.getAsJsonObject()));
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", out.size());
        o.add("list", out);
        return o;
    }

    /** The tags of a tag class (content-screens tagClasses), or of a tag type (typeId). */
    private JsonObject tags(JsonObject req, AppServer.Call call) {
        String type = required(req, "tagType");
        JsonArray ids = extra.getAsJsonObject("tagClasses").getAsJsonArray(type);
        JsonArray out = new JsonArray();
        for (JsonElement t : s.list("tags")) {
            JsonObject tag = t.getAsJsonObject();
            if (ids != null ? ids.contains(tag.get("tagId")) : type.equals(str(tag, "typeId"))) out.add(tag);
        }
        JsonObject o = new JsonObject();
        o.add("tags", out);
        return o;
    }

    /** An element by id: the subject elements, then every page's elements. */
    private JsonObject element(JsonObject req, AppServer.Call call) {
        String id = required(req, "eleId");
        JsonArray all = extra.getAsJsonArray("elements").deepCopy();
        for (java.util.Map.Entry<String, JsonElement> p : s.content.getAsJsonObject("pages").entrySet()) {
            JsonArray floors = p.getValue().getAsJsonObject().getAsJsonArray("floors");
            for (JsonElement f : floors == null ? new JsonArray() : floors) all.addAll(f.getAsJsonObject().getAsJsonArray("data"));
        }
        for (JsonElement e : all) {
            if (id.equals(str(e.getAsJsonObject(), "eleId"))) {
                JsonObject o = new JsonObject();
                o.add("element", e);
                return o;
            }
        }
        throw new AppServer.Fail(NOT_FOUND, "元素不存在: " + id);
    }

    /** Albums whose name's pinyin initials start with the typed letters (case ignored), one page as listpb. */
    private JsonObject search(JsonObject req, AppServer.Call call) {
        String letters = required(req, "letter").toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonElement a : s.list("albums")) {
            if (initials(str(a.getAsJsonObject(), "name")).startsWith(letters)) out.add(listVo(a.getAsJsonObject()));
        }
        return page(out, req, "listpb");
    }

    static String initials(String name) {
        StringBuilder b = new StringBuilder();
        for (char c : name.toCharArray()) {
            String[] py = PinyinHelper.toHanyuPinyinStringArray(c);
            b.append(py != null && py.length > 0 ? py[0].charAt(0) : Character.toLowerCase(c));
        }
        return b.toString();
    }

}
