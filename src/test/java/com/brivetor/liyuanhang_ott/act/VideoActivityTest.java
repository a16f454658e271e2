package com.brivetor.liyuanhang_ott.act;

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

import app.keys.ResourceTypes;

import host.ServerTest;

/** The older player screen opens on its own and plays the list its extras name. */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest extends ServerTest {
    @Test
    public void playsTheListItsExtrasName() throws Exception {
        VideoPlayFragmentTest.knowMedia(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra(ConstantPlayerKey.type, ResourceTypes.TYPE_RES_MENU).putExtra(ConstantPlayerKey.value, "A003")
                .putExtra(ConstantPlayerKey.position, 1);
        VideoActivity a = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        VideoPlayFragment f = VideoPlayFragmentTest.surfaceUp((VideoPlayFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment));
        MainActivityTest.waitFor(() -> VideoPlayFragmentTest.playing(f, "A003E02"));
    }
}
