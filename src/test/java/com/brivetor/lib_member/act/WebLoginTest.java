package com.brivetor.lib_member.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.activity.AlbumDetailsActivity;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.brivetor.lib_common.ui.epg.AppJsBridgeDelegate;
import com.brivetor.lib_common.datasource.remote.UbpDataSource;
import com.brivetor.lib_common.ui.member.LogoutCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;

import host.ServerTest;

/**
 * The login page answers with activity://android?...: the session takes the member and the login broadcast goes out; logout
 * forgets them. A login on the way to buy opens the buy page, which offers its popup on leaving and takes the paid answer.
 */
@RunWith(RobolectricTestRunner.class)
public class WebLoginTest extends ServerTest {

    private static WebviewActivity open(Intent intent) {
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    }

    private static WebView webView(WebviewActivity page) {
        return (WebView) ((FrameLayout) page.findViewById(com.brivetor.lib_common.R.id.frame_layout)).getChildAt(0);
    }

    private static void answer(WebviewActivity page, String url) {
        shadowOf(webView(page)).getWebViewClient().shouldOverrideUrlLoading(webView(page), url);
    }

    private static boolean sent(String action) {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> action.equals(i.getAction()) && i.getBooleanExtra("data", false));
    }

    private static boolean popupLoaded(MBaseActivity page) {
        try {
            Field popup = MBaseActivity.class.getDeclaredField("popup");
            popup.setAccessible(true);
            return popup.get(page) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent loginPage(boolean toBuy) {
        return new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra(MBaseActivity.EXTRA_URL, server.url() + "web/login.html")
                .putExtra(MBaseActivity.EXTRA_PAGE_TYPE, MBaseActivity.PAGE_TYPE_LOGIN)
                .putExtra(MBaseActivity.EXTRA_TO_BUY, toBuy);
    }

    /** The answer's pairs apply wherever its success code stands, here last. */
    @Test
    public void loginAnswerSetsTheMemberAndLogoutClearsIt() {
        WebviewActivity activity = open(loginPage(false));
        answer(activity, "activity://android?memberId=m42&userToken=t1&uid=7&phone=13800000000&code=10000000");

        assertEquals("m42", ConfigManager.getUserBean().getMemberId());
        assertEquals("13800000000", ConfigManager.getUserBean().getPhone());
        assertTrue(sent("login"));
        assertTrue(activity.isFinishing());

        AppCommon.getInstance().sendLogoutBroadcast(false);
        assertTrue(ConfigManager.getUserBean().getMemberId().isEmpty());
    }

    /** A member who logs out and logs in again (a new token) is still held after the app's next login check. */
    @Test
    public void aMemberWhoLogsOutAndInAgainStaysIn() throws Exception {
        answer(open(loginPage(false)), "activity://android?code=10000000&memberId=m44&userToken=t4");
        MainActivityTest.waitFor(() -> "t4".equals(server.user("m44").token)); // login-init has brought the member
        new UbpDataSource().loadOrderStatus(new LogoutCallback(Robolectric.buildActivity(Activity.class).setup().get()));
        MainActivityTest.waitFor(() -> !ConfigManager.getUserBean().isMember());

        answer(open(loginPage(false)), "activity://android?code=10000000&memberId=m44&userToken=t5");
        ShadowLog.clear();
        // login-init starts the app's login check, which answers 5 s later
        MainActivityTest.waitFor(() -> ShadowLog.getLogsForTag("MemberDelegate").stream().anyMatch(l -> l.msg.startsWith("login info")));
        assertEquals("m44", ConfigManager.getUserBean().getMemberId());
    }

    @Test
    public void aFailingLoginAnswerStoresNoMember() {
        answer(open(loginPage(false)), "activity://android?code=10000502&memberId=m1&userToken=t1");
        assertNotEquals("m1", ConfigManager.getUserBean().getMemberId());
        assertFalse(sent("login"));
    }

    /** A pay answer whose first pair has no value is no pay. */
    @Test
    public void aPayAnswerWithoutAValueIsNoPay() {
        WebviewActivity buy = open(new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra(MBaseActivity.EXTRA_URL, server.url() + "web/pay.html")
                .putExtra(MBaseActivity.EXTRA_PAGE_TYPE, MBaseActivity.PAGE_TYPE_ORDER));
        answer(buy, "activity://android?result&orderNo=O1");
        assertFalse(sent("pay"));
    }

    /** The page's bridge answers its calls: an http call's result reaches the page's onHttpClientSuccess. */
    @Test
    public void theBridgeAnswersThePage() throws Exception {
        WebView webView = webView(open(loginPage(false)));
        ((AppJsBridgeDelegate) shadowOf(webView).getJavascriptInterface("dr_android")).getHttpClient(server.url() + "city/ip/get");
        MainActivityTest.waitFor(() -> String.valueOf(shadowOf(webView).getLastLoadedUrl()).startsWith("javascript:onHttpClientSuccess('127.0.0.1')"));
    }

    @Test
    public void aLoginToBuyOpensTheBuyPageWhichOffersItsPopupAndTakesThePaidAnswer() throws Exception {
        JsonObject popup = JsonParser.parseString("{'position':5,'layer':1,'eleId':'P5','eleType':'vlist','eleValue':'A002','resType':3}").getAsJsonObject();
        server.list("popups").add(popup);
        System.setProperty("robolectric.validateReceiverExportFlags", "true"); // Android 14's check of receiver flags
        try {
            MainActivityTest.waitFor(() -> sent("loginInit")); // the guest's, at the start
            shadowOf(Looper.getMainLooper()).idle();
            WebviewActivity login = open(loginPage(true));
            answer(login, "activity://android?code=10000000&memberId=m43&userToken=t2");
            assertFalse(login.isFinishing());
            MainActivityTest.waitFor(login::isFinishing); // login-init has answered
            Intent next = shadowOf(login).getNextStartedActivity();
            assertEquals(MBaseActivity.PAGE_TYPE_ORDER, next.getIntExtra(MBaseActivity.EXTRA_PAGE_TYPE, 0));

            WebviewActivity buy = open(next);
            MainActivityTest.waitFor(() -> popupLoaded(buy));
            buy.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            List<Fragment> shown = buy.getSupportFragmentManager().getFragments();
            ((DialogFragment) shown.get(shown.size() - 1)).getDialog().findViewById(com.brivetor.lib_common.R.id.tv_detail).performClick();
            assertEquals(AlbumDetailsActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
            assertFalse(buy.isFinishing());

            answer(buy, "activity://android?result=1"); // one pair is no answer
            assertFalse(sent("pay"));
            answer(buy, "activity://android?result=1&orderNo=O1");
            assertTrue(sent("pay") && buy.isFinishing());
        } finally {
            server.list("popups").remove(popup);
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
    }
}
