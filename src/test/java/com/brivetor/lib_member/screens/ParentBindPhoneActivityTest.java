package com.brivetor.lib_member.screens;

import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.lib_common.ui.activity.ParentBindPhoneActivity;
import com.google.gson.JsonObject;

import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.ServerTest;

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
}
