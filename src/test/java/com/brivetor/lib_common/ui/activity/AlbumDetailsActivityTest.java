package com.brivetor.lib_common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.dr.iptv.msg.res.page.RecommendRes;
import com.dr.iptv.msg.vo.ListVo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.bean.ProjectBean;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.databinding.ActivityAlbumDetails2Binding;
import com.brivetor.lib_common.ui.adapter.LetvAlbumRecommendAdapter;
import com.brivetor.lib_common.ui.fragment.AlbumDetailsFragment;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.lib_letv.AlbumDetailsOfLetvFragment;
import com.brivetor.lib_member.delegate.IThirdPay;
import com.brivetor.lib_member.delegate.MemberDelegate2;
import com.brivetor.liyuanhang_ott.act.BesTvPayActivity;
import com.brivetor.liyuanhang_ott.act.JianGuoPayActivity;
import com.brivetor.liyuanhang_ott.act.PrisaZoPayActivity;
import com.brivetor.liyuanhang_ott.helper.PayWithBesTv;
import com.brivetor.liyuanhang_ott.helper.PayWithJianGuo;
import com.brivetor.liyuanhang_ott.helper.PayWithLeShi;
import com.brivetor.liyuanhang_ott.helper.PayWithPrisaZo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.keys.ExtraKeys;
import channel.ChannelManager;
import server.AppServer;

import host.ServerTest;

/** Album detail: the album, its cover and its episodes, play, description, favourite, single pay. */
@RunWith(RobolectricTestRunner.class)
public class AlbumDetailsActivityTest extends ServerTest {
    private static AlbumDetailsFragment open(String album, String name) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumDetailsActivity.class)
                .putExtra("key_album_code", album);
        AlbumDetailsActivity activity = Robolectric.buildActivity(AlbumDetailsActivity.class, intent).setup().get();
        AlbumDetailsFragment fragment = (AlbumDetailsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        MainActivityTest.waitFor(() -> name.contentEquals(fragment.getBinding().tvName.getText()));
        return fragment;
    }

    @Test
    public void showsEpisodesPlaysOneAndOpensTheDescription() throws Exception {
        AlbumDetailsFragment fragment = open("A002", "龟兔赛跑");
        ActivityAlbumDetails2Binding b = fragment.getBinding();
        Activity activity = fragment.requireActivity();
        MainActivityTest.waitFor(() -> b.ivImage.getDrawable() instanceof BitmapDrawable); // its cover, loaded
        MainActivityTest.waitFor(() -> b.llAllAlbum.getVisibility() == View.VISIBLE
                && b.rvAll.getAdapter() != null && b.rvAll.getAdapter().getItemCount() == 4 && b.rvAll.getChildCount() > 2);
        // recommendations: the other albums of its tag, under a title row
        MainActivityTest.waitFor(() -> fragment.getRecommendAdapter().getAlbumTopAdapter() != null
                && fragment.getRecommendAdapter().getAlbumTopAdapter().getItemCount() == 4);

        assertFalse(b.tvSinglePayTag.isShown()); // not sold alone
        b.rvAll.getChildAt(2).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("A002", play.getStringExtra(ExtraKeys.VALUE));
        assertEquals(2, play.getIntExtra(ExtraKeys.POSITION, -1));

        b.tvMore.performClick();
        Intent desc = shadowOf(activity).getNextStartedActivity();
        Activity descActivity = Robolectric.buildActivity(AlbumDetailsDescActivity.class, desc).setup().get();
        assertTrue(((TextView) descActivity.findViewById(R.id.tv_info)).getText().toString().startsWith("骄傲的兔子"));
    }

    @Test
    public void onLetvTheLetvDetailShowsTheAlbumAndItsEpisodes() throws Exception {
        ChannelManager.getInstance().setChannelName("leshi");
        MemberDelegate2.getInstance().setThirdPay(new PayWithLeShi());
        System.setProperty("robolectric.validateReceiverExportFlags", "true"); // Android 14's check of receiver flags
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumDetailsActivity.class).putExtra("key_album_code", "A003");
            AlbumDetailsActivity activity = Robolectric.buildActivity(AlbumDetailsActivity.class, intent).setup().get();
            AlbumDetailsOfLetvFragment f = (AlbumDetailsOfLetvFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
            // the page asks the Letv account's login state; its answer loads the album
            MainActivityTest.waitFor(() -> "三只小猪".contentEquals(f.getBinding().nameText.getText()) && "未登录".contentEquals(f.getBinding().loginText.getText())
                    && f.getBinding().allList.getAdapter() != null && f.getBinding().allList.getAdapter().getItemCount() == 4);
        } finally {
            ChannelManager.getInstance().setChannelName("demochannel");
            MemberDelegate2.getInstance().setThirdPay(null);
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
    }

    /** An album that another screen favourited while its page was open: the page's favourite shows it favourited, stored once. */
    @Test
    public void favouritingAnAlbumStoredMeanwhileKeepsItOnce() throws Exception {
        ConfigManager.getUserBean().setMemberId("m2");
        AppServer.User user = server.user(UserIdUtil.getCurrentId());
        AlbumDetailsFragment fragment = open("A003", "三只小猪");
        JsonObject store = new JsonObject();
        store.addProperty("userId", user.id);
        store.addProperty("resCode", "A003");
        server.answer("API_UBP/user/store/add/res", store, "127.0.0.1");

        fragment.getBinding().flCollect.performClick();
        MainActivityTest.waitFor(() -> fragment.getString(R.string.cancel_collect).contentEquals(fragment.getBinding().tvCollect.getText()));
        assertEquals(1, user.favourites.size());
    }

    @Test
    public void favouriteAndUnfavourite() throws Exception {
        ConfigManager.getUserBean().setMemberId("m1");
        AppServer.User user = server.user(UserIdUtil.getCurrentId());
        AlbumDetailsFragment fragment = open("A001", "小蝌蚪找妈妈");
        Activity activity = fragment.requireActivity();

        fragment.getBinding().flCollect.performClick();
        MainActivityTest.waitFor(() -> activity.getString(R.string.cancel_collect).contentEquals(fragment.getBinding().tvCollect.getText()));
        assertEquals(1, user.favourites.size());
        MainActivityTest.waitFor(() -> server.platform.logs.toString().contains("mbhb10333")); // logged as the favourite button
        fragment.getBinding().flCollect.performClick();
        MainActivityTest.waitFor(() -> activity.getString(R.string.favourite).contentEquals(fragment.getBinding().tvCollect.getText()));
        assertEquals(0, user.favourites.size());
    }

    /** The server's popup of position 6 shows beside the album; the element button opens what it names. */
    @Test
    public void theDetailPopupShowsAndOpensItsElement() throws Exception {
        AlbumDetailsFragment fragment = open("A001", "小蝌蚪找妈妈");
        MainActivityTest.waitFor(() -> fragment.getBinding().ivAd.getDrawable() instanceof BitmapDrawable);
        fragment.getBinding().rflElement.performClick();
        Intent next = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(AlbumDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("A010", next.getStringExtra("key_album_code"));
    }

    /** A member's buy orders the album's product on the server; the channel's QR screen gets that order. */
    @Test
    public void singlePayShowsThePriceAndBuysThroughTheVendorPay() throws Exception {
        ConfigManager.getUserBean().setMemberId("m1");
        MemberDelegate2.getInstance().setThirdPay(new PayWithPrisaZo());
        try {
            AlbumDetailsFragment fragment = open("A008", "小熊请客");
            MainActivityTest.waitFor(() -> "9.9元".contentEquals(fragment.getBinding().tvPrice.getText()));
            fragment.getBinding().rflElement.performClick();
            MainActivityTest.waitFor(() -> shadowOf(fragment.requireActivity()).peekNextStartedActivity() != null);
            Intent qr = shadowOf(fragment.requireActivity()).getNextStartedActivity();
            JsonObject order = JsonParser.parseString(qr.getStringExtra("pay_order")).getAsJsonObject();
            JsonObject made = server.pay.orders().get(AppServer.str(order, "drOrderId"));
            assertEquals("SP_A008", AppServer.str(made, "productCode"));
            assertEquals("A008", AppServer.str(order, "albumCode"));
            ActivityController<PrisaZoPayActivity> screen = Robolectric.buildActivity(PrisaZoPayActivity.class, qr).setup();
            assertFalse(screen.get().isFinishing()); // its QR shows the order
            screen.pause().stop().destroy();
        } finally {
            MemberDelegate2.getInstance().setThirdPay(null);
        }
    }

    /**
     * On the QR channels an album buy shows the album order's QR and its price in yuan; paid, the screen notices it and closes, the album is
     * the member's, and the member is no VIP for it once login-init is asked again.
     */
    @Test
    public void anAlbumBuyOnTheQrChannelsShowsItsQrAndGrantsOnlyTheAlbum() throws Exception {
        Object[][] channels = {{"m23", new PayWithBesTv(), BesTvPayActivity.class, R.id.iv_qr_code, "bestv"},
                {"m24", new PayWithJianGuo(), JianGuoPayActivity.class, R.id.iv_qr_code_ali, "jianguo"}};
        Field channel = ProjectBean.class.getDeclaredField("channel");
        channel.setAccessible(true);
        try {
            for (Object[] c : channels) {
                // the member logs in on a build of the channel: login-init names it
                channel.set(ConfigManager.getProjectBean(), c[4]);
                ConfigManager.getUserBean().setMemberId((String) c[0]);
                long logins = loginInits();
                AppCommon.getInstance().sendLoginBroadcast();
                MainActivityTest.waitFor(() -> loginInits() > logins);
                MemberDelegate2.getInstance().setThirdPay((IThirdPay) c[1]);
                AlbumDetailsFragment fragment = open("A008", "小熊请客");
                MainActivityTest.waitFor(() -> "9.9元".contentEquals(fragment.getBinding().tvPrice.getText()));
                assertFalse(fragment.getBinding().rlHaveBought.isShown()); // not bought yet
                fragment.getBinding().rflElement.performClick();
                MainActivityTest.waitFor(() -> shadowOf(fragment.requireActivity()).peekNextStartedActivity() != null);
                Intent qr = shadowOf(fragment.requireActivity()).getNextStartedActivity();
                ActivityController<? extends Activity> screen = Robolectric.buildActivity((Class<? extends Activity>) c[2], qr).setup();
                assertTrue(((ImageView) screen.get().findViewById((int) c[3])).getDrawable() instanceof BitmapDrawable);
                assertEquals("支付金额：9.9元", ((TextView) screen.get().findViewById(R.id.tv_price)).getText().toString());
                long inits = loginInits();
                server.pay.markPaid(JsonParser.parseString(qr.getStringExtra("pay_order")).getAsJsonObject().get("drOrderId").getAsString());
                MainActivityTest.waitFor(() -> screen.get().isFinishing() && loginInits() > inits);
                assertFalse(ConfigManager.getUserBean().isVIP());
                screen.pause().stop().destroy();
                AlbumDetailsFragment bought = open("A008", "小熊请客");
                MainActivityTest.waitFor(() -> bought.getBinding().rlHaveBought.getVisibility() == View.VISIBLE);
            }
            // the last buyer's 已购专辑 lists the album as still valid (under its title row)
            RecyclerView valid = Robolectric.buildActivity(PurchasedAlbumActivity.class).setup().get().findViewById(R.id.rv_valid);
            MainActivityTest.waitFor(() -> valid.getAdapter().getItemCount() == 2);
        } finally {
            channel.set(ConfigManager.getProjectBean(), "");
            MemberDelegate2.getInstance().setThirdPay(null);
        }
    }

    /** How many loginInit broadcasts the app has sent: one more once a login-init is answered. */
    public static long loginInits() {
        return broadcasts("loginInit");
    }

    /** How many broadcasts of this action the app has sent. */
    public static long broadcasts(String action) {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().filter(i -> action.equals(i.getAction())).count();
    }

    /** 25 episodes make two tabs of 20; focusing the second lists its 5. */
    @Test
    public void episodesComeTwentyATab() throws Exception {
        JsonArray albums = server.content.getAsJsonArray("albums");
        JsonObject album = albums.get(0).getAsJsonObject().deepCopy(); // A001 as P001, with 25 episodes
        album.addProperty("code", "P001");
        JsonArray episodes = album.getAsJsonArray("episodes");
        while (episodes.size() < 25) episodes.add(episodes.get(0).deepCopy());
        albums.add(album);
        try {
            ActivityAlbumDetails2Binding b = open("P001", "小蝌蚪找妈妈").getBinding();
            MainActivityTest.waitFor(() -> b.llEpisodeTabs.getChildCount() == 2 && b.rvAll.getAdapter().getItemCount() == 20);
            assertEquals("21-25", ((TextView) b.llEpisodeTabs.getChildAt(1).findViewById(R.id.tv_tab_text)).getText().toString());
            b.llEpisodeTabs.getChildAt(1).requestFocus();
            MainActivityTest.waitFor(() -> b.rvAll.getAdapter().getItemCount() == 5);
        } finally {
            albums.remove(albums.size() - 1);
        }
    }

    /** 29 Letv recommendations: every row of the recommend list gets a layout (the last group holds 6). */
    @Test
    public void letvRecommendationsPastTheLastGroupStillLayOut() {
        List<ListVo> list = new ArrayList<>();
        for (int i = 0; i < 29; i++) list.add(new ListVo());
        RecommendRes res = new RecommendRes();
        res.setList(list);
        LetvAlbumRecommendAdapter adapter = new LetvAlbumRecommendAdapter(RuntimeEnvironment.getApplication());
        adapter.setRecommendRes(res);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int p = 0; p < adapter.getItemCount(); p++) adapter.onCreateViewHolder(parent, adapter.getItemViewType(p));
    }
}
