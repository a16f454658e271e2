package com.brivetor.lib_member.screens;

import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.lib_common.ui.activity.ParentBindPhoneActivity;
import com.google.gson.JsonObject;
import com.prisazo.base.websocket.StompManager;

import android.content.Intent;


import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;

import host.ServerTest;
import okhttp3.WebSocket;

/** Parent's bind page: opened to bind a phone, it hears the phone's bind over STOMP and closes. */
@RunWith(RobolectricTestRunner.class)
public class ParentBindPhoneActivityTest extends ServerTest {
    @Test
    public void thePhonesBindClosesThePage() throws Exception {
        ConfigManager.getUserBean().setMemberId("m19");
        ConfigManager.getUserBean().setUid("719");
        ConfigManager.getUserBean().setDevUid("D719");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParentBindPhoneActivity.class)
                .putExtra(ParentBindPhoneActivity.EXTRA_BIND_TYPE, ParentBindPhoneActivity.WX_BIND_PHONE);
        ParentBindPhoneActivity activity = Robolectric.buildActivity(ParentBindPhoneActivity.class, intent).setup().get();

        JsonObject bind = new JsonObject();
        bind.addProperty("uid", "719");
        bind.addProperty("devUid", "D719");
        bind.addProperty("phone", "13800000719");
        // The phone binds again until the page has heard it (it may not listen yet), and not once more after it closed.
        MainActivityTest.waitFor(() -> activity.isFinishing() || server.answer("API_UBP/user/union/bind", bind, "127.0.0.1") == null);
    }

    /** The connection drops while the page waits; when it is made again, the page still hears the phone's bind. */
    @Test
    public void thePhonesBindClosesThePageAfterTheConnectionIsMadeAgain() throws Exception {
        ConfigManager.getUserBean().setMemberId("m20");
        ConfigManager.getUserBean().setUid("720");
        ConfigManager.getUserBean().setDevUid("D720");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParentBindPhoneActivity.class)
                .putExtra(ParentBindPhoneActivity.EXTRA_BIND_TYPE, ParentBindPhoneActivity.WX_BIND_PHONE);
        ParentBindPhoneActivity activity = Robolectric.buildActivity(ParentBindPhoneActivity.class, intent).setup().get();
        StompManager stomp = StompManager.getInstance();
        MainActivityTest.waitFor(stomp::isConnected);

        WebSocket socket = ReflectionHelpers.getField(ReflectionHelpers.getField(stomp, "client"), "socket");
        socket.cancel();
        MainActivityTest.waitFor(() -> !stomp.isConnected());
        stomp.connect();
        MainActivityTest.waitFor(stomp::isConnected);

        JsonObject bind = new JsonObject();
        bind.addProperty("uid", "720");
        bind.addProperty("devUid", "D720");
        bind.addProperty("phone", "13800000720");
        MainActivityTest.waitFor(() -> activity.isFinishing() || server.answer("API_UBP/user/union/bind", bind, "127.0.0.1") == null);
    }

    /** Leaving the page (or turning the screen, which makes it anew) ends its STOMP subscription. */
    @Test
    public void leavingThePageEndsItsSubscription() throws Exception {
        ConfigManager.getUserBean().setUid("719");
        ConfigManager.getUserBean().setDevUid("D719");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParentBindPhoneActivity.class)
                .putExtra(ParentBindPhoneActivity.EXTRA_BIND_TYPE, ParentBindPhoneActivity.WX_BIND_PHONE);
        ActivityController<ParentBindPhoneActivity> page = Robolectric.buildActivity(ParentBindPhoneActivity.class, intent).setup();
        MainActivityTest.waitFor(() -> StompManager.getInstance().isConnected());
        page.pause().stop().destroy();
        assertFalse(StompManager.getInstance().isConnected());
    }
}
