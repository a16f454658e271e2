package com.brivetor.lib_common.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.ui.activity.test.TestMainActivity;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.ServerTest;

/** The home area's older screens, which open on their own: page setting, the test entry and the test main page. */
@RunWith(RobolectricTestRunner.class)
public class OlderHomeScreensTest extends ServerTest {
    /** The home's sections come from the server; the picked one is saved there. */
    @Test
    public void pageSettingSavesThePickedSection() throws Exception {
        PageSettingActivity setting = Robolectric.buildActivity(PageSettingActivity.class).setup().get();
        RecyclerView list = setting.findViewById(R.id.page_setting_rv);
        MainActivityTest.waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        setting.findViewById(R.id.page_setting_save_tv).performClick();
        MainActivityTest.waitFor(setting::isFinishing);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.answer("API_ROP/page/setinf/get", new JsonObject(), "127.0.0.1");
        assertEquals(1, saved.getAsJsonArray("sects").get(0).getAsJsonObject().get("isset").getAsInt());
    }

    /** The test entry lists the elements of its page. */
    @Test
    public void testEntryListsItsPage() throws Exception {
        server.content.getAsJsonObject("pages").add("ott_lyh_csym", JsonParser.parseString(
                "{\"floors\":[{\"partType\":\"pagerec\",\"data\":[{\"eleType\":\"vlist\",\"eleValue\":\"A001\",\"imgDesA\":\"小蝌蚪\"},"
                        + "{\"eleType\":\"vlist\",\"eleValue\":\"A002\",\"imgDesA\":\"龟兔\"}]}]}"));
        TestEnterActivity entry = Robolectric.buildActivity(TestEnterActivity.class).setup().get();
        RecyclerView grid = entry.findViewById(R.id.recycle_view);
        MainActivityTest.waitFor(() -> grid.getAdapter().getItemCount() == 2);
    }

    @Test
    public void testMainShowsTheDeviceInfo() {
        TestMainActivity main = Robolectric.buildActivity(TestMainActivity.class).setup().get();
        String info = ((TextView) main.findViewById(R.id.tv_info)).getText().toString();
        assertTrue(info, info.startsWith("userID:" + UserIdUtil.getUserId() + "\n"));
    }
}
