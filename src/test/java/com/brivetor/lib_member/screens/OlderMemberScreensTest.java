package com.brivetor.lib_member.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.activity.AlbumDetailsActivityTest;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.lib_common.ui.epg.EPGWebviewActivity;
import com.brivetor.lib_common.ui.epg.LoginOrderActivity;
import com.brivetor.lib_common.ui.epg.LoginOrderProcessActivity;
import com.brivetor.lib_common.ui.epg.WebActivity;
import com.brivetor.lib_common.ui.member.AboutActivity;
import com.brivetor.lib_common.ui.member.AboutPrisazoActivity;
import com.brivetor.lib_common.ui.member.PersonCenterActivity;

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
        assertEquals("登录成功", MemberScreens.toast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void loginOrderPageDoesNotLogInOnAFailedLogin() {
        ConfigManager.getUserBean().setMemberId("m18");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginOrderProcessActivity.class)
                .putExtra("KEY_HOST", server.url() + "web/login.html?pageType=login");
        LoginOrderActivity page = Robolectric.buildActivity(LoginOrderProcessActivity.class, intent).setup().get();
        WebView view = page.getWebView();
        long logins = AlbumDetailsActivityTest.broadcasts("login");
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "activity://android?code=10000401");
        assertEquals("m18", ConfigManager.getUserBean().getMemberId());
        assertEquals(logins, AlbumDetailsActivityTest.broadcasts("login"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void personCenterShowsTheGuest() {
        ConfigManager.cleanMemberInfo(RuntimeEnvironment.getApplication());
        PersonCenterActivity page = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
        assertEquals("游客", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("登录", ((TextView) page.findViewById(R.id.iv_logout)).getText().toString());
    }

    @Test
    public void epgWebviewLoadsItsPageAndCloses() {
        String url = server.url() + "web/login.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EPGWebviewActivity.class).putExtra("KEY_4_URL", url);
        EPGWebviewActivity page = Robolectric.buildActivity(EPGWebviewActivity.class, intent).setup().get();
        ViewGroup container = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        WebView view = (WebView) container.getChildAt(0);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertFalse(page.isFinishing());
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "activity://android?result=0");
        assertTrue(page.isFinishing());
    }

    @Test
    public void webActivityLoadsTheServersNavigationPage() throws Exception {
        WebActivity page = Robolectric.buildActivity(WebActivity.class).create().start().visible().get(); // before onResume calls the page's notifyVip
        MainActivityTest.waitFor(() -> String.valueOf(shadowOf(page.getWebView()).getLastLoadedUrl()).startsWith(server.url() + "navigation/index.jsp?"));
    }
}
