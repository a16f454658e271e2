package com.brivetor.lib_common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.lib_common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.ServerTest;

/** The older screens that nothing starts: each opens by its intent and shows the server's data. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest extends ServerTest {

    @Test
    public void famousListsTheArtistsOfTheFirstSection() throws Exception {
        FamousActivity activity = Robolectric.buildActivity(FamousActivity.class).setup().get();
        LinearLayout tabs = activity.findViewById(R.id.ll_title);
        RecyclerView grid = activity.findViewById(R.id.data);
        MainActivityTest.waitFor(() -> tabs.getChildCount() == 2 && grid.getAdapter().getItemCount() == 2);
        assertEquals("讲故事", ((TextView) tabs.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("共1个", ((TextView) activity.findViewById(R.id.total)).getText().toString());
    }

    @Test
    public void artistDetailShowsTheArtistAndAlbums() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArtistDetailActivity2.start(host, "AR01");
        ArtistDetailActivity2 activity = Robolectric.buildActivity(ArtistDetailActivity2.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView albums = activity.findViewById(R.id.fr_new_main_container);
        MainActivityTest.waitFor(() -> albums.getAdapter().getItemCount() == 4);
        assertEquals("王老师", ((TextView) activity.findViewById(R.id.artist_name_tv)).getText().toString());
    }

    @Test
    public void artistIntroShowsTheProfile() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArtistIntroActivity.start(host, "AR02");
        ArtistIntroActivity activity = Robolectric.buildActivity(ArtistIntroActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView name = activity.findViewById(R.id.tv_artist_name);
        MainActivityTest.waitFor(() -> "李阿姨".equals(name.getText().toString()));
        assertEquals("代表作品：两只老虎", ((TextView) activity.findViewById(R.id.tv_represent)).getText().toString());
    }

    @Test
    public void operaListShowsTheAlbumsOfTheFirstTag() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperaListActivity.class).putExtra("value", "1");
        OperaListActivity activity = Robolectric.buildActivity(OperaListActivity.class, intent).setup().get();
        LinearLayout tags = activity.findViewById(R.id.ll_title);
        RecyclerView list = activity.findViewById(R.id.data);
        MainActivityTest.waitFor(() -> tags.getChildCount() == 3);
        tags.getChildAt(0).requestFocus(); // as the remote would: Robolectric refuses the screen's own first request
        MainActivityTest.waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("共4个", ((TextView) activity.findViewById(R.id.total)).getText().toString());
    }

    @Test
    public void baseTitleFetchesTheCopyTexts() throws Exception {
        BaseTitleActivity activity = Robolectric.buildActivity(BaseTitleActivity.class).setup().get();
        MainActivityTest.waitFor(() -> activity.getSecondaryTip() != null);
        assertEquals("会员专享，全部内容随心看", activity.getFooterTip());
    }

    @Test
    public void pictureBookOpens() {
        assertFalse(Robolectric.buildActivity(PictureBookActivity.class).setup().get().isFinishing());
    }
}
