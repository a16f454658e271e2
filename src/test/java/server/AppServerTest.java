package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The replacement server's rules that the start rests on. */
public class AppServerTest {
    private static AppServer server;

    @BeforeClass
    public static void up() throws Exception {
        server = AppServer.start(0);
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    private static JsonObject post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void pageAnswersItsElementsFromTheData() throws Exception {
        JsonObject r = post("API_ROP/page/get", "{\"code\":\"Mbhbgs_Home_Unified\"}");
        assertEquals(AppServer.SUCCESS, r.get("code").getAsInt());
        JsonArray want = server.content.getAsJsonObject("pages").getAsJsonObject("Mbhbgs_Home_Unified")
                .getAsJsonArray("floors").get(0).getAsJsonObject().getAsJsonArray("data");
        JsonArray got = r.getAsJsonObject("page").getAsJsonArray("dynrecs");
        assertEquals(want.size(), got.size());
        assertEquals(want.get(0).getAsJsonObject().get("eleValue"), got.get(0).getAsJsonObject().get("eleValue"));
    }

    @Test
    public void unknownPageAndUnknownPathFailWithText() throws Exception {
        JsonObject page = post("API_ROP/page/get", "{\"code\":\"no_such_page\"}");
        assertNotEquals(AppServer.SUCCESS, page.get("code").getAsInt());
        JsonObject path = post("API_ROP/no/such/path", "{}");
        assertNotEquals(AppServer.SUCCESS, path.get("code").getAsInt());
        assertFalse(path.get("text").getAsString().isEmpty());
    }

    /** Login-init tells the logged-in member's VIP state (the member's orders), not the device user's. */
    @Test
    public void loginInitGivesTheMembersVipState() throws Exception {
        String ask = "{\"userId\":\"device1\",\"memberId\":\"m9\",\"project\":[\"hbgsad\"]}";
        assertEquals(0, post("API_ROP/user/login/init", ask).getAsJsonObject("statusMap").getAsJsonObject("hbgsad").get("order").getAsInt());
        post("API_UBP/product/member/set", "{\"memberId\":\"m9\",\"addDay\":30,\"project\":\"hbgsad\"}");
        JsonObject status = post("API_ROP/user/login/init", ask).getAsJsonObject("statusMap").getAsJsonObject("hbgsad");
        assertEquals(1, status.get("order").getAsInt());
        assertEquals(LocalDate.now().plusDays(30).toString(), status.get("validDate").getAsString());
    }
}
