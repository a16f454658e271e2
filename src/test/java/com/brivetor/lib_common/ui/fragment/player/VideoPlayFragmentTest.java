package com.brivetor.lib_common.ui.fragment.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.brivetor.lib_common.ui.activity.MainActivityTest.startServer;
import static com.brivetor.lib_common.ui.activity.MainActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.ui.activity.VideoActivity;
import com.brivetor.lib_common.utils.UserIdUtil;

import java.time.Duration;
import java.util.Map;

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

    /** The host's media framework knows each media URL's duration (reset after every test). */
    public static void knowMedia(AppServer s) {
        for (Map.Entry<String, Integer> m : s.mediaDurations().entrySet()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(m.getKey()), new ShadowMediaPlayer.MediaInfo(m.getValue(), 0));
        }
    }

    @BeforeClass
    public static void serverUp() throws Exception {
        server = startServer();
    }

    @AfterClass
    public static void serverDown() {
        server.stop();
    }

    public static boolean playing(VideoPlayFragment f, String code) {
        return f.playPrepared && f.currentRes != null && code.equals(f.currentRes.getCode()) && f.playerService.isPlaying();
    }

    /** Opens VideoActivity on an album's episode. */
    private static VideoPlayFragment open(String album, int episode) {
        knowMedia(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra(ExtraKeys.TYPE, ResourceTypes.TYPE_RES_MENU).putExtra(ExtraKeys.VALUE, album).putExtra(ExtraKeys.POSITION, episode);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        return surfaceUp((VideoPlayFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment));
    }

    /** The host creates the player's surface. */
    public static VideoPlayFragment surfaceUp(VideoPlayFragment f) {
        SurfaceView surface = (SurfaceView) ((ViewGroup) f.getView()).getChildAt(0);
        SurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(holder);
        return f;
    }

    @Test
    public void episodePlaysAndNextGoesOn() throws Exception {
        VideoPlayFragment f = open("A001", 0);
        waitFor(() -> playing(f, "A001E01"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        long position = f.playerService.getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(f.playerService.getCurrentPosition() > position);
        waitFor(() -> server.user(UserIdUtil.getCurrentId()).history.toString().contains("A001E01"));

        f.playAdjacentMedia(2);
        waitFor(() -> playing(f, "A001E02"));
    }

    @Test
    public void recommendTabPlaysTheRecommended() throws Exception {
        VideoPlayFragment f = open("A002", 0);
        waitFor(() -> playing(f, "A002E01"));
        f.getView().findViewById(R.id.btn_recommend).performClick();
        waitFor(() -> playing(f, "A001E01") && ResourceTypes.TYPE_RECOMMEND.equals(f.playListManager.getType()));
    }

    /** An episode that is not free stops after the preview time and asks a user who is no member to buy. */
    @Test
    public void unpaidEpisodeStopsAfterPreview() throws Exception {
        VideoPlayFragment f = open("A001", 1);
        waitFor(() -> playing(f, "A001E02"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VideoPlayFragment.PREVIEW_MS + 2000));
        assertFalse(f.playerService.isPlaying());
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }
}
