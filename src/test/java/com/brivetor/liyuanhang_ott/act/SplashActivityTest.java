package com.brivetor.liyuanhang_ott.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.activity.AlbumDetailsActivity;
import com.brivetor.lib_common.ui.activity.BaseSplashActivity;
import com.brivetor.lib_common.ui.activity.MainActivity;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.liyuanhang_ott.R;
import com.brivetor.utils.BroadcastConstants;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prisazo.core.utils.KeyValueStore;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.auth.SdkManager;
import app.channel.Storage;
import channel.ChannelManager;

import host.ExitTrap;
import host.ServerTest;

/** The launcher: the protocol panel on a first start, the popup ad, the init page, a deep link, and the way to home. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends ServerTest {
    /** A first start in a fresh process: nothing agreed yet, home not launched. */
    @Before
    public void firstStart() throws Exception {
        for (String name : new String[]{"mHomeLaunched", "mShowProtocol"}) {
            Field f = BaseSplashActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, name.equals("mShowProtocol"));
        }
        Storage.remove("is_agree_user_protocol");
    }

    private static SplashActivity start(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    /** Lets the network and the main looper's due work run, without the clock moving (at most 5 s). */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The next activity that the app started, once it is one of the given class. */
    private static Intent started(Class<?> cls) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next != null && cls.getName().equals(next.getComponent().getClassName()) ? next : null;
    }

    private SplashActivity launch() throws Exception {
        SplashActivity splash = start(new Intent());
        View protocol = splash.findViewById(R.id.ll_protocol);
        MainActivityTest.waitFor(() -> protocol.getVisibility() == View.VISIBLE);
        return splash;
    }

    /** The app's start registers its payAction receiver as not exported, which Android 14 requires of it. */
    @Test
    public void theStartRegistersThePayActionReceiverNotExported() {
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream().anyMatch(r ->
                r.intentFilter.hasAction(BroadcastConstants.payAction) && (r.flags & Context.RECEIVER_NOT_EXPORTED) != 0));
    }

    @Test
    public void agreeOpensHome() throws Exception {
        SplashActivity splash = launch();
        splash.findViewById(R.id.tv_agree).performClick();
        MainActivityTest.waitFor(() -> started(MainActivity.class) != null);
        assertTrue(KeyValueStore.getBoolean("is_agree_user_protocol", false));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void exitLeavesTheApp() throws Exception {
        SplashActivity splash = launch();
        SecurityException exit = ExitTrap.exitOf(() -> splash.findViewById(R.id.tv_exit).performClick());
        assertEquals("exit 0", exit.getMessage());
        assertTrue(splash.isFinishing());
        assertFalse(KeyValueStore.getBoolean("is_agree_user_protocol", false));
    }

    /** Once agreed, the popup ad of position 1 shows; DPAD_RIGHT skips it before its countdown ends. */
    @Test
    public void rightSkipsThePopupAdToHome() throws Exception {
        KeyValueStore.putBoolean("is_agree_user_protocol", true);
        SplashActivity splash = start(new Intent());
        runUntil(() -> splash.findViewById(R.id.iv_ad).getVisibility() == View.VISIBLE);
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        runUntil(() -> started(MainActivity.class) != null);
    }

    /** Once the skip has opened home, the ad's countdown and the splash's wait running out open it no second time. */
    @Test
    public void homeOpensOnceThoughTheWaitsRunOutAfterASkip() throws Exception {
        KeyValueStore.putBoolean("is_agree_user_protocol", true);
        SplashActivity splash = start(new Intent());
        runUntil(() -> splash.findViewById(R.id.iv_ad).getVisibility() == View.VISIBLE);
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        runUntil(() -> started(MainActivity.class) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        int homes = 0;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            homes += MainActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, homes);
    }

    /** A failed sync login is retried after 3 s; a splash closed before then neither signs in again nor opens home. */
    @Test
    public void aSyncLoginRetryEndsWithTheSplash() throws Exception {
        KeyValueStore.putBoolean("is_agree_user_protocol", true);
        String channel = ChannelManager.getInstance().getChannelName();
        ChannelManager.getInstance().setChannelName("bestv");
        SdkManager.appContext = null; // the sign-in SDK is not set up, so its sync login fails
        SdkManager.initResult = null;
        try {
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)).setup();
            runUntil(() -> splash.get().findViewById(R.id.iv_ad).getVisibility() == View.VISIBLE);
            splash.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
            runUntil(() -> SdkManager.initResult != null);
            splash.destroy();
            SdkManager.initResult = null;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertNull(SdkManager.initResult);
            assertNull(started(MainActivity.class));
        } finally {
            ChannelManager.getInstance().setChannelName(channel);
        }
    }

    @Test
    public void clickOnThePopupAdOpensIt() throws Exception {
        KeyValueStore.putBoolean("is_agree_user_protocol", true);
        SplashActivity splash = start(new Intent());
        View ad = splash.findViewById(R.id.iv_ad);
        runUntil(() -> ad.getVisibility() == View.VISIBLE);
        ad.performClick();
        runUntil(() -> started(AlbumDetailsActivity.class) != null);
        assertEquals(popupOf(1).get("eleValue").getAsString(), started(AlbumDetailsActivity.class).getStringExtra("key_album_code"));
    }

    /** An ad of rule 1 shows once a day: the next start that day goes to home without it. */
    @Test
    public void aOnceADayAdShowsOnlyOnce() throws Exception {
        KeyValueStore.putBoolean("is_agree_user_protocol", true);
        popupOf(1).addProperty("rule", 1);
        try {
            SplashActivity first = start(new Intent());
            runUntil(() -> first.findViewById(R.id.iv_ad).getVisibility() == View.VISIBLE);
            SplashActivity again = start(new Intent());
            runUntil(() -> started(MainActivity.class) != null);
            assertTrue(again.findViewById(R.id.iv_ad).getVisibility() != View.VISIBLE);
        } finally {
            popupOf(1).addProperty("rule", 0);
        }
    }

    /** page/init names an element for this access id: the splash opens it. */
    @Test
    public void theInitPageElementIsOpened() throws Exception {
        KeyValueStore.putBoolean("is_agree_user_protocol", true);
        JsonObject element = new JsonObject();
        element.addProperty("eleType", "vlist");
        element.addProperty("eleValue", "A003");
        server.content.getAsJsonObject("inits").add("tv-box", element);
        try {
            start(new Intent().putExtra("accessId", "tv-box"));
            MainActivityTest.waitFor(() -> started(AlbumDetailsActivity.class) != null);
            assertEquals("A003", started(AlbumDetailsActivity.class).getStringExtra("key_album_code"));
        } finally {
            ConfigManager.getProjectBean().setAccessId("");
        }
    }

    /** A launch intent naming an album opens it at once, before any protocol. */
    @Test
    public void aDeepLinkOpensItsAlbum() throws Exception {
        SplashActivity splash = start(new Intent().putExtra("albumDetailCode", "A002"));
        assertEquals("A002", started(AlbumDetailsActivity.class).getStringExtra("key_album_code"));
        assertEquals(View.GONE, splash.findViewById(R.id.ll_protocol).getVisibility());
    }

    /** A launch type other than "order" goes on with the start, to home. */
    @Test
    public void aLaunchTypeOtherThanOrderGoesOnToHome() throws Exception {
        SplashActivity splash = start(new Intent().putExtra("type", "play"));
        MainActivityTest.waitFor(() -> splash.findViewById(R.id.ll_protocol).getVisibility() == View.VISIBLE);
        splash.findViewById(R.id.tv_agree).performClick();
        MainActivityTest.waitFor(() -> started(MainActivity.class) != null);
    }

    /** A push click starts the splash with its element; once past the splash, home opens that element. */
    @Test
    public void aPushClickIsOpenedByHome() throws Exception {
        KeyValueStore.putBoolean("is_agree_user_protocol", true);
        SplashActivity splash = start(new Intent().putExtra("eleType", "vlist").putExtra("eleValue", "A003").putExtra("resType", 3));
        runUntil(() -> splash.findViewById(R.id.iv_ad).getVisibility() == View.VISIBLE);
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        runUntil(() -> started(MainActivity.class) != null);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(MainActivity.class, home).setup();
        assertEquals("A003", started(AlbumDetailsActivity.class).getStringExtra("key_album_code"));
    }

    /** A start while home runs (a push click's, say) goes straight to home with the click's element. */
    @Test
    public void aHotStartGoesStraightHome() throws Exception {
        Field launched = BaseSplashActivity.class.getDeclaredField("mHomeLaunched");
        launched.setAccessible(true);
        launched.set(null, true);
        SplashActivity splash = start(new Intent().putExtra("eleValue", "A003"));
        assertTrue(splash.isFinishing());
        assertEquals("A003", started(MainActivity.class).getStringExtra("eleValue"));
    }

    /** A second launcher start on top of the app's running task closes itself. */
    @Test
    public void aLauncherStartOverTheRunningTaskCloses() {
        ActivityController<SplashActivity> second = Robolectric.buildActivity(SplashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        shadowOf(second.get()).setIsTaskRoot(false);
        assertTrue(second.setup().get().isFinishing());
    }

    private static JsonObject popupOf(int position) {
        for (JsonElement e : server.content.getAsJsonArray("popups")) {
            if (e.getAsJsonObject().get("position").getAsInt() == position) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no popup at " + position);
    }
}
