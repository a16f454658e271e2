package com.brivetor.lib_member.screens;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.lib_common.ui.member.OrderHistoryActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

import host.ServerTest;

/** Orders: the member's valid orders are listed; cancelling the monthly one reloads the list without it. */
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
}
