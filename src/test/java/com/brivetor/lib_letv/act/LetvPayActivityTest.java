package com.brivetor.lib_letv.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.lib_member.delegate.MemberDelegate2;
import com.brivetor.liyuanhang_ott.helper.ThirdPayDelegate;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.LocalDate;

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

        JsonObject order = polledOrder(activity);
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

    /**
     * The order the page polls: the first row is ordered on load and again when it takes focus, and the answers can
     * come in either order, so it is read once both are in.
     */
    private static JsonObject polledOrder(LetvPayActivity activity) throws Exception {
        MainActivityTest.waitFor(ServerTest::requestsSettled);
        Field polled = LetvPayActivity.class.getDeclaredField("orderId");
        polled.setAccessible(true);
        return server.pay.orders().get((String) polled.get(activity));
    }

    /** The member opens the page and gets the order its QR shows; when pay, it is paid and the page closes. */
    private static JsonObject buy(String member, boolean pay) throws Exception {
        prefix("letv");
        MemberDelegate2.getInstance().setThirdPay(ThirdPayDelegate.getThirdPay(null));
        ConfigManager.getUserBean().setMemberId(member);
        LetvPayActivity activity = Robolectric.buildActivity(LetvPayActivity.class).setup().get();
        ImageView qr = activity.findViewById(R.id.iv_qr_code);
        MainActivityTest.waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        JsonObject order = polledOrder(activity);
        if (pay) server.pay.markPaid(AppServer.str(order, "orderId"));
        MainActivityTest.waitFor(() -> activity.isFinishing() || !pay);
        return order;
    }

    /** The month paid with coupon 1010 uses it up: the next month is ordered at its full 15. */
    @Test
    public void aPaidCouponIsNotTakenAgain() throws Exception {
        server.answer("API_UBP/coupon/get/rewarded", JsonParser.parseString("{'memberId':'m30','couponCode':'1010'}").getAsJsonObject(), "127.0.0.1");
        assertEquals("5", AppServer.str(buy("m30", true), "productPrice"));
        assertEquals("15", AppServer.str(buy("m30", false), "productPrice"));
    }

    /** A second month runs on from the first: the member's VIP date is 60 days on. */
    @Test
    public void aRenewalRunsOnFromTheRunningMembership() throws Exception {
        buy("m31", true);
        buy("m31", true);
        String end = LocalDate.now().plusDays(60).toString();
        MainActivityTest.waitFor(() -> end.equals(ConfigManager.getUserBean().getVipValidDate()));
    }

    private static String text(RecyclerView rows, int row, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** Each row shows its months and its price less its sale and the member's coupon; the order takes the coupon. */
    @Test
    public void rowsShowMonthsAndDiscountedPricesAndTheOrderTakesTheCoupon() throws Exception {
        prefix("letv");
        MemberDelegate2.getInstance().setThirdPay(ThirdPayDelegate.getThirdPay(null));
        ConfigManager.getUserBean().setMemberId("m8");
        server.answer("API_UBP/coupon/get/rewarded", JsonParser.parseString("{'memberId':'m8','couponCode':'1010'}").getAsJsonObject(), "127.0.0.1");
        LetvPayActivity activity = Robolectric.buildActivity(LetvPayActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.price_rv);
        TextView price = activity.findViewById(R.id.tv_price); // the server's price of the order
        MainActivityTest.waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null && "5".contentEquals(price.getText()));
        assertEquals("1个月", text(rows, 0, R.id.item_month_tv));
        assertEquals("代金券可减10元，券后5.00元", text(rows, 0, R.id.item_discount_tv));
        assertEquals("3个月", text(rows, 1, R.id.item_month_tv));
        assertEquals("32", text(rows, 1, R.id.item_price_tv)); // 40 at 0.8
        assertEquals("季度会员限时八折", text(rows, 1, R.id.item_month_describe_tv));
    }

    /** The quarter row chosen at its sale price is ordered at that price: the page shows the order's price, 32. */
    @Test
    public void theQuarterIsOrderedAtItsSalePrice() throws Exception {
        prefix("letv");
        MemberDelegate2.getInstance().setThirdPay(ThirdPayDelegate.getThirdPay(null));
        ConfigManager.getUserBean().setMemberId("m22");
        LetvPayActivity activity = Robolectric.buildActivity(LetvPayActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.price_rv);
        TextView price = activity.findViewById(R.id.tv_price);
        MainActivityTest.waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null && "32".equals(text(rows, 1, R.id.item_price_tv)));
        rows.findViewHolderForAdapterPosition(1).itemView.requestFocus();
        JsonObject[] order = {null};
        MainActivityTest.waitFor(() -> (order[0] = server.pay.orders().values().stream().filter(o -> "m22".equals(AppServer.str(o, "memberId"))
                && "ylhbad0090".equals(AppServer.str(o, "productCode"))).findAny().orElse(null)) != null
                && AppServer.str(order[0], "productPrice").contentEquals(price.getText()));
        assertEquals("32", price.getText().toString());
        assertEquals(3200, order[0].get("price").getAsInt());
    }
}
