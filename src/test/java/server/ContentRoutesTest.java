package server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

/** The content screens' server rules: a favourite is stored once; search matches the names' pinyin initials. */
public class ContentRoutesTest {
    private final AppServer server;

    public ContentRoutesTest() throws Exception {
        server = new AppServer(AppServer.loadContent());
    }

    private JsonObject ask(String path, String body) {
        return server.answer(path, JsonParser.parseString(body).getAsJsonObject(), "127.0.0.1");
    }

    @Test
    public void aFavouriteIsStoredOnce() {
        String body = "{\"userId\":\"u1\",\"resCode\":\"A001\",\"resType\":4}";
        assertEquals(AppServer.SUCCESS, ask("API_UBP/user/store/add/res", body).get("code").getAsInt());
        assertEquals(ContentRoutes.ALREADY_STORED, ask("API_UBP/user/store/add/res", body).get("code").getAsInt());
        assertEquals(1, ask("API_UBP/user/store/get/reslist", "{\"userId\":\"u1\"}").getAsJsonObject("listpb").get("totalCount").getAsInt());
    }

    @Test
    public void searchMatchesTheInitialsOfTheNames() {
        JsonObject pb = ask("API_ROP/search/menu/list", "{\"letter\":\"xkd\"}").getAsJsonObject("listpb");
        assertEquals(1, pb.get("totalCount").getAsInt());
        assertEquals("小蝌蚪找妈妈", pb.getAsJsonArray("dataList").get(0).getAsJsonObject().get("name").getAsString());
    }
}
