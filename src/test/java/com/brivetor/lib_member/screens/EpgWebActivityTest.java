package com.brivetor.lib_member.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.activity.TestEnterActivity;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.lib_common.ui.epg.AppJsBridgeDelegate;
import com.brivetor.lib_common.ui.epg.EPGWebviewActivity;
import com.brivetor.lib_common.ui.epg.EpgWebActivity;
import com.brivetor.lib_common.ui.member.FeedBackActivity;
import com.brivetor.lib_member.act.MBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import host.ServerTest;

/** The web page host: it loads the page with the user's parameters; the page's bridge answers the member, opens elements and adds VIP days on the server. */
@RunWith(RobolectricTestRunner.class)
public class EpgWebActivityTest extends ServerTest {
    @Test
    public void loadsThePageAndAnswersItsBridge() throws Exception {
        ConfigManager.getUserBean().setMemberId("m17");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String page = server.url() + "web/treaty.html";
        EpgWebActivity.startEpg(host, page);
        ActivityController<EpgWebActivity> screen = Robolectric.buildActivity(EpgWebActivity.class, shadowOf(host).getNextStartedActivity());
        EpgWebActivity web = screen.create().start().visible().get(); // before onResume calls the page's notifyVip
        WebView view = web.getWebView();
        MainActivityTest.waitFor(() -> String.valueOf(shadowOf(view).getLastLoadedUrl()).startsWith(page + "?&Android=true&UserID="));
        screen.resume();

        AppJsBridgeDelegate bridge = (AppJsBridgeDelegate) shadowOf(view).getJavascriptInterface("dr_android");
        assertEquals("m17", bridge.isLogin());
        bridge.openElementVo("Android", "feedback", 3, 0, "", "", "", 0);
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), next.getComponent().getClassName());
        bridge.goAddVipDate(7);
        MainActivityTest.waitFor(() -> server.user("m17").orders.size() == 1);
        bridge.getHttpClient(server.url() + "city/ip/get");
        MainActivityTest.waitFor(() -> String.valueOf(shadowOf(view).getLastLoadedUrl()).startsWith("javascript:onHttpClientSuccess('127.0.0.1')"));
    }

    /** Fourteen menu keys open the test entry once (twenty keys are one sequence), whose pay button opens the member order page. */
    @Test
    public void menuKeysOpenTheTestEntryWhosePayButtonActs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpgWebActivity.class).putExtra("KEY_HOST", server.url() + "web/index.html");
        EpgWebActivity web = Robolectric.buildActivity(EpgWebActivity.class, intent).setup().get();
        for (int i = 0; i < 20; i++) {
            web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        }
        Intent entry = shadowOf(web).getNextStartedActivity();
        assertEquals(TestEnterActivity.class.getName(), entry.getComponent().getClassName());
        assertNull(shadowOf(web).getNextStartedActivity());
        TestEnterActivity test = Robolectric.buildActivity(TestEnterActivity.class, entry).setup().get();
        test.findViewById(R.id.btn_payP).performClick();
        Intent order = shadowOf(test).getNextStartedActivity();
        assertEquals(MBaseActivity.PAGE_TYPE_ORDER, order.getIntExtra(MBaseActivity.EXTRA_PAGE_TYPE, 0));
    }

    /** EPGWebviewActivity.start opens that page with the url it was given, its receiver flagged as Android 14 asks. */
    @Test
    public void epgWebviewStartShowsItsPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String page = server.url() + "web/treaty.html";
        EPGWebviewActivity.start(host, page, false);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(EPGWebviewActivity.class.getName(), next.getComponent().getClassName());
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        EPGWebviewActivity web;
        try {
            web = Robolectric.buildActivity(EPGWebviewActivity.class, next).setup().get();
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
        WebView view = (WebView) ((ViewGroup) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
    }
}
