package com.brivetor.lib_common.ui.fragment.player;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.ui.activity.VideoActivity;
import com.brivetor.lib_common.utils.UserIdUtil;

import java.net.URI;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.keys.ExtraKeys;
import app.keys.ResourceTypes;
import server.AppServer;

/** An album's episode plays in VideoActivity through the host's media player, and next plays the next one. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayFragmentTest {
    private static AppServer server;

    /** The replacement server where the app's hosts point (read once per process: a later class reuses the port). */
    public static AppServer startServer() throws Exception {
        String earlier = System.getProperty("app.server");
        AppServer s = AppServer.start(earlier == null ? 0 : URI.create(earlier).getPort());
        System.setProperty("app.server", s.url());
        return s;
    }

    /** The host's media framework knows each media URL's duration (reset after every test). */
    public static void knowMedia(AppServer s) {
        for (Map.Entry<String, Integer> m : s.mediaDurations().entrySet()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(m.getKey()), new ShadowMediaPlayer.MediaInfo(m.getValue(), 0));
        }
    }

    /** Lets the main looper and the network run until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @BeforeClass
    public static void serverUp() throws Exception {
        server = startServer();
    }

    @AfterClass
    public static void serverDown() {
        server.stop();
    }

    private static boolean playing(VideoPlayFragment f, String code) {
        return f.playPrepared && f.currentRes != null && code.equals(f.currentRes.getCode()) && f.playerService.isPlaying();
    }

    @Test
    public void episodePlaysAndNextGoesOn() throws Exception {
        knowMedia(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra(ExtraKeys.TYPE, ResourceTypes.TYPE_RES_MENU).putExtra(ExtraKeys.VALUE, "A001").putExtra(ExtraKeys.POSITION, 0);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        VideoPlayFragment f = (VideoPlayFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // the host creates the surface
        SurfaceView surface = (SurfaceView) ((ViewGroup) f.getView()).getChildAt(0);
        SurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(holder);

        waitFor(() -> playing(f, "A001E01"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        long position = f.playerService.getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(f.playerService.getCurrentPosition() > position);
        waitFor(() -> server.user(UserIdUtil.getCurrentId()).history.toString().contains("A001E01"));

        f.playAdjacentMedia(2);
        waitFor(() -> playing(f, "A001E02"));
    }
}
