package com.brivetor.lib_member.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.lib_common.ui.activity.ParentBindPhoneActivity;
import com.brivetor.lib_common.ui.activity.ParentManagementActivity;
import com.brivetor.lib_common.ui.activity.ReadReportPageActivity;
import com.brivetor.lib_member.act.WebDialogActivity;
import com.brivetor.process.constant.CommonHost;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.ServerTest;

/** Parent management: the account's bound phone shows masked and leads to changing it; the child's info page opens as a dialog; the reading report shows the week's reading. */
@RunWith(RobolectricTestRunner.class)
public class ParentManagementActivityTest extends ServerTest {
    @Test
    public void showsTheBoundPhoneAndOpensChangingIt() throws Exception {
        ConfigManager.getUserBean().setMemberId("m14");
        ConfigManager.getUserBean().setUid("714");
        server.answer("API_UBP/user/union/bind", JsonParser.parseString(
                "{\"uid\":\"714\",\"devUid\":\"D1\",\"phone\":\"13800001234\"}").getAsJsonObject(), "127.0.0.1");
        ParentManagementActivity activity = Robolectric.buildActivity(ParentManagementActivity.class).setup().get();
        TextView phone = activity.findViewById(R.id.parent_phone_bind_tv);
        MainActivityTest.waitFor(() -> "138****1234".equals(phone.getText().toString()));

        activity.findViewById(R.id.rfl_parent_phone).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ParentBindPhoneActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void babyInfoOpensTheInfoPageAsADialog() {
        ConfigManager.getUserBean().setMemberId("m20");
        ParentManagementActivity parent = Robolectric.buildActivity(ParentManagementActivity.class).setup().get();
        parent.findViewById(R.id.rfl_parent_baby_info).performClick();
        Intent next = shadowOf(parent).getNextStartedActivity();
        assertEquals(WebDialogActivity.class.getName(), next.getComponent().getClassName());
        WebDialogActivity page = Robolectric.buildActivity(WebDialogActivity.class, next).setup().get();
        WebView view = (WebView) ((ViewGroup) page.findViewById(R.id.frame_layout)).getChildAt(0);
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith(CommonHost.Info_collect_url + "?item="));
    }

    /** A history entry as playing gives it: the album A001's episode, its play time and the day it was played. */
    private static JsonObject played(int episode, int seconds, LocalDate day) {
        JsonObject read = server.list("albums").get(0).getAsJsonObject().getAsJsonArray("episodes").get(episode).getAsJsonObject().deepCopy();
        read.addProperty("process", seconds);
        read.addProperty("playTime", day + " 19:00:00");
        return read;
    }

    /** The report counts the albums read and the days of reading; its book opens the album, whose tag gives the recommendations. */
    @Test
    public void reportsBookOpensItsAlbumAndItsTagRecommends() throws Exception {
        ConfigManager.getUserBean().setMemberId("m17");
        server.user("m17").history.add(played(0, 600, LocalDate.now()));
        server.user("m17").history.add(played(1, 300, LocalDate.now().minusDays(1)));
        ReadReportPageActivity report = Robolectric.buildActivity(ReadReportPageActivity.class).setup().get();
        RecyclerView recommended = report.findViewById(R.id.report_recommend_rv);
        MainActivityTest.waitFor(() -> recommended.getAdapter().getItemCount() > 0);
        assertEquals("1", ((TextView) report.findViewById(R.id.report_read_counts_tv)).getText().toString());
        assertEquals("2", ((TextView) report.findViewById(R.id.report_read_days_tv)).getText().toString());
        assertEquals("动画", ((TextView) report.findViewById(R.id.report_read_like_tv)).getText().toString());

        View book = report.findViewById(R.id.report_week_book_rfl);
        assertTrue(book.requestFocus() && book.getHeight() > 0); // the remote reaches the book, which shows its cover
        book.performClick();
        assertEquals("A001", shadowOf(report).getNextStartedActivity().getStringExtra("key_album_code"));
    }

    /** A recommended album that carries a reward shows it on its card. */
    @Test
    public void reportsRecommendationsShowTheirReward() throws Exception {
        ConfigManager.getUserBean().setMemberId("m51");
        server.user("m51").history.add(played(0, 600, LocalDate.now()));
        for (JsonElement album : server.list("albums")) album.getAsJsonObject().addProperty("reward", "赠1集");
        try {
            RecyclerView recommended = Robolectric.buildActivity(ReadReportPageActivity.class).setup().get().findViewById(R.id.report_recommend_rv);
            MainActivityTest.waitFor(() -> recommended.getChildCount() > 0);
            TextView reward = recommended.getChildAt(0).findViewById(R.id.tv_reward);
            assertTrue(reward.getVisibility() == View.VISIBLE && "赠1集".contentEquals(reward.getText()));
        } finally {
            for (JsonElement album : server.list("albums")) album.getAsJsonObject().remove("reward");
        }
    }

    @Test
    public void reportShowsTheWeeksReading() throws Exception {
        ConfigManager.getUserBean().setMemberId("m15");
        JsonObject read = new JsonObject();
        read.addProperty("code", "A001E01");
        read.addProperty("name", "小蝌蚪找妈妈");
        read.addProperty("image", "img/album/A001.png");
        read.addProperty("process", 600);
        server.user("m15").history.add(read);
        ParentManagementActivity parent = Robolectric.buildActivity(ParentManagementActivity.class).setup().get();
        parent.findViewById(R.id.rfl_parent_report).performClick();
        Intent next = shadowOf(parent).getNextStartedActivity();
        assertEquals(ReadReportPageActivity.class.getName(), next.getComponent().getClassName());

        ReadReportPageActivity report = Robolectric.buildActivity(ReadReportPageActivity.class, next).setup().get();
        TextView books = report.findViewById(R.id.report_read_counts_tv);
        MainActivityTest.waitFor(() -> "1".equals(books.getText().toString()));
        assertEquals(View.VISIBLE, report.findViewById(R.id.report_week_des_tv).getVisibility());
        assertTrue(((TextView) report.findViewById(R.id.report_week_des_tv)).getText().toString().contains("小蝌蚪找妈妈"));
    }
}
