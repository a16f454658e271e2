package com.brivetor.liyuanhang_ott.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.bean.ProjectBean;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.activity.AlbumDetailsActivityTest;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.lib_common.ui.epg.AppJsBridgeDelegate;
import com.brivetor.lib_member.act.WebviewActivity;
import com.brivetor.lib_member.delegate.MemberDelegate;
import com.brivetor.lib_member.delegate.MemberDelegate2;
import com.brivetor.liyuanhang_ott.R;
import com.brivetor.liyuanhang_ott.helper.PayWithBesTv;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import host.ServerTest;

/** bestv: the QR screen of an order that the member buy page made. */
@RunWith(RobolectricTestRunner.class)
public class BesTvPayActivityTest extends ServerTest {

    /** The member logs in on a bestv build; the member buy page (opened with the member's id) orders a month: its QR screen shows 15.0元. */
    @Test
    public void aMonthOrderedOnTheMemberBuyPageShowsItsPriceInYuan() throws Exception {
        Field channel = ProjectBean.class.getDeclaredField("channel");
        channel.setAccessible(true);
        channel.set(ConfigManager.getProjectBean(), "bestv");
        ConfigManager.getUserBean().setMemberId("m-bestv");
        MemberDelegate2.getInstance().setThirdPay(new PayWithBesTv());
        try {
            long logins = AlbumDetailsActivityTest.loginInits();
            AppCommon.getInstance().sendLoginBroadcast();
            MainActivityTest.waitFor(() -> AlbumDetailsActivityTest.loginInits() > logins);
            // the buy page orders the month with the parameters of its address
            Activity home = Robolectric.buildActivity(Activity.class).setup().get();
            MemberDelegate.openBuyWebForProject(home, 0, "");
            Intent buyPage = shadowOf(home).getNextStartedActivity();
            Uri address = Uri.parse(buyPage.getStringExtra("KEY_4_URL"));
            JsonObject req = new JsonObject();
            address.getQueryParameterNames().forEach(k -> req.addProperty(k, address.getQueryParameter(k)));
            req.addProperty("productCode", "ylhbad0030");
            JsonObject order = server.answer("API_UBP/product/order/unified/backup", req, "127.0.0.1");
            // and hands the order to the app's pay
            WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, buyPage).setup().get();
            WebView web = (WebView) ((FrameLayout) page.findViewById(com.brivetor.lib_common.R.id.frame_layout)).getChildAt(0);
            ((AppJsBridgeDelegate) shadowOf(web).getJavascriptInterface("AndroidAppWeb")).pay(order.toString());
            ActivityController<BesTvPayActivity> qr = Robolectric.buildActivity(BesTvPayActivity.class, shadowOf(page).getNextStartedActivity()).setup();
            assertEquals("支付金额：15.0元", ((TextView) qr.get().findViewById(R.id.tv_price)).getText().toString());
            qr.pause().stop().destroy();
        } finally {
            channel.set(ConfigManager.getProjectBean(), "");
            ConfigManager.getUserBean().clean();
            MemberDelegate2.getInstance().setThirdPay(null);
        }
    }
}
