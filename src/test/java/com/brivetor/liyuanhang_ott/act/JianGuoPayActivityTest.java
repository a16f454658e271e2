package com.brivetor.liyuanhang_ott.act;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brivetor.lib_common.bean.vo.LoginPayStatues;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;

import server.AppServer;

/** The QR pay screen polls the server's order: unpaid, it stays open and sends nothing; paid, it sends the pay broadcast and closes. */
@RunWith(RobolectricTestRunner.class)
public class JianGuoPayActivityTest {
    private static AppServer server;

    @BeforeClass
    public static void up() throws Exception {
        // The hosts are read once per class loader: a server of an earlier test class keeps its port.
        String earlier = System.getProperty("app.server");
        server = AppServer.start(earlier == null ? 0 : URI.create(earlier).getPort());
        System.setProperty("app.server", server.url());
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    private static boolean paid() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> LoginPayStatues.Action.pay.equals(i.getAction()) && i.getBooleanExtra("data", false));
    }

    private static void wait(int millis) throws InterruptedException {
        for (int t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void staysUnpaidUntilTheServerSaysPaid() throws Exception {
        JsonObject req = new JsonObject();
        req.addProperty("memberId", "m1");
        req.addProperty("productCode", "VIP_MONTH");
        String drOrder = server.answer("API_UBP/product/order/unified/backup", req, "127.0.0.1").get("drOrderId").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JianGuoPayActivity.class)
                .putExtra("pay_order", "{\"dr_order\":\"" + drOrder + "\",\"price\":1500,\"aliPayUrl\":\"a\",\"wxPayUr\":\"w\"}");
        ActivityController<JianGuoPayActivity> controller = Robolectric.buildActivity(JianGuoPayActivity.class, intent).setup();
        JianGuoPayActivity activity = controller.get();

        wait(6000);
        assertFalse(paid());
        assertFalse(activity.isFinishing());

        server.pay.markPaid(drOrder);
        wait(5500);
        assertTrue(paid());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
