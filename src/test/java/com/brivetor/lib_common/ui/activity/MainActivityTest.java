package com.brivetor.lib_common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.ui.adapter.HomeAdapter;
import com.brivetor.lib_common.ui.fragment.HotSpecialFragment;
import com.brivetor.lib_common.ui.fragment.NewRecommendFragment2;
import com.brivetor.lib_common.ui.fragment.PersonCenterFragment;
import com.brivetor.libsearch.newdata.NewChannelFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.AppConstants;
import server.AppServer;

/** The home page: its tabs are the first floor of the server's theme page, each opening its fragment. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static AppServer server;

    /**
     * The replacement server where the app's hosts point: the hosts are read once per process, so a
     * later test class starts its server on the port the first one set.
     */
    public static AppServer startServer() throws Exception {
        String set = System.getProperty("app.server");
        AppServer s = AppServer.start(set == null ? 0 : Integer.parseInt(set.replaceAll(".*:(\\d+)/?$", "$1")));
        System.setProperty("app.server", s.url());
        return s;
    }

    /** Lets the main looper and the network run until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @BeforeClass
    public static void serverUp() throws Exception {
        server = startServer();
    }

    @AfterClass
    public static void serverDown() {
        server.stop();
    }

    private static MainActivity home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_main_act);
        waitFor(() -> pager.getAdapter() != null);
        return main;
    }

    @Test
    public void tabsComeFromTheThemePage() throws Exception {
        MainActivity main = home();
        ViewPager pager = main.findViewById(R.id.vp_main_act);
        JsonArray tabs = server.content.getAsJsonObject("pages").getAsJsonObject(AppConstants.themeSpaceCode)
                .getAsJsonArray("floors").get(0).getAsJsonObject().getAsJsonArray("data");
        HomeAdapter adapter = (HomeAdapter) pager.getAdapter();
        assertEquals(tabs.size(), adapter.getCount());
        assertEquals(tabs.size(), main.tabStrip.getTabsContainer().getChildCount());
        for (int i = 0; i < tabs.size(); i++) {
            JsonObject tab = tabs.get(i).getAsJsonObject();
            assertEquals(tab.get("imgDesA").getAsString(), adapter.getPageTitle(i).toString());
            String code = tab.get("eleValue").getAsString();
            Class<? extends Fragment> expected = code.equals(AppConstants.userKey) ? PersonCenterFragment.class
                    : code.equals(AppConstants.topicSpaceCode) ? HotSpecialFragment.class
                    : code.equals("Mbhbgs_Home_Unified") ? NewRecommendFragment2.class : NewChannelFragment.class;
            assertEquals(expected, adapter.getItem(i).getClass());
        }
    }

    @Test
    public void backOnTheTabsShowsTheExitDialog() throws Exception {
        MainActivity main = home();
        main.onBackPressed();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.bt_continue) != null);
    }

    @Test
    public void withoutServerTheThreeFixedTabsShow() throws Exception {
        server.stop();
        try {
            MainActivity main = home();
            PagerAdapter adapter = ((ViewPager) main.findViewById(R.id.vp_main_act)).getAdapter();
            assertEquals(3, adapter.getCount());
            assertEquals(main.getString(R.string.recommend), adapter.getPageTitle(2).toString());
        } finally {
            server = startServer();
        }
    }
}
