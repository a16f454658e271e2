package com.brivetor.lib_common.ui.activity;

import static com.brivetor.lib_common.ui.activity.MainActivityTest.waitFor;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brivetor.lib_common.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.AppConstants;
import host.ServerTest;

/** Home's background follows the selected tab's image from the server. */
@RunWith(RobolectricTestRunner.class)
public class HomeBackgroundTest extends ServerTest {
    /** A tab with its own background image: selecting it puts the image from the server behind home. */
    @Test
    public void aTabsBackgroundImageShowsWhenSelected() throws Exception {
        JsonArray tabs = server.content.getAsJsonObject("pages").getAsJsonObject(AppConstants.themeSpaceCode)
                .getAsJsonArray("floors").get(0).getAsJsonObject().getAsJsonArray("data");
        JsonObject last = tabs.get(tabs.size() - 1).getAsJsonObject();
        last.addProperty("imageVB", "img/bg/tab.png");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ViewPager pager = main.findViewById(R.id.vp_main_act);
            waitFor(() -> pager.getAdapter() != null);
            pager.setCurrentItem(tabs.size() - 1);
            View root = main.findViewById(android.R.id.content);
            Drawable fallback = root.getBackground();
            waitFor(() -> root.getBackground() != null && root.getBackground() != fallback);
        } finally {
            last.remove("imageVB");
        }
    }

}
