package com.brivetor.libsearch.act;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.ui.activity.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.ServerTest;

/** Search: first the recommendations (4 albums of the recommend tag), then a hot word searches by its initials
 * (XKD) and lists the one album the server matches. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends ServerTest {
    @Test
    public void searchByLettersListsTheServersAlbums() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView results = activity.findViewById(R.id.recycler_view_everybody_watching);
        MainActivityTest.waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 4);
        activity.onHotWordClick("小蝌蚪");
        MainActivityTest.waitFor(() -> results.getAdapter().getItemCount() == 1);
    }
}
