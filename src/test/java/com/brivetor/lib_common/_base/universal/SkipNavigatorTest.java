package com.brivetor.lib_common._base.universal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.ui.activity.AlbumDetailsActivity;
import com.brivetor.lib_common.ui.activity.AudioPlayListActivity;
import com.brivetor.lib_common.ui.activity.FamousActivity;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.lib_common.ui.activity.NewTagActivity;
import com.brivetor.lib_common.ui.activity.TagListPlayActivity;
import com.brivetor.lib_common.ui.activity.VideoActivity;
import com.brivetor.lib_common.ui.epg.EpgWebActivity;
import com.brivetor.lib_common.ui.fragment.player.VideoPlayFragment;
import com.brivetor.lib_common.ui.fragment.player.VideoPlayFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.keys.ExtraKeys;
import app.keys.ResourceTypes;
import host.ServerTest;

/** A server element (eleType, eleValue, resType) opens the screen its type names. */
@RunWith(RobolectricTestRunner.class)
public class SkipNavigatorTest extends ServerTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Intent open(String type, String value, int resType, Class<?> expected) {
        new SkipNavigator(activity).skipByTypeValueRes(type, value, resType);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void vlistOpensAlbumDetails() {
        assertEquals("A1", open("vlist", "A1", 1, AlbumDetailsActivity.class).getStringExtra("key_album_code"));
    }

    @Test
    public void resAndPlistPlayVideosUnlessAudio() {
        Intent res = open("res", "R1", 1, VideoActivity.class);
        assertEquals(ResourceTypes.TYPE_RES, res.getStringExtra(ExtraKeys.TYPE));
        assertEquals("R1", res.getStringExtra(ExtraKeys.VALUE));
        assertEquals(ResourceTypes.TYPE_RES_MENU, open("plist", "P1", 1, VideoActivity.class).getStringExtra(ExtraKeys.TYPE));
        assertEquals("P2", open("plist", "P2", 2, AudioPlayListActivity.class).getStringExtra("key_list_code"));
    }

    /** A "res" element (one episode) plays that episode. */
    @Test
    public void resElementPlaysItsEpisode() throws Exception {
        VideoPlayFragmentTest.knowMedia(server);
        Intent intent = open("res", "A002E03", 1, VideoActivity.class);
        VideoActivity player = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        VideoPlayFragment f = VideoPlayFragmentTest.surfaceUp((VideoPlayFragment) player.getSupportFragmentManager().findFragmentById(R.id.fragment));
        MainActivityTest.waitFor(() -> VideoPlayFragmentTest.playing(f, "A002E03"));
    }

    @Test
    public void tagOpensTagPlayList() {
        assertEquals("T1", open("tag", "T1", 1, TagListPlayActivity.class).getStringExtra("tag_key"));
    }

    @Test
    public void linkOpensWebPage() {
        String host = open("link", "http://127.0.0.1/page.html", 1, EpgWebActivity.class).getStringExtra("KEY_HOST");
        assertTrue(host, host.startsWith("http://127.0.0.1/page.html"));
    }

    @Test
    public void secureTemplateLinkOpensAsGiven() {
        String url = "https://127.0.0.1/templateOtt/page.html";
        String host = open("link", url, 1, EpgWebActivity.class).getStringExtra("KEY_HOST");
        assertTrue(host, host.startsWith(url));
    }

    @Test
    public void famousOpensTheFamousScreen() {
        open("Android", "famous", 1, FamousActivity.class);
    }

    @Test
    public void pageOpensTagPageByCode() {
        assertEquals("mbhbgs_x", open("page", "mbhbgs_x", 1, NewTagActivity.class).getStringExtra("page_id"));
    }
}
