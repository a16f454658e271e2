package com.brivetor.libsearch.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.libsearch.fragment.KeyboardFragment;
import com.brivetor.libsearch.fragment.SearchRecommendFragment;
import com.brivetor.libsearch.view.NewKeyboardView_26_and_9;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.ServerTest;

/** Search: first the recommendations (4 albums of the recommend tag), then a hot word searches by its initials
 * (XKD) and lists the one album the server matches; letters typed on the keyboard list their albums, which open. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends ServerTest {
    @Test
    public void searchByLettersListsTheServersAlbums() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView results = activity.findViewById(R.id.recycler_view_everybody_watching);
        RecyclerView hotWords = activity.findViewById(R.id.recycler_view_tv_right_center);
        MainActivityTest.waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 4
                && hotWords.getChildCount() > 0);
        hotWords.getChildAt(0).performClick(); // 小蝌蚪
        MainActivityTest.waitFor(() -> results.getAdapter().getItemCount() == 1);
    }

    /** A letter search without albums shows the no-result layout; a later one with albums shows its results again. */
    @Test
    public void resultsShowAgainAfterANoResultSearch() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchRecommendFragment recommend = (SearchRecommendFragment) activity.getSupportFragmentManager().findFragmentByTag("SearchRecommendFragment");
        View noResult = activity.findViewById(R.id.rel_search_unresult);
        recommend.searchInRightPanel("QQQ");
        MainActivityTest.waitFor(() -> noResult.getVisibility() == View.VISIBLE);
        recommend.searchInRightPanel("XKD");
        RecyclerView results = activity.findViewById(R.id.recycler_view_everybody_watching);
        MainActivityTest.waitFor(() -> results.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, noResult.getVisibility());
    }

    /** B (the fifth key of the first row) lists 拔萝卜, whose detail opens from the result. */
    @Test
    public void keyboardLetterListsAlbumsThatOpen() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View keys = activity.findViewById(R.id.sc_keyboard_26);
        keys.requestFocus();
        View board = (View) keys.getParent();
        while (!(board instanceof NewKeyboardView_26_and_9)) board = (View) board.getParent();
        for (int key : new int[]{KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT,
                KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER}) {
            board.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        RecyclerView results = activity.findViewById(R.id.fr_new_main_container);
        MainActivityTest.waitFor(() -> results.isShown() && results.getChildCount() == 1);
        results.getChildAt(0).findViewById(R.id.rfl_container).performClick();
        assertEquals("A006", shadowOf(activity).getNextStartedActivity().getStringExtra("key_album_code"));
    }

    /** 6 more B albums: 7 results in the five columns the grid shows once focus is in it; RIGHT on the last
     * (the second of the last row) goes up and right, to the third result. */
    @Test
    public void rightOnTheLastResultGoesUpAndRightInFiveColumns() throws Exception {
        JsonArray albums = server.content.getAsJsonArray("albums");
        int stored = addBAlbums(albums, 6);
        try {
            SearchActivity activity = searchB(7);
            RecyclerView results = activity.findViewById(R.id.fr_new_main_container);
            results.getChildAt(0).requestFocus();
            MainActivityTest.waitFor(() -> results.getChildCount() == 7);
            results.findViewHolderForAdapterPosition(6).itemView.requestFocus();
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
            assertTrue(results.findViewHolderForAdapterPosition(2).itemView.isFocused());
        } finally {
            while (albums.size() > stored) albums.remove(stored);
        }
    }

    /** 201 more albums whose initials start with B: the result shows 200, and its end loads the other 2. */
    @Test
    public void resultLoadsTheNextPageAtItsEnd() throws Exception {
        JsonArray albums = server.content.getAsJsonArray("albums");
        int stored = addBAlbums(albums, 201);
        try {
            RecyclerView results = searchB(200).findViewById(R.id.fr_new_main_container);
            results.scrollToPosition(199);
            MainActivityTest.waitFor(() -> results.getAdapter().getItemCount() == 202);
        } finally {
            while (albums.size() > stored) albums.remove(stored);
        }
    }

    /** Adds n copies of the first album named B0, B1, ... (codes P0, P1, ...); returns how many albums there were. */
    private static int addBAlbums(JsonArray albums, int n) {
        int stored = albums.size();
        for (int i = 0; i < n; i++) {
            JsonObject a = albums.get(0).getAsJsonObject().deepCopy();
            a.addProperty("code", "P" + i);
            a.addProperty("name", "B" + i);
            albums.add(a);
        }
        return stored;
    }

    /** Opens the search, types B and waits until the result shows the given number of albums. */
    private static SearchActivity searchB(int shown) throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((KeyboardFragment) activity.getSupportFragmentManager().findFragmentByTag("KeyboardFragment")).setInputText("B", true);
        RecyclerView results = activity.findViewById(R.id.fr_new_main_container);
        MainActivityTest.waitFor(() -> results.isShown() && results.getAdapter().getItemCount() == shown);
        return activity;
    }
}
