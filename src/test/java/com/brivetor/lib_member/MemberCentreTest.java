package com.brivetor.lib_member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.record.PageRecordConstant;
import com.brivetor.lib_common.ui.activity.CDKActivity;
import com.brivetor.lib_common.ui.activity.GetCouponActivity;
import com.brivetor.lib_common.ui.activity.MainActivity;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.lib_common.ui.activity.MyCouponActivity;
import com.brivetor.lib_common.ui.activity.ParentManagementActivity;
import com.brivetor.lib_common.ui.activity.PurchasedAlbumActivity;
import com.brivetor.lib_common.ui.fragment.PersonCenterFragment;
import com.brivetor.lib_common.ui.member.FeedBackActivity;
import com.brivetor.lib_common.ui.member.NewPersonCenterActivity;
import com.brivetor.lib_common.ui.member.OrderHistoryActivity;
import com.brivetor.lib_member.act.WebviewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.channel.Storage;
import app.common.AppConstants;

import host.ServerTest;

/** The home page's person-centre tab and the member centre: their tiles open the member screens; logout ends the member. */
@RunWith(RobolectricTestRunner.class)
public class MemberCentreTest extends ServerTest {
    private static PersonCenterFragment personTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_main_act);
        MainActivityTest.waitFor(() -> pager.getAdapter() != null);
        JsonArray tabs = server.content.getAsJsonObject("pages").getAsJsonObject(AppConstants.themeSpaceCode)
                .getAsJsonArray("floors").get(0).getAsJsonObject().getAsJsonArray("data");
        for (int i = 0; i < tabs.size(); i++) {
            if (AppConstants.userKey.equals(tabs.get(i).getAsJsonObject().get("eleValue").getAsString())) pager.setCurrentItem(i);
        }
        PersonCenterFragment[] tab = new PersonCenterFragment[1];
        MainActivityTest.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof PersonCenterFragment && f.getView() != null) tab[0] = (PersonCenterFragment) f;
            }
            return tab[0] != null;
        });
        return tab[0];
    }

    private static String started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void confirm(FragmentActivity activity) throws Exception {
        DialogFragment[] dialog = new DialogFragment[1];
        MainActivityTest.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) dialog[0] = (DialogFragment) f;
            }
            return dialog[0] != null;
        });
        dialog[0].getDialog().findViewById(R.id.dialog_positive_tv).performClick();
    }

    @Test
    public void tabTilesOpenTheMemberScreensAndLogoutEndsTheMember() throws Exception {
        ConfigManager.getUserBean().setMemberId("m7");
        PersonCenterFragment tab = personTab();
        int[] tiles = {R.id.tv_order_info, R.id.tv_feedback, R.id.rfl_cdkey, R.id.rfl_coupon, R.id.rfl_have_bought, R.id.rf_parent_management};
        Class<?>[] screens = {OrderHistoryActivity.class, FeedBackActivity.class, CDKActivity.class, MyCouponActivity.class,
                PurchasedAlbumActivity.class, ParentManagementActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            tab.requireView().findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), started());
        }

        tab.requireView().findViewById(R.id.tv_exit).performClick();
        confirm(tab.requireActivity());
        MainActivityTest.waitFor(() -> !ConfigManager.getUserBean().isMember());
    }

    /** The names of the click records the server got from the given one on, once no request is under way. */
    private static List<String> clicksFrom(int first) throws Exception {
        MainActivityTest.waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        List<String> names = new ArrayList<>();
        for (JsonObject log : server.platform.logs.subList(first, server.platform.logs.size())) {
            if ("click".equals(log.get("logType").getAsString())) {
                names.add(JsonParser.parseString(log.get("msg").getAsString()).getAsJsonObject().get("buttonName").getAsString());
            }
        }
        return names;
    }

    /** One click on each person-centre button records its own click code and no other. */
    @Test
    public void eachButtonRecordsItsOwnCode() throws Exception {
        JsonObject popup = JsonParser.parseString("{'position':7,'eleType':'vlist','eleValue':'A002','resType':3}").getAsJsonObject();
        server.list("popups").add(popup);
        ConfigManager.getUserBean().setMemberId("");
        try {
            PersonCenterFragment tab = personTab();
            int[] buttons = {R.id.rf_account, R.id.rfl_have_bought, R.id.rfl_coupon, R.id.rfl_his, R.id.rfl_collect, R.id.rfl_cdkey,
                    R.id.tv_question, R.id.tv_child_privacy, R.id.tv_feedback, R.id.tv_cancel_account, R.id.tv_switch_player,
                    R.id.tv_order_info, R.id.tv_exit, R.id.rfl_element};
            PageRecordConstant.Companion c = PageRecordConstant.Companion;
            PageRecordConstant[] codes = {c.getMineLogin(), c.getMinePurchased(), c.getMineCoupon(), c.getMineWatchHistory(),
                    c.getMineFavorites(), c.getMineExchangeCode(), c.getMineUserPrivacy(), c.getMineChildPrivacy(), c.getMineFeedback(),
                    c.getMineCancelAccount(), c.getMineSwitchPlayer(), c.getMineOrderHistory(), c.getMineLogout(), c.getMineAdSlot()};
            for (int i = 0; i < buttons.length; i++) {
                View button = tab.requireView().findViewById(buttons[i]);
                String byName = codes[i].getByName();
                int first = server.platform.logs.size();
                if (buttons[i] == R.id.rfl_element) { // the ad records nothing until its popup is in: clicked until it records
                    MainActivityTest.waitFor(() -> byName.equals(Storage.getString("buttonName", "")) || !button.performClick());
                } else {
                    button.performClick();
                }
                assertEquals(List.of(byName), clicksFrom(first));
                ConfigManager.getUserBean().setMemberId("m9"); // 账号 records for a guest, the rest for a member
            }
        } finally {
            server.list("popups").remove(popup);
        }
    }

    /** With no player stored the tab offers player 2, and the switch button gives it. */
    @Test
    public void theSwitchButtonGivesTheOfferedPlayerWhenNoneIsStored() throws Exception {
        Storage.remove("player_model");
        PersonCenterFragment tab = personTab();
        TextView player = tab.requireView().findViewById(R.id.tv_switch_player);
        assertEquals(tab.getString(R.string.swatch_2_player), player.getText().toString());
        player.performClick();
        assertEquals("2", Storage.getString("player_model", ""));
        assertEquals(tab.getString(R.string.swatch_1_player), player.getText().toString());
    }

    @Test
    public void aGuestIsSentToTheLoginPage() throws Exception {
        PersonCenterFragment tab = personTab();
        tab.requireView().findViewById(R.id.rfl_coupon).performClick();
        List<String> seen = new ArrayList<>();
        MainActivityTest.waitFor(() -> seen.add(String.valueOf(started())) && seen.contains(WebviewActivity.class.getName()));
    }

    @Test
    public void memberCentreShowsTheMemberItsBannerAndLogsOut() throws Exception {
        ConfigManager.getUserBean().setMemberId("m8");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigator.skipByTypeValueRes("Android", "user", 3);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NewPersonCenterActivity.class.getName(), intent.getComponent().getClassName());
        NewPersonCenterActivity centre = Robolectric.buildActivity(NewPersonCenterActivity.class, intent).setup().get();
        assertTrue(((TextView) centre.findViewById(R.id.tv_id)).getText().toString().contains("m8"));

        MainActivityTest.waitFor(() -> {
            centre.findViewById(R.id.rfl_element).performClick();
            Intent next = shadowOf(centre).getNextStartedActivity();
            return next != null && GetCouponActivity.class.getName().equals(next.getComponent().getClassName())
                    && "NEWUSER".equals(next.getStringExtra("activity_code"));
        });

        centre.findViewById(R.id.rf_account).performClick();
        confirm(centre);
        MainActivityTest.waitFor(() -> centre.isFinishing() && !ConfigManager.getUserBean().isMember());
    }
}
