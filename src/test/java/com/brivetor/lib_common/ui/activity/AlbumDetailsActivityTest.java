package com.brivetor.lib_common.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.fragment.AlbumDetailsFragment;
import com.brivetor.lib_common.utils.UserIdUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/** Album detail: shows the album, and its favourite button stores and removes the album on the server. */
@RunWith(RobolectricTestRunner.class)
public class AlbumDetailsActivityTest {
    private static AppServer server;

    @BeforeClass
    public static void serverUp() throws Exception {
        server = MainActivityTest.startServer();
    }

    @AfterClass
    public static void serverDown() {
        server.stop();
    }

    @Test
    public void favouriteAndUnfavourite() throws Exception {
        ConfigManager.getUserBean().setMemberId("m1");
        AppServer.User user = server.user(UserIdUtil.getCurrentId());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumDetailsActivity.class)
                .putExtra("key_album_code", "A001");
        AlbumDetailsActivity activity = Robolectric.buildActivity(AlbumDetailsActivity.class, intent).setup().get();
        AlbumDetailsFragment fragment = (AlbumDetailsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        MainActivityTest.waitFor(() -> "小蝌蚪找妈妈".contentEquals(fragment.getBinding().tvName.getText()));

        fragment.getBinding().flCollect.performClick();
        MainActivityTest.waitFor(() -> user.favourites.size() == 1);
        assertEquals(activity.getString(R.string.cancel_collect), fragment.getBinding().tvCollect.getText().toString());
        fragment.getBinding().flCollect.performClick();
        MainActivityTest.waitFor(() -> user.favourites.size() == 0);
    }
}
