package com.brivetor.lib_common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.brivetor.lib_audio_player.manager.AudioPlayManager;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.ui.fragment.player.VideoPlayFragmentTest;

import java.time.Duration;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** The audio list plays its first track, pauses, resumes and moves on; a track that is not free asks to buy; one repeat replays. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayListActivityTest {
    private static AppServer server;
    private AudioPlayManager manager;
    private AudioPlayListActivity activity;

    @BeforeClass
    public static void serverUp() throws Exception {
        server = MainActivityTest.startServer();
    }

    @AfterClass
    public static void serverDown() {
        server.stop();
    }

    /** A009: track 1 is free, track 2 is not. */
    @Before
    public void openList() throws Exception {
        VideoPlayFragmentTest.knowMedia(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioPlayListActivity.class)
                .putExtra("key_list_code", "A009");
        activity = Robolectric.buildActivity(AudioPlayListActivity.class, intent).setup().get();
        manager = AudioPlayManager.Companion.getInstance();
        MainActivityTest.waitFor(() -> manager.isPlaying() && manager.getCurrentIndex() == 0);
    }

    @After
    public void release() {
        if (manager != null) manager.destroy();
    }

    @Test
    public void playsPausesAndMovesOn() throws Exception {
        manager.togglePlayPause();
        assertFalse(manager.isPlaying());
        manager.togglePlayPause();
        assertTrue(manager.isPlaying());
        manager.playNext();
        MainActivityTest.waitFor(() -> manager.isPlaying() && manager.getCurrentIndex() == 1);
    }

    @Test
    public void aTrackThatIsNotFreeAsksToBuy() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(0, manager.getCurrentIndex());
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }

    /** The mode button's one repeat plays the track again at its end instead of moving on. */
    @Test
    public void oneRepeatPlaysTheTrackAgain() {
        activity.findViewById(R.id.iv_mode).performClick();
        assertEquals(1, manager.getPlayMode());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertTrue(manager.isPlaying() && manager.getCurrentIndex() == 0);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
