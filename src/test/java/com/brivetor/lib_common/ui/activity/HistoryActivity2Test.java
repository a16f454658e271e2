package com.brivetor.lib_common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.keys.ExtraKeys;

import server.AppServer;

import host.ServerTest;

/** Play history: the user's history is listed; an entry plays or is deleted; clearing it empties it on the server and shows recommendations that open their album. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivity2Test extends ServerTest {
    @Test
    public void clearsAllHistory() throws Exception {
        AppServer.User user = watched("A001");
        HistoryActivity2 activity = Robolectric.buildActivity(HistoryActivity2.class).setup().get();
        MainActivityTest.waitFor(() -> activity.findViewById(R.id.his_rec_view).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.history_clear).performClick();
        MainActivityTest.waitFor(() -> dialog(activity) != null);
        dialog(activity).getDialog().findViewById(R.id.dialog_positive_tv).performClick();
        MainActivityTest.waitFor(() -> user.history.size() == 0
                && activity.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        RecyclerView recommended = activity.findViewById(R.id.nodata);
        MainActivityTest.waitFor(() -> recommended.getAdapter().getItemCount() == 4 && recommended.getChildCount() > 0);
        recommended.getChildAt(0).performClick();
        assertEquals("A001", shadowOf(activity).getNextStartedActivity().getStringExtra("key_album_code"));
    }

    /** An empty history shows the no-data view with its recommendations. */
    @Test
    public void anEmptyHistoryShowsRecommendations() throws Exception {
        HistoryActivity2 activity = Robolectric.buildActivity(HistoryActivity2.class).setup().get();
        RecyclerView recommended = activity.findViewById(R.id.nodata);
        MainActivityTest.waitFor(() -> activity.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE && recommended.getAdapter().getItemCount() == 4 && recommended.getChildCount() > 0);
    }

    /** A click on an entry plays its album; confirm on it deletes that one entry on the server. */
    @Test
    public void playsAnEntryAndDeletesOne() throws Exception {
        AppServer.User user = watched("A002");
        HistoryActivity2 activity = Robolectric.buildActivity(HistoryActivity2.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.his_rec_view);
        MainActivityTest.waitFor(() -> rows.findViewById(R.id.gfl_mv) != null);
        View item = rows.findViewById(R.id.gfl_mv);

        item.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("A002", play.getStringExtra(ExtraKeys.VALUE));
        MainActivityTest.waitFor(() -> server.platform.logs.toString().contains("mbhb10069")); // logged as a history-area click

        item.requestFocus();
        item.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        MainActivityTest.waitFor(() -> user.history.size() == 0);
    }

    /** A row shows its album's image; the no-history recommendations don't show under it. */
    @Test
    public void aRowShowsItsAlbumsImage() throws Exception {
        watched("A003");
        HistoryActivity2 activity = Robolectric.buildActivity(HistoryActivity2.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.his_rec_view);
        MainActivityTest.waitFor(() -> rows.findViewById(R.id.iv_his_photo) != null
                && ((ImageView) rows.findViewById(R.id.iv_his_photo)).getDrawable() instanceof BitmapDrawable);
        assertFalse(activity.findViewById(R.id.nodata).isShown());
    }

    /** The current user, who has watched the album's first episode. */
    private static AppServer.User watched(String album) {
        AppServer.User user = server.user(UserIdUtil.getCurrentId());
        JsonObject entry = new JsonObject();
        entry.addProperty("code", album + "E01");
        entry.addProperty("albumCode", album);
        user.history.add(entry);
        return user;
    }

    private static DialogFragment dialog(HistoryActivity2 activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return (DialogFragment) f;
        }
        return null;
    }
}
