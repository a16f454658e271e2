// Part of the replacement server (see AppServer): the requests of the players (VideoPlayFragment's play lists,
// AppPlayUrlHelper, PlayListManager's single episode, PlayLogReporter, RecommendProcess, AudioPlayListActivity).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.AppServer.NOT_FOUND;
import static server.AppServer.num;
import static server.AppServer.page;
import static server.AppServer.required;
import static server.AppServer.str;

class PlayRoutes {
    private AppServer s;

    void register(AppServer server) {
        s = server;
        s.on("list/detail", (req, call) -> albumPage(req, call, "list"));
        s.on("album/res/list", (req, call) -> albumPage(req, call, "album"));
        s.on("play/get/playurl", this::playUrl);
        s.on("res/get/info", (req, call) -> {
            JsonObject o = new JsonObject();
            o.add("res", episode(required(req, "resCode")));
            return o;
        });
        s.on("user/play/add/res", this::playAdd);
        s.on("user/play/process/update", this::processUpdate);
        s.on("user/play/get/reslist", (req, call) -> {
            JsonObject o = page(call.user.history, req, "pb");
            o.add("listpb", page(historyAlbums(call.user.history), req, "pb").get("pb"));
            return o;
        });
        s.on("recommand/res", (req, call) -> page(episodes(null), req, "pb"));
        s.on("similar/res", (req, call) -> page(episodes(s.albumOf(required(req, "resCode"))), req, "pb"));
        s.on("recommand/album", (req, call) -> {
            JsonObject o = new JsonObject();
            o.add("list", s.list("albums"));
            return o;
        });
    }

    /** The albums of the history's episodes, latest first, each a ListVo (images by ratio) with the time it was last played. */
    private JsonArray historyAlbums(JsonArray history) {
        JsonArray albums = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        synchronized (history) {
            for (JsonElement h : history) {
                JsonObject entry = h.getAsJsonObject();
                String code = entry.has("albumCode") ? str(entry, "albumCode") : s.albumOf(str(entry, "code"));
                if (code == null || !seen.add(code)) continue;
                JsonObject a = ContentRoutes.listVo(s.album(code));
                a.addProperty("playTime", entry.has("playTime") ? str(entry, "playTime")
                        : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                albums.add(a);
            }
        }
        return albums;
    }

    /** The episodes of one album (all albums for null), each naming its album. */
    private JsonArray episodes(String albumCode) {
        JsonArray out = new JsonArray();
        for (JsonElement a : s.list("albums")) {
            JsonObject al = a.getAsJsonObject();
            if (albumCode != null && !albumCode.equals(str(al, "code"))) continue;
            for (JsonElement e : al.getAsJsonArray("episodes")) {
                JsonObject ep = e.getAsJsonObject().deepCopy();
                ep.addProperty("albumCode", str(al, "code"));
                ep.addProperty("allTime", num(ep, "time", 0));
                out.add(ep);
            }
        }
        return out;
    }

    /** An album's episodes, one page (cur from 1), with the album as "list" or "album". */
    private JsonObject albumPage(JsonObject req, AppServer.Call call, String key) {
        JsonObject al = s.album(required(req, "code"));
        JsonObject info = ContentRoutes.listVo(al);
        // flag 1: the album is among the user's favourites
        synchronized (call.user.favourites) {
            for (JsonElement f : call.user.favourites) {
                if (str(al, "code").equals(str(f.getAsJsonObject(), "code"))) info.addProperty("flag", 1);
            }
        }
        JsonObject o = page(episodes(str(al, "code")), req, "pb");
        o.add(key, info);
        return o;
    }


    private JsonObject episode(String resCode) {
        for (JsonElement e : episodes(null)) {
            if (resCode.equals(str(e.getAsJsonObject(), "code"))) return e.getAsJsonObject();
        }
        throw new AppServer.Fail(NOT_FOUND, "资源不存在: " + resCode);
    }

    /** The episode's media on this server, as playres and as the hd definition; sd is its "-sd" file. */
    private JsonObject playUrl(JsonObject req, AppServer.Call call) {
        JsonObject ep = episode(required(req, "resCode"));
        String url = s.url() + str(ep, "playurl");
        JsonObject res = new JsonObject();
        res.addProperty("code", str(ep, "code"));
        res.addProperty("playurl", url);
        res.addProperty("allTime", num(ep, "time", 0));
        JsonObject urls = new JsonObject();
        urls.addProperty("hd", url);
        urls.addProperty("sd", url.replaceAll("(\\.\\w+)$", "-sd$1"));
        JsonObject o = new JsonObject();
        o.add("playres", res);
        o.add("playUrls", urls);
        return o;
    }

    /** Puts the episode first in the user's history; the ids name the history entry. */
    private JsonObject playAdd(JsonObject req, AppServer.Call call) {
        JsonObject ep = episode(required(req, "resCode"));
        JsonArray history = call.user.history;
        synchronized (history) {
            for (int i = history.size() - 1; i >= 0; i--) {
                if (str(ep, "code").equals(str(history.get(i).getAsJsonObject(), "code"))) history.remove(i);
            }
            JsonObject h = ep.deepCopy();
            h.addProperty("process", 0);
            h.addProperty("playTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            JsonArray out = new JsonArray();
            out.add(h);
            out.addAll(history);
            while (history.size() > 0) history.remove(0);
            history.addAll(out);
        }
        JsonObject o = new JsonObject();
        o.addProperty("playhisId", str(ep, "code"));
        o.addProperty("playlogId", str(ep, "code") + "-" + System.currentTimeMillis());
        return o;
    }

    /** Stores the play time (s) on the history entry that playhisId names. */
    private JsonObject processUpdate(JsonObject req, AppServer.Call call) {
        String code = required(req, "playhisId");
        int time = num(req, "playTime", 0);
        call.user.progress.put(code, (long) time);
        synchronized (call.user.history) {
            for (JsonElement h : call.user.history) {
                if (code.equals(str(h.getAsJsonObject(), "code"))) h.getAsJsonObject().addProperty("process", time);
            }
        }
        return null;
    }
}
