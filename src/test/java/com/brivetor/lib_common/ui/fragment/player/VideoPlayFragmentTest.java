package com.brivetor.lib_common.ui.fragment.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.brivetor.lib_common.ui.activity.MainActivityTest.startServer;
import static com.brivetor.lib_common.ui.activity.MainActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.activity.AlbumDetailsActivity;
import com.brivetor.lib_common.ui.activity.VideoActivity;
import com.brivetor.lib_common.ui.fragment.AlbumDetailsFragment;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.lib_member.delegate.MemberDelegate2;
import com.brivetor.library_player.BasePlayFragment;
import com.brivetor.library_player.MediaUrlHandler;
import com.brivetor.library_player.media.AndroidMediaPlayer;
import com.brivetor.library_player.utils.PlayerLogManager;
import com.brivetor.liyuanhang_ott.helper.PayWithPrisaZo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.channel.Storage;
import app.keys.ExtraKeys;
import app.keys.ResourceTypes;
import host.ServerTest;
import server.AppServer;

/** An album's episode plays in VideoActivity through the host's media player, and next plays the next one. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayFragmentTest extends ServerTest {

    /** The host's media framework knows each media URL's duration (reset after every test). */
    public static void knowMedia(AppServer s) {
        for (Map.Entry<String, Integer> m : s.mediaDurations().entrySet()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(m.getKey()), new ShadowMediaPlayer.MediaInfo(m.getValue(), 0));
        }
    }



    public static boolean playing(VideoPlayFragment f, String code) {
        return f.playPrepared && f.currentRes != null && code.equals(f.currentRes.getCode()) && f.playerService.isPlaying();
    }

    /** Opens VideoActivity on an album's episode. */
    private static VideoPlayFragment open(String album, int episode) {
        return open(ResourceTypes.TYPE_RES_MENU, album, episode);
    }

    private static VideoPlayFragment open(String type, String value, int position) {
        knowMedia(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra(ExtraKeys.TYPE, type).putExtra(ExtraKeys.VALUE, value).putExtra(ExtraKeys.POSITION, position);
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

    /** The episode list under the controls plays the episode chosen in it. */
    @Test
    public void episodeListPlaysTheChosenEpisode() throws Exception {
        VideoPlayFragment f = open("A001", 0);
        waitFor(() -> playing(f, "A001E01"));
        f.showControls();
        RecyclerView list = f.getView().findViewById(R.id.rcv_play_list);
        waitFor(() -> list.getChildCount() > 2);
        list.getChildAt(2).findViewById(R.id.rl_item_recycle_resource).performClick();
        waitFor(() -> playing(f, "A001E03"));
    }

    /** The history list (a "history" plist element) plays the user's latest entry. */
    @Test
    public void historyListPlaysTheLatestEntry() throws Exception {
        JsonArray history = server.user(UserIdUtil.getCurrentId()).history;
        while (history.size() > 0) history.remove(0);
        JsonObject entry = new JsonObject();
        entry.addProperty("code", "A003E02");
        history.add(entry);
        VideoPlayFragment f = open(ResourceTypes.TYPE_HISTORY, ResourceTypes.TYPE_HISTORY, 0);
        waitFor(() -> playing(f, "A003E02"));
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

    /**
     * A member who is no VIP and bought A008 on its page plays its episode past the preview's end from the history list, a res element
     * and the album, but is stopped on A001's in the 推荐 tab; a VIP plays on.
     */
    @Test
    public void boughtSinglePayAlbumPlaysPastThePreview() throws Exception {
        ConfigManager.getUserBean().setMemberId("m-play-sp");
        try {
            assertFalse(playsPastPreview(open("A008", 1), "A008E02")); // not bought yet; the history's latest entry
            buy("A008");
            assertTrue(playsPastPreview(open(ResourceTypes.TYPE_HISTORY, ResourceTypes.TYPE_HISTORY, 0), "A008E02"));
            assertTrue(playsPastPreview(open(ResourceTypes.TYPE_RES, "A008E02", 0), "A008E02"));
            VideoPlayFragment f = open("A008", 1);
            assertTrue(playsPastPreview(f, "A008E02"));
            f.getView().findViewById(R.id.btn_recommend).performClick();
            waitFor(() -> playing(f, "A001E01"));
            f.playAdjacentMedia(2);
            assertFalse(playsPastPreview(f, "A001E02"));
            ConfigManager.getUserBean().setAuth(1);
            assertTrue(playsPastPreview(open("A001", 1), "A001E02"));
        } finally {
            ConfigManager.getUserBean().clean();
        }
    }

    /** Whether the episode plays on past the preview's end, once the player's requests (its bought-album check among them) are answered. */
    private static boolean playsPastPreview(VideoPlayFragment f, String code) throws Exception {
        waitFor(() -> playing(f, code));
        waitFor(ServerTest::requestsSettled);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VideoPlayFragment.PREVIEW_MS + 2000));
        return playing(f, code) && f.playerService.getCurrentPosition() > VideoPlayFragment.PREVIEW_MS;
    }

    /** The member buys the album on its page: the server's order for it, paid. */
    private static void buy(String album) throws Exception {
        MemberDelegate2.getInstance().setThirdPay(new PayWithPrisaZo());
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumDetailsActivity.class).putExtra("key_album_code", album);
            AlbumDetailsActivity activity = Robolectric.buildActivity(AlbumDetailsActivity.class, intent).setup().get();
            AlbumDetailsFragment page = (AlbumDetailsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
            waitFor(() -> page.getBinding().tvPrice.length() > 0);
            shadowOf(activity).clearNextStartedActivities();
            page.getBinding().rflElement.performClick();
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            String order = shadowOf(activity).getNextStartedActivity().getStringExtra("pay_order");
            server.pay.markPaid(JsonParser.parseString(order).getAsJsonObject().get("drOrderId").getAsString());
        } finally {
            MemberDelegate2.getInstance().setThirdPay(null);
        }
    }

    private static MediaPlayer mediaPlayer(VideoPlayFragment f) {
        return ((AndroidMediaPlayer) f.playerService.getMediaPlayer()).getMediaPlayer();
    }

    /** With no URL handler registered, the next episode is not resolved and the player stays open instead of crashing. */
    @Test
    public void nextWithoutUrlHandlerKeepsThePlayer() throws Exception {
        VideoPlayFragment f = open("A001", 0);
        waitFor(() -> playing(f, "A001E01"));
        MediaUrlHandler handler = BasePlayFragment.urlHandler;
        BasePlayFragment.setUrlHandler(null);
        try {
            f.playAdjacentMedia(2);
            waitFor(() -> "urlHandler is null".equals(PlayerLogManager.getInstance().getPlayerLogRecord().playMediaError));
            assertFalse(f.requireActivity().isFinishing());
        } finally {
            BasePlayFragment.setUrlHandler(handler);
        }
    }

    /** Right seeks 10 s on; previous from the first episode goes round to the last. */
    @Test
    public void seekAndPreviousMoveThePlay() throws Exception {
        VideoPlayFragment f = open("A001", 0);
        waitFor(() -> playing(f, "A001E01"));
        long position = f.playerService.getCurrentPosition();
        f.requireActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        waitFor(() -> f.playerService.getCurrentPosition() >= position + 10000);

        f.playAdjacentMedia(1);
        waitFor(() -> playing(f, "A001E04"));
    }

    /** At the episode's end its progress reaches the server and the next episode plays. */
    @Test
    public void endOfEpisodeReportsProgressAndGoesOn() throws Exception {
        VideoPlayFragment f = open("A001", 0);
        waitFor(() -> playing(f, "A001E01"));
        f.seekToPosition(315 * 1000);
        waitFor(() -> server.user(UserIdUtil.getCurrentId()).progress.getOrDefault("A001E01", 0L) >= 315);
        waitFor(() -> playing(f, "A001E02"));
    }

    @Test
    public void muteButtonSilencesThePlayer() throws Exception {
        VideoPlayFragment f = open("A001", 0);
        waitFor(() -> playing(f, "A001E01"));
        f.getView().findViewById(R.id.btn_mute_mode).performClick();
        try {
            assertEquals(0f, shadowOf(mediaPlayer(f)).getLeftVolume(), 0f);
        } finally {
            Storage.put("is_open_mute_model", false);
        }
    }

    /** An IO error switches to the other player model, which plays again. */
    @Test
    public void ioErrorSwitchesPlayer() throws Exception {
        VideoPlayFragment f = open("A001", 0);
        waitFor(() -> playing(f, "A001E01"));
        String model = f.playerService.playerModel;
        Object failed = f.playerService;
        shadowOf(mediaPlayer(f)).invokeErrorListener(-1004, 0);
        waitFor(() -> f.playerService != failed && f.playerService.isPlaying());
        assertFalse(model.equals(f.playerService.playerModel));
    }

    /** The guide overlay shows when the first episode starts (App marks the device a TV); the login tip, which nothing fills, does not. */
    @Test
    public void guideShowsOnTv() throws Exception {
        VideoPlayFragment f = open("A001", 0);
        waitFor(() -> playing(f, "A001E01"));
        assertTrue(f.getView().findViewById(R.id.iv_play_tips).isShown());
        assertFalse(f.getView().findViewById(R.id.ll_login_tip).isShown());
    }

    /** The default quality picks its definition's URL. */
    @Test
    public void defaultQualityPicksItsUrl() throws Exception {
        VideoPlayFragment.defaultQuality = "sd";
        try {
            String sd = server.url() + "media/A001E01-sd.mp4";
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sd), new ShadowMediaPlayer.MediaInfo(320000, 0));
            VideoPlayFragment f = open("A001", 0);
            waitFor(() -> playing(f, "A001E01") && sd.equals(f.playUrl));
        } finally {
            VideoPlayFragment.defaultQuality = "";
        }
    }

    /** Eye protection flips the stored setting and lays VideoActivity's tint over the player or clears it. */
    @Test
    public void eyeProtectTintsThePlayer() throws Exception {
        VideoPlayFragment f = open("A001", 0);
        VideoActivity activity = (VideoActivity) f.requireActivity();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ColorDrawable mask = (ColorDrawable) content.getChildAt(content.getChildCount() - 1).getBackground();
        try {
            f.getView().findViewById(R.id.btn_eyes_protect_mode).performClick();
            assertTrue(Storage.getBoolean("is_open_eyes_protect_model", false));
            assertEquals(activity.alphaColor(30), mask.getColor());
            f.getView().findViewById(R.id.btn_eyes_protect_mode).performClick();
            assertFalse(Storage.getBoolean("is_open_eyes_protect_model", true));
            assertEquals(0, mask.getColor());
        } finally {
            Storage.put("is_open_eyes_protect_model", false);
        }
    }

    /** A member's collect adds the playing album to the favourites on the server; a second one removes it. */
    @Test
    public void collectAddsAndRemovesTheAlbum() throws Exception {
        ConfigManager.getUserBean().setMemberId("m-play");
        try {
            AppServer.User user = server.user(UserIdUtil.getCurrentId());
            VideoPlayFragment f = open("A002", 0);
            waitFor(() -> playing(f, "A002E01"));
            Button collect = f.getView().findViewById(R.id.btn_collect);
            collect.performClick();
            waitFor(() -> f.getString(R.string.cancel_collect).contentEquals(collect.getText()));
            assertTrue(user.favourites.toString().contains("A002"));
            collect.performClick();
            waitFor(() -> f.getString(R.string.favourite).contentEquals(collect.getText()));
            assertEquals(0, user.favourites.size());
        } finally {
            ConfigManager.getUserBean().clean();
        }
    }

    /** Played from a "res" element, collect adds the episode's album. */
    @Test
    public void collectFromAResElementAddsItsAlbum() throws Exception {
        ConfigManager.getUserBean().setMemberId("m-play-res");
        try {
            AppServer.User user = server.user(UserIdUtil.getCurrentId());
            VideoPlayFragment f = open(ResourceTypes.TYPE_RES, "A003E02", 0);
            waitFor(() -> playing(f, "A003E02"));
            f.getView().findViewById(R.id.btn_collect).performClick();
            waitFor(() -> user.favourites.toString().contains("A003"));
        } finally {
            ConfigManager.getUserBean().clean();
        }
    }

    /** On an album among the favourites, collect starts as 取消收藏 and its first click removes the album. */
    @Test
    public void collectStartsFromTheAlbumsFlag() throws Exception {
        ConfigManager.getUserBean().setMemberId("m-play-fav");
        try {
            AppServer.User user = server.user(UserIdUtil.getCurrentId());
            JsonObject album = new JsonObject();
            album.addProperty("code", "A002");
            user.favourites.add(album);
            VideoPlayFragment f = open("A002", 0);
            waitFor(() -> playing(f, "A002E01"));
            Button collect = f.getView().findViewById(R.id.btn_collect);
            assertEquals(f.getString(R.string.cancel_collect), collect.getText().toString());
            collect.performClick();
            waitFor(() -> user.favourites.size() == 0);
        } finally {
            ConfigManager.getUserBean().clean();
        }
    }

    /** BACK with the controls open hides them and leaves the player open; a second BACK leaves the player. */
    @Test
    public void backHidesTheControlsFirst() throws Exception {
        VideoPlayFragment f = open("A001", 0);
        waitFor(() -> playing(f, "A001E01"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // the guide hides itself
        f.showControls();
        f.requireActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        f.requireActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(VideoPlayFragment.controlsVisible);
        assertFalse(f.requireActivity().isFinishing());
        Thread.sleep(300); // a second press, not a repeat (BaseActivity drops downs within 200 ms of wall time)
        f.requireActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        f.requireActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(f.requireActivity().isFinishing());
    }
}
