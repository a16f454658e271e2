package com.brivetor.lib_member.screens;

import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.lib_common.ui.activity.MemberBindPhoneActivity;
import com.google.gson.JsonObject;
import com.prisazo.base.websocket.StompManager;


import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import host.ServerTest;

/** Bind phone: the TV shows the bind QR and listens over STOMP; when the phone binds on the server, the page hears it and closes. */
@RunWith(RobolectricTestRunner.class)
public class MemberBindPhoneActivityTest extends ServerTest {
    @Test
    public void thePhonesBindReachesTheTv() throws Exception {
        ConfigManager.getUserBean().setMemberId("m16");
        ConfigManager.getUserBean().setUid("716");
        MemberBindPhoneActivity activity = Robolectric.buildActivity(MemberBindPhoneActivity.class).setup().get();
        MainActivityTest.waitFor(() -> !ConfigManager.getUserBean().getDevUid().isEmpty());

        JsonObject bind = new JsonObject();
        bind.addProperty("uid", "716");
        bind.addProperty("devUid", ConfigManager.getUserBean().getDevUid());
        bind.addProperty("wxUnionId", "wx-716");
        MainActivityTest.waitFor(() -> server.answer("API_UBP/user/union/bind", bind, "127.0.0.1") != null
                && activity.isFinishing() && "绑定成功".equals(MemberScreens.toast()));
    }

    /** Leaving the page (or turning the screen, which makes it anew) ends its STOMP subscription. */
    @Test
    public void leavingThePageEndsItsSubscription() throws Exception {
        ConfigManager.getUserBean().setMemberId("m16");
        ConfigManager.getUserBean().setUid("716");
        ActivityController<MemberBindPhoneActivity> page = Robolectric.buildActivity(MemberBindPhoneActivity.class).setup();
        MainActivityTest.waitFor(() -> StompManager.getInstance().isConnected());
        page.pause().stop().destroy();
        assertFalse(StompManager.getInstance().isConnected());
    }
}
