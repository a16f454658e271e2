package com.brivetor.lib_letv.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.lib_member.delegate.MemberDelegate2;
import com.brivetor.liyuanhang_ott.helper.ThirdPayDelegate;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.channel.ChannelUtils;
import host.ServerTest;
import server.AppServer;

/**
 * Letv's buy page: the first product is ordered on the server, its QR is shown and polled; paid, the page sends
 * payAction and closes, and the app sends its pay broadcast for it.
 */
@RunWith(RobolectricTestRunner.class)
public class LetvPayActivityTest extends ServerTest {

    @AfterClass
    public static void down() throws Exception {
        prefix("");
    }

    private static void prefix(String prefix) throws Exception {
        Field f = ChannelUtils.class.getDeclaredField("prefix");
        f.setAccessible(true);
        f.set(null, prefix);
    }

    @Test
    public void ordersTheFirstProductAndClosesOncePaid() throws Exception {
        prefix("letv");
        MemberDelegate2.getInstance().setThirdPay(ThirdPayDelegate.getThirdPay(null));
        ConfigManager.getUserBean().setMemberId("m7");
        LetvPayActivity activity = Robolectric.buildActivity(LetvPayActivity.class).setup().get();
        ImageView qr = activity.findViewById(R.id.iv_qr_code);
        MainActivityTest.waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);

        JsonObject order = server.pay.orders().values().stream() // the QR shows the last order made
                .filter(o -> "m7".equals(AppServer.str(o, "memberId")))
                .max(java.util.Comparator.comparing(o -> AppServer.str(o, "orderId"))).orElse(null);
        assertNotNull(order);
        assertEquals(AppServer.str(server.list("products").get(0).getAsJsonObject(), "productCode"), AppServer.str(order, "productCode"));
        int[] ticks = {0};
        MainActivityTest.waitFor(() -> ++ticks[0] > 70); // a poll or more while the order is unpaid
        assertFalse(activity.isFinishing());

        server.pay.markPaid(AppServer.str(order, "orderId"));
        MainActivityTest.waitFor(activity::isFinishing);
        for (String action : new String[]{"payAction", "pay"}) { // the app takes payAction as its own pay broadcast
            assertTrue(action, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                    .anyMatch(i -> action.equals(i.getAction()) && i.getBooleanExtra("data", false)));
        }
    }
}
