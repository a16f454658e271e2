package server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

/** The member centre's server rules: a code is taken once, a problem is reported once a day, a star task pays once a day. */
public class MemberRoutesTest {
    private final AppServer server;

    public MemberRoutesTest() throws Exception {
        server = new AppServer(AppServer.loadContent());
    }

    private JsonObject ask(String path, String body) {
        return server.answer(path, JsonParser.parseString(body).getAsJsonObject(), "127.0.0.1");
    }

    @Test
    public void aCodeIsRedeemedOnceThenRefused() {
        String body = "{\"memberId\":\"m1\",\"couponCode\":\"C10\"}";
        assertEquals(AppServer.SUCCESS, ask("API_UBP//coupon/get/rewarded", body).get("code").getAsInt());
        assertEquals("兑换码已使用", ask("API_UBP//coupon/get/rewarded", body).get("text").getAsString());
        assertEquals("兑换码无效", ask("API_UBP//coupon/get/rewarded", "{\"memberId\":\"m1\",\"couponCode\":\"NOPE\"}").get("text").getAsString());
        assertEquals(1, ask("API_UBP/coupon/user/list", body).getAsJsonArray("list").size());
    }

    @Test
    public void aProblemIsReportedOnceADay() {
        String body = "{\"userId\":\"u1\",\"problemId\":2}";
        assertEquals(AppServer.SUCCESS, ask("API_ROP/user/feedback/add", body).get("code").getAsInt());
        assertEquals(AppServer.BAD_REQUEST, ask("API_ROP/user/feedback/add", body).get("code").getAsInt());
        assertEquals(1, ask("API_ROP/user/feedback/getlist", body).getAsJsonArray("fblist").get(1).getAsJsonObject().get("flag").getAsInt());
    }

    @Test
    public void aTaskPaysOnceADayAndPrizesCostStars() {
        String task = "{\"userId\":\"u2\",\"taskType\":8}";
        assertEquals(10, ask("API_UBP/act/star/task/finish", task).get("coins").getAsInt());
        assertEquals("今日任务已完成", ask("API_UBP/act/star/task/finish", task).get("text").getAsString());
        assertEquals("小星星不足", ask("API_UBP/act/star/prize/exchange", "{\"userId\":\"u2\",\"prizeId\":2}").get("text").getAsString());
        assertEquals(AppServer.SUCCESS, ask("API_UBP/act/star/prize/exchange", "{\"userId\":\"u2\",\"prizeId\":1}").get("code").getAsInt());
        assertEquals(0, ask("API_UBP/act/star/task/getdetail", task).get("coins").getAsInt());
    }

    @Test
    public void aPhonesBindIsTheMembersAndTheAccounts() {
        String member = "{\"memberId\":\"m3\",\"uid\":\"3\"}";
        assertEquals("", ask("API_UBP/user/member/info", member).getAsJsonObject("info").get("mobile").getAsString());
        ask("API_UBP/user/union/bind", "{\"memberId\":\"m3\",\"uid\":\"3\",\"devUid\":\"D3\",\"phone\":\"13800000003\"}");
        assertEquals("13800000003", ask("API_UBP/user/member/info", member).getAsJsonObject("info").get("mobile").getAsString());
        assertEquals("13800000003", ask("API_UBP/user/union/syn", member).get("phone").getAsString());
    }
}
