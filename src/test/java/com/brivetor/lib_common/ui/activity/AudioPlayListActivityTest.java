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
import android.view.KeyEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.lib_audio_player.manager.AudioPlayManager;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.fragment.player.VideoPlayFragmentTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import host.ServerTest;

/**
 * The audio list plays its first track, pauses, resumes and moves on; a track that is not free asks to buy, at its
 * end and on next or previous, but a VIP member plays it; one repeat replays; the seek keys move the progress shown; previous and random pick their tracks; the list pages.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayListActivityTest extends ServerTest {
    private AudioPlayManager manager;
    private AudioPlayListActivity activity;
    private ActivityController<AudioPlayListActivity> controller;



    /** A009: track 1 is free, track 2 is not. */
    @Before
    public void openList() throws Exception {
        VideoPlayFragmentTest.knowMedia(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioPlayListActivity.class)
                .putExtra("key_list_code", "A009");
        controller = Robolectric.buildActivity(AudioPlayListActivity.class, intent).setup();
        activity = controller.get();
        manager = AudioPlayManager.Companion.getInstance();
        MainActivityTest.waitFor(() -> manager.isPlaying() && manager.getCurrentIndex() == 0);
    }

    @After
    public void release() {
        if (manager != null) manager.destroy();
        album().addProperty("freeFlag", 0);
    }

    private static JsonObject album() {
        for (JsonElement a : server.content.getAsJsonArray("albums")) {
            if ("A009".equals(a.getAsJsonObject().get("code").getAsString())) return a.getAsJsonObject();
        }
        return null;
    }

    /** Reopens the list with every track free (the list's freeFlag 1). */
    private void reopenFree() throws Exception {
        album().addProperty("freeFlag", 1);
        controller.pause().stop().destroy();
        openList();
    }

    @Test
    public void playsPausesAndMovesOn() throws Exception {
        reopenFree();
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

    /** Next, previous and random next to a track that is not free ask to buy and stay on the track. */
    @Test
    public void nextAndPreviousDoNotPlayATrackThatIsNotFree() throws Exception {
        clickAsksToBuy(R.id.iv_next);
        clickAsksToBuy(R.id.iv_previous);
        activity.findViewById(R.id.iv_mode).performClick();
        activity.findViewById(R.id.iv_mode).performClick();
        clickAsksToBuy(R.id.iv_next);
        assertTrue(manager.isPlaying() && manager.getCurrentIndex() == 0);
    }

    /** A VIP member plays tracks that are not free: on a row's click, on next and at a track's end. */
    @Test
    public void aVipPlaysTracksThatAreNotFree() throws Exception {
        ConfigManager.getUserBean().setMemberId("m-vip");
        ConfigManager.getUserBean().setAuth(1);
        try {
            RecyclerView list = activity.findViewById(R.id.rv_audio_list);
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            MainActivityTest.waitFor(() -> manager.isPlaying() && manager.getCurrentIndex() == 1);
            activity.findViewById(R.id.iv_next).performClick();
            MainActivityTest.waitFor(() -> manager.isPlaying() && manager.getCurrentIndex() == 2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(370));
            MainActivityTest.waitFor(() -> manager.isPlaying() && manager.getCurrentIndex() == 3);
        } finally {
            ConfigManager.getUserBean().clean();
        }
    }

    private void clickAsksToBuy(int button) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        activity.findViewById(button).performClick();
        MainActivityTest.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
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

    /** Right on the progress bar seeks 5 s on and resumes a paused track; the bar and time show the new place. */
    @Test
    public void seekKeysMoveTheProgressShown() throws Exception {
        SeekBar bar = activity.findViewById(R.id.seekbar_progress);
        MainActivityTest.waitFor(() -> bar.getMax() == 320);
        manager.pause();
        int before = bar.getProgress();
        assertTrue(bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)));
        assertTrue(manager.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(bar.getProgress() >= before + 5);
        assertTrue(((TextView) activity.findViewById(R.id.tv_residue_time)).getText().toString().endsWith(" / 05:20"));
    }

    /** Previous from the first track goes round to the last, and the screen names it. */
    @Test
    public void previousGoesRoundToTheLast() throws Exception {
        reopenFree();
        activity.findViewById(R.id.iv_previous).performClick();
        MainActivityTest.waitFor(() -> manager.isPlaying() && manager.getCurrentIndex() == 3);
        assertEquals("两只老虎 第4集", ((TextView) activity.findViewById(R.id.tv_playing_title)).getText().toString());
    }

    /** The mode button's third mode is random: next plays another track of the list. */
    @Test
    public void randomNextPlaysAnotherTrackOfTheList() throws Exception {
        reopenFree();
        activity.findViewById(R.id.iv_mode).performClick();
        activity.findViewById(R.id.iv_mode).performClick();
        assertEquals(2, manager.getPlayMode());
        activity.findViewById(R.id.iv_next).performClick();
        MainActivityTest.waitFor(() -> manager.isPlaying() && manager.getCurrentIndex() > 0 && manager.getCurrentIndex() < 4);
    }

    /** With more tracks than a page, load more appends the next page and the manager can play its tracks. */
    @Test
    public void loadMoreAppendsTheNextPage() throws Exception {
        JsonArray episodes = album().getAsJsonArray("episodes");
        try {
            for (int i = 0; i < 20; i++) {
                JsonObject e = episodes.get(0).getAsJsonObject().deepCopy();
                e.addProperty("code", "A009X" + i);
                episodes.add(e);
            }
            controller.pause().stop().destroy();
            openList();
            RecyclerView list = activity.findViewById(R.id.rv_audio_list);
            assertEquals(20, list.getAdapter().getItemCount());
            assertTrue(((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore());
            MainActivityTest.waitFor(() -> list.getAdapter().getItemCount() == 24);
            manager.playAt(23);
            MainActivityTest.waitFor(() -> manager.isPlaying() && manager.getCurrentIndex() == 23);
        } finally {
            while (episodes.size() > 4) episodes.remove(4);
        }
    }
}
