package com.brivetor.lib_common.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.ui.fragment.player.VideoPlayFragment;
import com.brivetor.lib_common.ui.fragment.player.VideoPlayFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import host.ServerTest;

/** The tag list with video and the older test screen open on their own and play. */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreensTest extends ServerTest {
    /** Tag 101's first list (A001) plays beside the tag's list of lists. */
    @Test
    public void tagListPlaysItsFirstList() throws Exception {
        VideoPlayFragmentTest.knowMedia(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TagListPlayActivity.class)
                .putExtra("tag_key", "101").putExtra("value", "动画");
        TagListPlayActivity a = Robolectric.buildActivity(TagListPlayActivity.class, intent).setup().get();
        MainActivityTest.waitFor(() -> a.getSupportFragmentManager().findFragmentById(R.id.fragment) != null);
        VideoPlayFragment f = VideoPlayFragmentTest.surfaceUp((VideoPlayFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment));
        MainActivityTest.waitFor(() -> VideoPlayFragmentTest.playing(f, "A001E01"));
    }

    /** The test screen plays the next test URL when its button is pressed. */
    @Test
    public void testVideoPlaysOnButton() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        TestVideoActivity a = Robolectric.buildActivity(TestVideoActivity.class).setup().get();
        SurfaceView surface = a.findViewById(R.id.surface);
        SurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(holder);
        a.findViewById(R.id.button1).performClick();
        MediaPlayer player = ReflectionHelpers.getField(a, "mediaPlayer");
        MainActivityTest.waitFor(player::isPlaying);
    }
}
