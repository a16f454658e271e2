package com.brivetor.lib_common.ui.activity;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

import host.ServerTest;

/** Play history: the user's history is listed; clearing it empties it on the server and shows recommendations. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivity2Test extends ServerTest {
    @Test
    public void clearsAllHistory() throws Exception {
        AppServer.User user = server.user(UserIdUtil.getCurrentId());
        JsonObject entry = new JsonObject();
        entry.addProperty("code", "A001E01");
        entry.addProperty("albumCode", "A001");
        user.history.add(entry);
        HistoryActivity2 activity = Robolectric.buildActivity(HistoryActivity2.class).setup().get();
        MainActivityTest.waitFor(() -> activity.findViewById(R.id.his_rec_view).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.history_clear).performClick();
        MainActivityTest.waitFor(() -> dialog(activity) != null);
        dialog(activity).getDialog().findViewById(R.id.dialog_positive_tv).performClick();
        MainActivityTest.waitFor(() -> user.history.size() == 0
                && activity.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
    }

    private static DialogFragment dialog(HistoryActivity2 activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return (DialogFragment) f;
        }
        return null;
    }
}
