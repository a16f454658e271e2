package com.brivetor.liyuanhang_ott.helper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.lib_common.ui.epg.AppJsBridgeDelegate;
import com.brivetor.lib_member.act.MBaseActivity;
import com.brivetor.lib_member.act.WebviewActivity;
import com.brivetor.lib_member.delegate.MemberDelegate2;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.SandboxClassLoader;

import java.lang.reflect.Field;
import java.math.BigDecimal;

import app.channel.ChannelUtils;
import server.AppServer;

/** The buy as the program joins it: a server order, handed by the member page's pay(order) to the channel's pay. */
final class PayFlow {
    static AppServer server;

    /** The parameterised runner runs class rules outside the sandbox as well: only the sandbox's server is wanted. */
    static void up(Class<?> test) throws Exception {
        if (test.getClassLoader() instanceof SandboxClassLoader) server = MainActivityTest.startServer();
    }

    static void down() throws Exception {
        if (server != null) server.stop();
        prefix("");
    }

    static void prefix(String prefix) throws Exception {
        Field f = ChannelUtils.class.getDeclaredField("prefix");
        f.setAccessible(true);
        f.set(null, prefix);
    }

    static JsonObject serverOrder() {
        JsonObject req = new JsonObject();
        req.addProperty("memberId", ConfigManager.getUserBean().getMemberId());
        req.addProperty("userId", ConfigManager.getUserBean().getUserId());
        req.addProperty("project", ConfigManager.getProjectBean().getProject());
        req.addProperty("productCode", "ylhbad0030");
        return server.answer("API_UBP/product/order/unified/backup", req, "127.0.0.1");
    }

    /**
     * The channel's pay is picked as App does; the page pays the order, its fields filled in: %1$s order id,
     * %2$s product name, %3$s price in fen, %4$s the order id the QR screens poll.
     */
    static WebviewActivity payFromMemberPage(String channel, String order, JsonObject made) throws Exception {
        prefix(channel);
        MemberDelegate2.getInstance().setThirdPay(ThirdPayDelegate.getThirdPay(null));
        MemberDelegate2.getInstance().init(RuntimeEnvironment.getApplication());
        String json = fill(order, made);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra(MBaseActivity.EXTRA_URL, "http://127.0.0.1:1/web/pay.html")
                .putExtra(MBaseActivity.EXTRA_PAGE_TYPE, MBaseActivity.PAGE_TYPE_ORDER);
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        WebView webView = (WebView) ((FrameLayout) page.findViewById(com.brivetor.lib_common.R.id.frame_layout)).getChildAt(0);
        ((AppJsBridgeDelegate) shadowOf(webView).getJavascriptInterface("AndroidAppWeb")).pay(json);
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** The order's JSON with the server order's fields filled in (see payFromMemberPage). */
    static String fill(String order, JsonObject made) {
        String fen = new BigDecimal(made.get("productPrice").getAsString()).movePointRight(2).toPlainString();
        return JsonParser.parseString(String.format(order, made.get("orderId").getAsString(),
                made.get("productName").getAsString(), fen, made.get("drOrderId").getAsString())).toString();
    }

    static boolean payBroadcastSent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i -> i.getBooleanExtra("data", false)
                && ("pay".equals(i.getAction()) || "payAction".equals(i.getAction())));
    }
}
