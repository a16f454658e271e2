package com.brivetor.lib_member.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.lib_common.ui.activity.ParentBindPhoneActivity;
import com.brivetor.lib_common.ui.activity.ParentManagementActivity;
import com.brivetor.lib_common.ui.activity.ReadReportPageActivity;
import com.brivetor.lib_member.act.WebDialogActivity;
import com.brivetor.process.constant.CommonHost;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
