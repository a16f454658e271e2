package com.brivetor.lib_common.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;

import com.brivetor.lib_audio_player.manager.AudioPlayManager;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.ui.fragment.player.VideoPlayFragmentTest;
import com.brivetor.lib_common.ui.fragment.radio.PlayerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.ServerTest;

/** The older radio screen opens on its own and plays. */
@RunWith(RobolectricTestRunner.class)
public class RadioPlayActivityTest extends ServerTest {
    /** The radio plays its list's first track; the menu key hides its side menu. */
    @Test
    public void radioPlaysItsList() throws Exception {
        VideoPlayFragmentTest.knowMedia(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RadioPlayActivity.class).putExtra("key_list_code", "A009");
        RadioPlayActivity a = Robolectric.buildActivity(RadioPlayActivity.class, intent).setup().get();
        MainActivityTest.waitFor(() -> AudioPlayManager.getInstance().isPlaying());
        PlayerFragment f = (PlayerFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        MainActivityTest.waitFor(() -> f.menuFragment.isHidden());
        AudioPlayManager.getInstance().destroy();
    }
}
