package com.brivetor.lib_member.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.lib_common.ui.member.OrderHistoryActivity;
import com.brivetor.liyuanhang_ott.act.OrderHistoryActivity_OTT;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import channel.ChannelManager;

import server.AppServer;

import host.ServerTest;

/** Orders: the member's valid orders are listed; cancelling the monthly one reloads the list without it. On Ali TV the renewal's cancel goes to the absent Ali SDK and is refused. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryActivityTest extends ServerTest {
    private static JsonObject order(String productCode, int status) {
        JsonObject o = new JsonObject();
        o.addProperty("proName", productCode);
        o.addProperty("payTime", String.valueOf(System.currentTimeMillis()));
        o.addProperty("price", 1500);
        o.addProperty("productCode", productCode);
        o.addProperty("status", status);
        o.addProperty("totalDay", 30);
        return o;
    }

    @Test
    public void listsValidOrdersAndCancelsTheMonthlyOne() throws Exception {
        ConfigManager.getUserBean().setMemberId("m9");
        AppServer.User member = server.user("m9");
        member.orders.add(order("VIPMON1", 1));
        member.orders.add(order("VIPYEA0", 1));
        member.orders.add(order("VIPMON1", 0));
        OrderHistoryActivity activity = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.dvg_list);
        MainActivityTest.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        MemberScreens.dialog(activity).getDialog().findViewById(R.id.dialog_negative_tv).performClick();
        MainActivityTest.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(3, member.orders.get(0).getAsJsonObject().get("status").getAsInt());
    }

    /** A paid order of the buy page lists at its price, paid today, 已生效. */
    @Test
    public void aPaidOrderShowsItsPriceDateAndStatus() throws Exception {
        ConfigManager.getUserBean().setMemberId("m21");
        JsonObject buy = new JsonObject();
        buy.addProperty("memberId", "m21");
        buy.addProperty("productCode", "ylhbad0090");
        server.pay.markPaid(server.answer("API_UBP/product/order/unified/backup", buy, "127.0.0.1").get("orderId").getAsString());
        OrderHistoryActivity activity = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.dvg_list);
        MainActivityTest.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("￥40.00", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(LocalDate.now().toString(), ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("已生效", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void aliTvsRenewalCancelIsRefusedWithoutItsSdk() throws Exception {
        ChannelManager.getInstance().setChannelName("alitv");
        ConfigManager.getUserBean().setMemberId("m19");
        MainActivityTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "loginInit".equals(i.getAction()))); // the start's login-init, whose server says no renewal
        ConfigManager.getUserBean().setContinueType(1);
        server.user("m19").orders.add(order("VIPMON1", 1));
        try {
            OrderHistoryActivity_OTT activity = Robolectric.buildActivity(OrderHistoryActivity_OTT.class).setup().get();
            View cancel = activity.findViewById(R.id.text_view_continue_type);
            MainActivityTest.waitFor(() -> cancel.getVisibility() == View.VISIBLE);
            cancel.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick();
            MainActivityTest.waitFor(() -> ShadowLog.getLogsForTag("OrderHistoryActivity_OTT").stream()
                    .anyMatch(l -> l.msg.startsWith("cancelFailed")));
            assertEquals(1, ConfigManager.getUserBean().getContinueType());
            assertEquals(1, server.user("m19").orders.get(0).getAsJsonObject().get("status").getAsInt());
        } finally {
            ChannelManager.getInstance().setChannelName("demochannel");
            ConfigManager.getUserBean().clean();
        }
    }
}
