// Part of the replacement server (see AppServer): the requests of the artist screens (sections of artists, the
// artists of sections, an artist's albums). Data: artists.json beside content.json (sections with their artists,
// each artist's albums); the artists themselves from content-screens.json, the albums from content.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static server.AppServer.num;
import static server.AppServer.page;
import static server.AppServer.required;
import static server.AppServer.str;

public class ArtistRoutes {
    private AppServer s;
    private JsonObject data;
    private JsonArray artists;

    public void register(AppServer server) {
        s = server;
        data = load("artists.json");
        artists = load("content-screens.json").getAsJsonArray("artists");
        s.on("sect/list/get", (req, call) -> {
            JsonArray sects = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("sects")) {
                JsonObject sect = e.getAsJsonObject();
                if (str(req, "type").isEmpty() || str(req, "type").equals(str(sect, "type"))) {
                    JsonObject vo = new JsonObject();
                    vo.addProperty("code", str(sect, "code"));
                    vo.addProperty("name", str(sect, "name"));
                    sects.add(vo);
                }
            }
            JsonObject o = new JsonObject();
            o.add("sects", sects);
            return o;
        });
        s.on("search/artist/list", (req, call) -> {
            JsonArray asked = req.has("sect") && req.get("sect").isJsonArray() ? req.getAsJsonArray("sect") : new JsonArray();
            JsonArray found = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("sects")) {
                if (asked.size() == 0 || asked.contains(e.getAsJsonObject().get("code"))) {
                    for (JsonElement code : e.getAsJsonObject().getAsJsonArray("artists")) {
                        JsonObject artist = artist(code.getAsString());
                        if (artist != null && !found.contains(artist)) found.add(artist);
                    }
                }
            }
            return page(found, req, "pb");
        });
        s.on("res/artist/albumlist", (req, call) -> {
            JsonArray codes = data.getAsJsonObject("artistAlbums").getAsJsonArray(required(req, "artistCode"));
            JsonArray albums = new JsonArray();
            for (JsonElement a : s.list("albums")) {
                if (codes != null && codes.contains(a.getAsJsonObject().get("code"))) {
                    JsonObject vo = a.getAsJsonObject().deepCopy();
                    vo.remove("episodes");
                    albums.add(vo);
                }
            }
            return page(albums, req, "pb");
        });
    }

    private JsonObject artist(String code) {
        for (JsonElement a : artists) {
            if (code.equals(str(a.getAsJsonObject(), "code"))) return a.getAsJsonObject();
        }
        return null;
    }


    private static JsonObject load(String name) {
        File f = new File("stubs/server/" + name).getAbsoluteFile();
        for (File d = f.getParentFile().getParentFile().getParentFile(); !f.exists() && d != null; d = d.getParentFile()) {
            f = new File(d, "stubs/server/" + name);
        }
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(name + ": " + e.getMessage(), e);
        }
    }
}
