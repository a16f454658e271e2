package com.brivetor.liyuanhang_ott.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivetor.lib_common.ui.activity.AlbumDetailsActivity;
import com.brivetor.lib_common.ui.activity.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.ServerTest;

/** The vendor's launcher: its launch intent names an album, which it opens before it leaves. */
@RunWith(RobolectricTestRunner.class)
public class LetvSplashActivityTest extends ServerTest {
    @Test
    public void theLaunchAlbumIsOpened() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LetvSplashActivity.class).putExtra("albumDetailCode", "A004");
        LetvSplashActivity splash = Robolectric.buildActivity(LetvSplashActivity.class, intent).setup().get();
        MainActivityTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        assertEquals(AlbumDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("A004", next.getStringExtra("key_album_code"));
    }
}
