package com.brivetor.liyuanhang_ott.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivetor.lib_common.ui.activity.AlbumDetailsActivity;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.member.FeedBackActivity;
import com.brivetor.lib_letv.act.LetvPayActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.ServerTest;

/** The vendor's launcher: its launch intent names an album, which it opens before it leaves. */
@RunWith(RobolectricTestRunner.class)
public class LetvSplashActivityTest extends ServerTest {
    @Test
    public void theLaunchAlbumIsOpened() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LetvSplashActivity.class).putExtra("albumDetailCode", "A004");
        LetvSplashActivity splash = Robolectric.buildActivity(LetvSplashActivity.class, intent).setup().get();
        MainActivityTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        assertEquals(AlbumDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("A004", next.getStringExtra("key_album_code"));
    }

    private static LetvSplashActivity start(Intent intent) {
        return Robolectric.buildActivity(LetvSplashActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), LetvSplashActivity.class)).setup().get();
    }

    private static Intent next(Class<?> cls) throws Exception {
        MainActivityTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A page code opens that page of the app, and the splash leaves. */
    @Test
    public void theLaunchPageIsOpened() throws Exception {
        LetvSplashActivity splash = start(new Intent().putExtra("pageCode", "feedback"));
        next(FeedBackActivity.class);
        assertTrue(splash.isFinishing());
    }

    /** An access id asks page/init for its element, which the splash opens. */
    @Test
    public void theAccessIdsInitElementIsOpened() throws Exception {
        JsonObject element = new JsonObject();
        element.addProperty("eleType", "vlist");
        element.addProperty("eleValue", "A005");
        server.content.getAsJsonObject("inits").add("letv-box", element);
        try {
            LetvSplashActivity splash = start(new Intent().putExtra("accessId", "letv-box"));
            assertEquals("A005", next(AlbumDetailsActivity.class).getStringExtra("key_album_code"));
            assertTrue(splash.isFinishing());
        } finally {
            ConfigManager.getProjectBean().setAccessId("");
        }
    }

    /** The "order" page waits for the start's login check (its loginInit broadcast): a member goes on to pay, and the splash leaves. */
    @Test
    public void orderGoesToPayForAMember() throws Exception {
        ConfigManager.getUserBean().setMemberId("m-letv");
        System.setProperty("robolectric.validateReceiverExportFlags", "true"); // Android 14's check of receiver flags
        try {
            LetvSplashActivity splash = start(new Intent().putExtra("pageCode", "order"));
            assertEquals(5, next(LetvPayActivity.class).getIntExtra("resType", 0));
            assertTrue(splash.isFinishing());
        } finally {
            ConfigManager.getUserBean().clean();
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
    }
}
