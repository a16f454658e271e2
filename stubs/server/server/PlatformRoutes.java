// Part of the replacement server (see AppServer): the platform services' requests — the push registration id
// (AppJPushReceiver), the page, click and error logs (LogRecorder), the behaviour analytics batches
// (EventReporter) and the sign-in SDK's device registration (AuthServiceImpl.authDevice and submitUserInfo,
// a plain stand-in of the vendor's service).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static server.AppServer.BAD_REQUEST;
import static server.AppServer.required;

public class PlatformRoutes {
    /** Push registration id per user or member id. */
    public final Map<String, String> pushIds = new ConcurrentHashMap<>();
    /** Each log received (UniteLogRequest: logType, msg), in arrival order. */
    public final List<JsonObject> logs = new CopyOnWriteArrayList<>();
    /** Each analytics batch received, in arrival order. */
    public final List<JsonArray> batches = new CopyOnWriteArrayList<>();

    void register(AppServer s) {
        s.on("user/push/registration", (req, call) -> {
            pushIds.put(call.user.id, required(req, "registrationId"));
            return null;
        });
        s.on("log/unite/log", (req, call) -> {
            required(req, "logType");
            logs.add(req);
            return null;
        });
        s.on("bi-api/api/track/batch", (req, call) -> {
            if (!req.has("data") || !req.get("data").isJsonArray()) {
                throw new AppServer.Fail(BAD_REQUEST, "缺少参数: data");
            }
            batches.add(req.getAsJsonArray("data"));
            JsonObject o = new JsonObject();
            o.addProperty("count", req.getAsJsonArray("data").size());
            return o;
        });
        // The device is registered under a client id derived from its channel and device id.
        s.on("ott-auth/device/auth", (req, call) -> {
            JsonObject o = new JsonObject();
            o.addProperty("clientID", required(req, "channelID") + "-" + required(req, "deviceID"));
            return o;
        });
        // A signed-in device's user is registered under its client id and the user's open id.
        s.on("ott-auth/user/submit", (req, call) -> {
            JsonObject o = new JsonObject();
            o.addProperty("userid", required(req, "clientID") + "-" + AppServer.str(req, "openID"));
            return o;
        });
    }
}
