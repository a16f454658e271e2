package com.brivetor.liyuanhang_ott.act;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brivetor.lib_common.ui.fragment.player.VideoPlayFragment;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.lib_common.ui.fragment.player.VideoPlayFragmentTest;
import com.brivetor.library_player.constant.ConstantPlayerKey;
import com.brivetor.ylhb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.keys.ResourceTypes;

import host.ServerTest;

/** The older player screen opens on its own and plays the list its extras name. */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest extends ServerTest {
    @Test
    public void playsTheListItsExtrasName() throws Exception {
        playingA003E02();
    }

    /** The screen opened on A003's second episode (position 1), once that plays. */
    private static ActivityController<VideoActivity> playingA003E02() throws Exception {
        VideoPlayFragmentTest.knowMedia(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra(ConstantPlayerKey.type, ResourceTypes.TYPE_RES_MENU).putExtra(ConstantPlayerKey.value, "A003")
                .putExtra(ConstantPlayerKey.position, 1);
        ActivityController<VideoActivity> screen = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        VideoPlayFragment f = VideoPlayFragmentTest.surfaceUp((VideoPlayFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.fragment));
        MainActivityTest.waitFor(() -> VideoPlayFragmentTest.playing(f, "A003E02"));
        return screen;
    }

    /** Recreated (a configuration change, say), the screen plays on the episode it had come to, not its extras' one. */
    @Test
    public void aRecreatedScreenPlaysOnTheEpisodeItWasOn() throws Exception {
        ActivityController<VideoActivity> screen = playingA003E02();
        VideoPlayFragment f = (VideoPlayFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.fragment);
        f.playAdjacentMedia(2);
        MainActivityTest.waitFor(() -> VideoPlayFragmentTest.playing(f, "A003E03"));
        screen.recreate();
        VideoPlayFragment again = VideoPlayFragmentTest.surfaceUp((VideoPlayFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.fragment));
        MainActivityTest.waitFor(() -> again.playPrepared);
        assertTrue(VideoPlayFragmentTest.playing(again, "A003E03"));
    }
}
