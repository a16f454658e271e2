package com.brivetor.lib_member.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.epg.LoginOrderActivity;
import com.brivetor.lib_common.ui.epg.LoginOrderProcessActivity;
import com.brivetor.lib_common.ui.member.AboutActivity;
import com.brivetor.lib_common.ui.member.AboutPrisazoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.ServerTest;

/** The older screens of the member area, which nothing starts: they open by their intent; the old login page takes the login answer. */
@RunWith(RobolectricTestRunner.class)
public class OlderMemberScreensTest extends ServerTest {
    @Test
    public void aboutScreensOpen() {
        assertTrue(Robolectric.buildActivity(AboutActivity.class).setup().get().getWindow().getDecorView().isShown());
        assertTrue(Robolectric.buildActivity(AboutPrisazoActivity.class).setup().get().getWindow().getDecorView().isShown());
    }

    @Test
    public void loginOrderPageTakesTheLoginAnswer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginOrderProcessActivity.class)
                .putExtra("KEY_HOST", server.url() + "web/login.html?pageType=login");
        LoginOrderActivity page = Robolectric.buildActivity(LoginOrderProcessActivity.class, intent).setup().get();
        WebView view = page.getWebView();
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "activity://android?code=10000000&memberId=m18&userToken=t18");
        assertEquals("m18", ConfigManager.getUserBean().getMemberId());
        assertTrue(page.isFinishing());
    }
}
