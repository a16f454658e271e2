package com.brivetor.lib_member.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.constant.ConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The login page answers with activity://android?...: the session takes the member and the login broadcast goes out; logout forgets them. */
@RunWith(RobolectricTestRunner.class)
public class WebLoginTest {

    @Test
    public void loginAnswerSetsTheMemberAndLogoutClearsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra(MBaseActivity.EXTRA_URL, "http://127.0.0.1:1/web/login.html")
                .putExtra(MBaseActivity.EXTRA_PAGE_TYPE, MBaseActivity.PAGE_TYPE_LOGIN);
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        WebView webView = (WebView) ((FrameLayout) activity.findViewById(com.brivetor.lib_common.R.id.frame_layout)).getChildAt(0);

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "activity://android?code=10000000&memberId=m42&userToken=t1&uid=7&phone=13800000000");

        assertEquals("m42", ConfigManager.getUserBean().getMemberId());
        assertEquals("13800000000", ConfigManager.getUserBean().getPhone());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertTrue(sent.stream().anyMatch(i -> "login".equals(i.getAction()) && i.getBooleanExtra("data", false)));
        assertTrue(activity.isFinishing());

        AppCommon.getInstance().sendLogoutBroadcast(false);
        assertTrue(ConfigManager.getUserBean().getMemberId().isEmpty());
    }
}
