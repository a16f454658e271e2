package server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

/** A unified order is made unpaid at the product's price, less a coupon whose threshold the price reaches. */
public class PayRoutesTest {
    private final AppServer server;

    public PayRoutesTest() throws Exception {
        server = new AppServer(AppServer.loadContent());
    }

    private JsonObject ask(String path, String body) {
        return server.answer(path, JsonParser.parseString(body).getAsJsonObject(), "127.0.0.1");
    }

    @Test
    public void anOrderStaysUnpaidAndTakesACouponOnlyAboveItsThreshold() {
        ask("API_UBP/coupon/get/rewarded", "{\"memberId\":\"m1\",\"couponCode\":\"C10\"}");
        JsonObject month = ask("API_UBP/product/order/unified/backup", "{\"memberId\":\"m1\",\"productCode\":\"VIP_MONTH\",\"couponCode\":\"C10\"}");
        assertEquals("5", month.get("productPrice").getAsString());
        assertEquals(0, ask("API_UBP/product/order/user/check", "{\"orderId\":\"" + month.get("drOrderId").getAsString() + "\"}").get("status").getAsInt());

        server.pay.markPaid(month.get("orderId").getAsString());
        assertEquals(1, ask("API_UBP/product/ott/tp/getorder", "{\"orderId\":\"" + month.get("orderId").getAsString() + "\"}").get("status").getAsInt());
    }
}
