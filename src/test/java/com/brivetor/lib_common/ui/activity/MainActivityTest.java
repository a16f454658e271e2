package com.brivetor.lib_common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.update.UpdateManager;
import com.brivetor.lib_common.view.HomeOperationDialog;
import com.brivetor.lib_common.view.dialog.ForceLogoutDialog;
import com.brivetor.lib_common.view.dialog.GotActStarDialog;
import com.brivetor.lib_common.view.dialog.UpdateApkDialog;
import com.brivetor.lib_member.act.WebviewActivity;
import com.brivetor.lib_common.ui.adapter.HomeAdapter;
import com.brivetor.lib_common.ui.collect.CollectActivity;
import com.brivetor.lib_common.ui.fragment.ChannelFragment;
import com.brivetor.lib_common.ui.fragment.HotSpecialFragment;
import com.brivetor.lib_common.ui.fragment.NewRecommendFragment2;
import com.brivetor.lib_common.ui.fragment.PersonCenterFragment;
import com.brivetor.lib_common.ui.member.FeedBackActivity;
import com.brivetor.lib_common.ui.member.OrderHistoryActivity;
import com.brivetor.libsearch.newdata.NewChannelFragment;
import com.brivetor.libsearch.act.SearchActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import app.channel.Storage;
import app.common.AppConstants;
import host.ServerTest;
import server.AppServer;

/** The home page: its tabs from the server's theme page, each opening its fragment; its exit, coupon and update dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {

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

    /** Lets the main looper and the network run until the condition holds (at most 20 s of the looper's time). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }



    /** Each test is a fresh start: the update manager has seen no version yet and made no dialog. */
    @Before
    public void noVersionSeen() throws Exception {
        for (String name : new String[]{"latestVersion", "dialog"}) {
            Field field = UpdateManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(UpdateManager.getInstance(null), null);
        }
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

    /** Back on the tabs shows the exit dialog; it and the top bar show a word on each control. */
    @Test
    public void backOnTheTabsShowsTheExitDialog() throws Exception {
        MainActivity main = home();
        main.onBackPressed();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.bt_continue) != null);
        assertWorded(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_vip)).length() > 0); // the inbox's text, from the server
        assertWorded(main.findViewById(R.id.ll_main_head));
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

    /** A theme page without tabs shows the three fixed tabs too. */
    @Test
    public void aThemePageWithoutTabsShowsTheThreeFixedTabs() throws Exception {
        JsonObject theme = server.content.getAsJsonObject("pages").getAsJsonObject(AppConstants.themeSpaceCode);
        JsonArray floors = theme.getAsJsonArray("floors");
        theme.add("floors", new JsonArray());
        try {
            assertEquals(3, ((ViewPager) home().findViewById(R.id.vp_main_act)).getAdapter().getCount());
        } finally {
            theme.add("floors", floors);
        }
    }

    /** A coupon of the user's that runs out within three days is offered on home; "use it" opens the VIP login (a guest's way to pay). */
    @Test
    public void anExpiringCouponIsOfferedAndUseOpensTheVipLogin() throws Exception {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("couponCode", "C10");
        coupon.addProperty("price", 1000);
        coupon.addProperty("overPrice", 1500);
        coupon.addProperty("expireDate", System.currentTimeMillis() + 24 * 3600 * 1000L);
        JsonArray held = server.user(ConfigManager.getUserBean().getCurrentId()).coupons;
        held.add(coupon);
        try {
            home();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ljsy) != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("￥10.00", ((TextView) dialog.findViewById(R.id.price)).getText().toString());
            dialog.findViewById(R.id.tv_ljsy).performClick();
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            held.remove(coupon);
        }
    }

    /** A newer version on the server is offered; "update" downloads it from the server and hands it to the installer. */
    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        JsonObject version = server.content.getAsJsonArray("apkVersions").get(0).getAsJsonObject();
        int was = version.get("versionCode").getAsInt();
        version.addProperty("versionCode", was + 1);
        try {
            MainActivity main = home();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateApkDialog && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("版本：V" + version.get("versionName").getAsString(),
                    ((TextView) dialog.findViewById(R.id.tv_apk_versions)).getText().toString());
            dialog.findViewById(R.id.bt_update_true).performClick();
            // Without the install-unknown-apps permission the user is first sent to that setting.
            Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
            shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
            shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            version.addProperty("versionCode", was);
        }
    }

    /** Home opened again after a newer version was found offers that version again. */
    @Test
    public void aSecondHomeOffersTheVersionFoundBefore() throws Exception {
        JsonObject version = server.content.getAsJsonArray("apkVersions").get(0).getAsJsonObject();
        int was = version.get("versionCode").getAsInt();
        version.addProperty("versionCode", was + 1);
        try {
            home();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateApkDialog && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();
            home();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateApkDialog && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            version.addProperty("versionCode", was);
        }
    }

    /** The startup popup (position 2) shows once home has checked for updates; its button opens the element. */
    @Test
    public void theStartupPopupOpensItsElement() throws Exception {
        JsonObject popup = new JsonObject();
        popup.addProperty("position", 2);
        popup.addProperty("eleId", "P2");
        popup.addProperty("eleType", "vlist");
        popup.addProperty("eleValue", "A002");
        popup.addProperty("resType", 3);
        popup.addProperty("image", "img/popup/start.png");
        popup.addProperty("imgFocus", "img/popup/start.png");
        server.list("popups").add(popup);
        try {
            home();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof HomeOperationDialog);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive_custom_dialog).performClick();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(AlbumDetailsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("A002", next.getStringExtra("key_album_code"));
        } finally {
            server.list("popups").remove(popup);
        }
    }

    /** A member's first login of the day earns stars: the reward dialog tells the 10 earned, not the 5 the member held before. */
    @Test
    public void aMembersFirstLoginShowsTheStarReward() throws Exception {
        ConfigManager.getUserBean().setMemberId("m-star");
        JsonObject earlier = new JsonObject();
        earlier.addProperty("userId", "m-star");
        earlier.addProperty("taskType", 1);
        server.answer("API_UBP/act/star/task/finish", earlier, "127.0.0.1");
        try {
            home();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof GotActStarDialog);
            TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
            assertEquals("10颗萌星", text.getText().toString());
        } finally {
            ConfigManager.getUserBean().clean();
        }
    }

    /** The server logs the member out elsewhere: home tells them and offers to log in again. */
    @Test
    public void aMemberLoggedOutElsewhereIsToldAndOfferedLogin() throws Exception {
        ConfigManager.getUserBean().setMemberId("m-off");
        server.user("m-off").loggedOut = true;
        try {
            home();
            AppCommon.getInstance().sendLoginBroadcast();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof ForceLogoutDialog);
            assertFalse(ConfigManager.getUserBean().isMember());
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive_custom_dialog).performClick();
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            assertEquals(WebviewActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ConfigManager.getUserBean().clean();
        }
    }

    /** After a paid order, home checks the member's phone: one that the phone's bind page bound is not sent to bind it again. */
    @Test
    public void aPaidMemberWhosePhoneIsBoundIsNotSentToBindIt() throws Exception {
        ConfigManager.getUserBean().setMemberId("m-bound");
        server.answer("API_UBP/user/union/bind", JsonParser.parseString(
                "{'memberId':'m-bound','uid':'5','devUid':'D5','phone':'13800000005'}").getAsJsonObject(), "127.0.0.1");
        try {
            MainActivity main = home();
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
            AppCommon.getInstance().sendPayBroadcast(true);
            assertTrue(ReflectionHelpers.<Boolean>getField(main, "bindCheckInProgress")); // the member info is asked
            waitFor(() -> !ReflectionHelpers.<Boolean>getField(main, "bindCheckInProgress"));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue(next == null || !MemberBindPhoneActivity.class.getName().equals(next.getComponent().getClassName()));
        } finally {
            ConfigManager.getUserBean().clean();
        }
    }

    /** The top bar: the inbox message (position 22) runs in it and opens its element; search and history open their screens. */
    @Test
    public void theTopBarShowsTheInboxAndOpensItsScreens() throws Exception {
        MainActivity main = home();
        JsonObject message = null;
        for (JsonElement p : server.list("popups")) {
            message = p.getAsJsonObject().get("position").getAsInt() == 22 ? p.getAsJsonObject() : message;
        }
        String text = message.get("msgText").getAsString();
        TextView inbox = main.findViewById(R.id.tv_vip);
        waitFor(() -> text.equals(inbox.getText().toString()));
        inbox.performClick();
        assertEquals(message.get("eleValue").getAsString(), nextStarted(AlbumDetailsActivity.class).getStringExtra("key_album_code"));
        main.findViewById(R.id.tv_search).performClick();
        nextStarted(SearchActivity.class);
        main.findViewById(R.id.tv_history).performClick();
        nextStarted(HistoryActivity2.class);
    }

    /** The top bar's favourites and login send a guest to log in; a member's favourites open the collection; star exchange opens its screen. */
    @Test
    public void theTopBarsFavouritesLoginAndStarExchange() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.tv_favourite).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        nextStarted(WebviewActivity.class);
        main.findViewById(R.id.tv_login).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        nextStarted(WebviewActivity.class);
        main.findViewById(R.id.tv_spend_star).performClick();
        nextStarted(StarExchangeActivity.class);
        ConfigManager.getUserBean().setMemberId("m-fav");
        try {
            main.findViewById(R.id.tv_favourite).performClick();
            nextStarted(CollectActivity.class);
        } finally {
            ConfigManager.getUserBean().clean();
        }
    }

    /** After "cancel" the top bar's update button shows and offers the version again. */
    @Test
    public void theUpdateButtonOffersACancelledUpdateAgain() throws Exception {
        JsonObject version = server.content.getAsJsonArray("apkVersions").get(0).getAsJsonObject();
        int was = version.get("versionCode").getAsInt();
        version.addProperty("versionCode", was + 1);
        try {
            MainActivity main = home();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateApkDialog && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.bt_update_false).performClick();
            assertFalse(dialog.isShowing());
            View update = main.findViewById(R.id.tv_update);
            assertEquals(View.VISIBLE, update.getVisibility());
            update.performClick();
            assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateApkDialog && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            version.addProperty("versionCode", was);
        }
    }

    /** A forced update offers no "cancel". */
    @Test
    public void aForcedUpdateHidesCancel() throws Exception {
        JsonObject version = server.content.getAsJsonArray("apkVersions").get(0).getAsJsonObject();
        int was = version.get("versionCode").getAsInt();
        version.addProperty("versionCode", was + 1);
        version.addProperty("mustUpdate", 1);
        try {
            home();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateApkDialog && ShadowDialog.getLatestDialog().isShowing());
            assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.bt_update_false).getVisibility());
        } finally {
            version.addProperty("versionCode", was);
            version.addProperty("mustUpdate", 0);
        }
    }

    /** A popup of rule 1 shows once a day: a second home that day does not show it again. */
    @Test
    public void aOnceADayPopupShowsOnlyOnce() throws Exception {
        JsonObject popup = new JsonObject();
        popup.addProperty("position", 2);
        popup.addProperty("rule", 1);
        popup.addProperty("eleId", "P-day");
        popup.addProperty("eleType", "vlist");
        popup.addProperty("eleValue", "A002");
        popup.addProperty("image", "img/popup/start.png");
        server.list("popups").add(popup);
        try {
            home();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof HomeOperationDialog);
            ShadowDialog.getLatestDialog().dismiss();
            ShadowDialog.reset();
            home();
            for (int i = 0; i < 40; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertFalse(ShadowDialog.getLatestDialog() instanceof HomeOperationDialog);
        } finally {
            server.list("popups").remove(popup);
        }
    }

    private static Intent nextStarted(Class<?> cls) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** Each tab, once selected, shows its fragment: the person centre its buttons, the others the items of their server page. */
    @Test
    public void eachTabShowsItsContent() throws Exception {
        MainActivity main = home();
        ViewPager pager = main.findViewById(R.id.vp_main_act);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i);
            Fragment tab = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            waitFor(() -> tab.getView() != null && tab.getView().isShown() && (tab instanceof PersonCenterFragment
                    ? texts(tab.getView()).contains(main.getString(R.string.feedback)) : items(tab.getView()) > 0));
        }
    }

    /** The topic and channel tabs lay their items out as cards of the other rows' width, several in a row, not one a screen. */
    @Test
    public void topicAndChannelTabsShowCardsInARow() throws Exception {
        MainActivity main = home();
        ViewPager pager = main.findViewById(R.id.vp_main_act);
        int card = main.getResources().getDimensionPixelSize(R.dimen.res_image_w);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            Fragment tab = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            if (!(tab instanceof HotSpecialFragment || tab instanceof NewChannelFragment)) continue;
            pager.setCurrentItem(i);
            List<View> cards = new ArrayList<>();
            waitFor(() -> {
                cards.clear();
                return tab.getView() != null && cards(tab.getView(), cards).size() >= 2;
            });
            for (View c : cards) {
                assertEquals(card, c.getWidth(), card / 10f);
            }
        }
    }

    /** The topic and channel tabs' cards show their pictures, not the grey placeholder. */
    @Test
    public void topicAndChannelCardsShowTheirPictures() throws Exception {
        MainActivity main = home();
        ViewPager pager = main.findViewById(R.id.vp_main_act);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            Fragment tab = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            if (!(tab instanceof HotSpecialFragment || tab instanceof NewChannelFragment)) continue;
            pager.setCurrentItem(i);
            waitFor(() -> {
                List<View> cards = tab.getView() == null ? new ArrayList<>() : cards(tab.getView(), new ArrayList<>());
                return cards.size() >= 2 && cards.stream().allMatch(c -> ((ImageView) c.findViewById(R.id.iv_1_5_image)).getDrawable() instanceof BitmapDrawable);
            });
        }
    }

    /** The start stores the caller's province and city, which the analytics' records take: login-init gives them as area/list does. */
    @Test
    public void theStartStoresTheCallersAreaForTheAnalytics() throws Exception {
        JsonObject area = server.list("areas").get(0).getAsJsonObject(); // this machine's address
        home();
        waitFor(() -> area.get("cityCode").getAsString().equals(ConfigManager.getProjectBean().getCityCode()));
        assertEquals(area.get("provinceCode").getAsString(), ConfigManager.getUserBean().getProvinceId());
    }

    /** The laid-out item cards of the channel floors under the view. */
    private static List<View> cards(View v, List<View> out) {
        if (v.getId() == R.id.reflection_relative_layout_view && v.isShown() && v.getWidth() > 0) {
            out.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            cards(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** A paid member's person centre: the VIP date that login-init gives, and the buttons to their screens. */
    @Test
    public void thePersonCentreShowsAPaidMembersVipAndOpensTheirScreens() throws Exception {
        ConfigManager.getUserBean().setMemberId("m-vip");
        server.answer("API_UBP/product/member/set", JsonParser.parseString("{\"memberId\":\"m-vip\",\"addDay\":30,\"project\":\""
                + ConfigManager.getProjectBean().getProject() + "\"}").getAsJsonObject(), "127.0.0.1");
        try {
            MainActivity main = home();
            AppCommon.getInstance().sendLoginBroadcast();
            ViewPager pager = main.findViewById(R.id.vp_main_act);
            pager.setCurrentItem(0);
            PersonCenterFragment centre = (PersonCenterFragment) pager.getAdapter().instantiateItem(pager, 0);
            waitFor(() -> centre.getView() != null && ((TextView) centre.getView().findViewById(R.id.tv_id)).getText().toString()
                    .equals(main.getString(R.string.vip_date, ConfigManager.getUserBean().getVipValidDate())) && ConfigManager.getUserBean().isVIP());
            centre.getView().findViewById(R.id.rfl_collect).performClick();
            nextStarted(CollectActivity.class);
            centre.getView().findViewById(R.id.tv_order_info).performClick();
            nextStarted(OrderHistoryActivity.class);
            centre.getView().findViewById(R.id.tv_feedback).performClick();
            nextStarted(FeedBackActivity.class);
        } finally {
            ConfigManager.getUserBean().clean();
        }
    }

    /** The person centre switches the player, and a member's logout, once confirmed, logs them out on the server. */
    @Test
    public void thePersonCentreSwitchesThePlayerAndLogsOut() throws Exception {
        Storage.put("player_model", "1");
        ConfigManager.getUserBean().setMemberId("m-out");
        try {
            MainActivity main = home();
            ViewPager pager = main.findViewById(R.id.vp_main_act);
            pager.setCurrentItem(0);
            PersonCenterFragment centre = (PersonCenterFragment) pager.getAdapter().instantiateItem(pager, 0);
            waitFor(() -> centre.getView() != null);
            assertWorded(centre.getView());
            TextView player = centre.getView().findViewById(R.id.tv_switch_player);
            player.performClick();
            assertEquals("2", Storage.getString("player_model", ""));
            assertEquals(main.getString(R.string.swatch_1_player), player.getText().toString());
            centre.getView().findViewById(R.id.tv_exit).performClick();
            waitFor(() -> logoutDialog() != null);
            Dialog logout = logoutDialog();
            assertWorded(logout.getWindow().getDecorView());
            logout.findViewById(R.id.dialog_positive_tv).performClick();
            waitFor(() -> !ConfigManager.getUserBean().isMember());
        } finally {
            ConfigManager.getUserBean().clean();
        }
    }

    /** The showing logout confirmation; a home popup that the server's late answer opens may lie above it. */
    private static Dialog logoutDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.dialog_positive_tv) != null) {
                return d;
            }
        }
        return null;
    }

    /** With no inbox message, the top bar shows the home page's notice. */
    @Test
    public void theTopBarShowsTheHomeNotice() throws Exception {
        JsonArray popups = server.list("popups");
        List<JsonElement> inbox = new ArrayList<>();
        for (JsonElement p : popups) {
            if (p.getAsJsonObject().get("position").getAsInt() == 22) {
                inbox.add(p);
            }
        }
        inbox.forEach(popups::remove);
        try {
            MainActivity main = home();
            String notice = server.content.getAsJsonObject("pages").getAsJsonObject("Mbhbgs_Home_Unified").get("notice").getAsString();
            TextView bar = main.findViewById(R.id.tv_vip);
            waitFor(() -> notice.equals(bar.getText().toString()));
        } finally {
            inbox.forEach(popups::add);
        }
    }

    /** A channel page without floors for the TV falls back to the older channel page, which lists its items. */
    @Test
    public void aChannelWithoutTvFloorsFallsBackToTheChannelPage() throws Exception {
        JsonObject floor = server.content.getAsJsonObject("pages").getAsJsonObject("ott_erge")
                .getAsJsonArray("floors").get(0).getAsJsonObject();
        floor.addProperty("applyApps", "phone");
        try {
            MainActivity main = home();
            ViewPager pager = main.findViewById(R.id.vp_main_act);
            int at = pager.getAdapter().getCount() - 1;
            pager.setCurrentItem(at);
            NewChannelFragment tab = (NewChannelFragment) pager.getAdapter().instantiateItem(pager, at);
            waitFor(() -> tab.isAdded() && tab.getChildFragmentManager().findFragmentById(R.id.frame_layout) instanceof ChannelFragment
                    && tab.getChildFragmentManager().findFragmentById(R.id.frame_layout).getView() != null
                    && items(tab.getChildFragmentManager().findFragmentById(R.id.frame_layout).getView()) > 0);
        } finally {
            floor.addProperty("applyApps", "tv,pad");
        }
    }

    /** The network drops on home: the no-network screen covers it until the network is back. */
    @Test
    public void aLostNetworkShowsTheNoNetworkScreenUntilItIsBack() throws Exception {
        MainActivity main = home();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo was = cm.getActiveNetworkInfo();
        try {
            shadowOf(cm).setActiveNetworkInfo(null);
            main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            NoNetworkActivity screen = Robolectric.buildActivity(NoNetworkActivity.class, nextStarted(NoNetworkActivity.class)).setup().get();
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            waitFor(screen::isFinishing);
        } finally {
            shadowOf(cm).setActiveNetworkInfo(was);
        }
    }

    /** The items that the lists under the view hold. */
    private static int items(View v) {
        int n = v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null ? ((RecyclerView) v).getAdapter().getItemCount() : 0;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            n += items(((ViewGroup) v).getChildAt(i));
        }
        return n;
    }

    /** Each shown control (a text view that takes focus or clicks) under the view shows a word. */
    private static void assertWorded(View v) {
        if (v instanceof TextView && v.isShown() && (v.isFocusable() || v.isClickable())) {
            assertFalse(v.getResources().getResourceEntryName(v.getId()) + " shows no word", ((TextView) v).getText().toString().trim().isEmpty());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            assertWorded(((ViewGroup) v).getChildAt(i));
        }
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
