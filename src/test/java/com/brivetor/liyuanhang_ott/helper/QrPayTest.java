package com.brivetor.liyuanhang_ott.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_member.act.WebviewActivity;
import com.brivetor.liyuanhang_ott.act.BesTvPayActivity;
import com.brivetor.liyuanhang_ott.act.JiMiPayActivity;
import com.brivetor.liyuanhang_ott.act.JianGuoPayActivity;
import com.brivetor.liyuanhang_ott.act.PrisaZoPayActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.BooleanSupplier;

import host.ServerTest;

/**
 * The QR channels: the member page's order opens the channel's QR screen, which polls the server's order every 5 s;
 * unpaid it stays open and sends nothing, paid (marked by the test) it sends the pay broadcast and closes, and the
 * member turns VIP.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class QrPayTest {
    /** Channel keys whose pay opens the same screen; the last one's screen is paid. */
    private final String prefix;
    private final String order;
    private final Class<? extends Activity> screen;

    public QrPayTest(String prefix, String order, Class<? extends Activity> screen) {
        this.prefix = prefix;
        this.order = order;
        this.screen = screen;
    }

    /** Order fields as PayFlow fills them. */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> channels() {
        return Arrays.asList(new Object[][]{
                {"jianguo", "{'dr_order':'%4$s','price':%3$s,'aliPayUrl':'a','wxPayUr':'w'}", JianGuoPayActivity.class},
                {"jimi", "{'drOrderId':'%4$s','price':%3$s,'data':'{\"gmPayUrl\":\"g\"}'}", JiMiPayActivity.class},
                {"prisazo leiniao", "{'drOrderId':'%4$s','albumCode':'A001'}", PrisaZoPayActivity.class},
                {"bestv xx fx", "{'drOrderId':'%4$s','qrUrl':'q','price':'%3$s','pName':'%2$s','pType':'1','payType':'1','pCode':'c'}", BesTvPayActivity.class},
        });
    }

    @BeforeClass
    public static void up() throws Exception {
        PayFlow.up(QrPayTest.class);
    }

    @AfterClass
    public static void down() throws Exception {
        PayFlow.down();
    }

    @After
    public void requestsAnswered() throws InterruptedException {
        ServerTest.answerRequests();
    }

    /** Lets the main looper and the polling run for up to the given real time, until done. */
    private static boolean runUntil(int millis, BooleanSupplier done) throws InterruptedException {
        for (int t = 0; t < millis && !done.getAsBoolean(); t += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    @Test
    public void staysUnpaidUntilTheServerSaysPaid() throws Exception {
        JsonObject made = PayFlow.serverOrder();
        Intent started = null;
        for (String key : prefix.split(" ")) {
            WebviewActivity page = PayFlow.payFromMemberPage(key, order, made);
            started = shadowOf(page).getNextStartedActivity();
            assertEquals(screen.getName(), started.getComponent().getClassName());
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, started).setup();
        Activity qr = controller.get();

        assertFalse(runUntil(6000, PayFlow::payBroadcastSent));
        assertFalse(qr.isFinishing() || ConfigManager.getUserBean().isVIP());

        PayFlow.server.pay.markPaid(made.get("drOrderId").getAsString());
        assertTrue(runUntil(6000, PayFlow::payBroadcastSent));
        assertTrue(qr.isFinishing());
        assertTrue(runUntil(3000, () -> ConfigManager.getUserBean().isVIP()));
        controller.pause().stop().destroy();
    }

    /** The order's QR screen opened again: the first one closing leaves the second polling, and it notices the pay. */
    @Test
    public void aSecondScreenOfTheOrderNoticesThePayAfterTheFirstCloses() throws Exception {
        String channel = prefix.substring(prefix.lastIndexOf(' ') + 1);
        ConfigManager.getUserBean().setMemberId("m-" + channel); // the member's pay leaves the guest of the other test unpaid
        try {
            JsonObject made = PayFlow.serverOrder();
            Intent started = shadowOf(PayFlow.payFromMemberPage(channel, order, made)).getNextStartedActivity();
            ActivityController<? extends Activity> first = Robolectric.buildActivity(screen, started).setup();
            ActivityController<? extends Activity> second = Robolectric.buildActivity(screen, started).setup();
            first.pause().stop().destroy();

            PayFlow.server.pay.markPaid(made.get("drOrderId").getAsString());
            assertTrue(runUntil(6000, PayFlow::payBroadcastSent));
            assertTrue(second.get().isFinishing());
            assertTrue(runUntil(3000, () -> ConfigManager.getUserBean().isVIP()));
            second.pause().stop().destroy();
        } finally {
            ConfigManager.getUserBean().clean();
        }
    }
}
