package com.prisazo.AI.mengbaoqiyuji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.brivetor.lib_common._base.universal.SkipNavigator;
import com.brivetor.lib_common.bean.UserBean;
import com.brivetor.lib_common.constant.ConfigManager;
import com.prisazo.AI.mengbaoqiyuji.phone.wxapi.WXEntryActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** A "game" element opens the Unity host for a VIP with the login token; the host answers the game's calls. */
@RunWith(RobolectricTestRunner.class)
public class UnityFunctionImplementTest {

    private Intent openGameAs(int auth) {
        UserBean user = ConfigManager.getUserBean();
        user.setMemberId("M1");
        user.setAuth(auth);
        ConfigManager.setUserBean(user);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new SkipNavigator(home).skipByTypeValueRes("game", "xingqishijiesdk://game?id=1", 1);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void gameElementOpensHostForVip() {
        Intent intent = openGameAs(1);
        assertEquals(UnityFunctionImplement.class.getName(), intent.getComponent().getClassName());
        UnityFunctionImplement host = Robolectric.buildActivity(UnityFunctionImplement.class, intent).setup().get();
        assertEquals("Launcher.OnWxLogin: mbhbgs_login_M1", ShadowLog.getLogsForTag("Unity").get(0).msg);

        assertNotEquals(-1, host.CheckDeviceAndroid("model", "gpu"));   // no camera here
        assertEquals(Build.VERSION.SDK_INT, host.deviceInfoParam.getSysVersion());
        host.EnterPay();
        host.AskPayUrl("{\"productId\":\"p1\"}");
        host.AskPayedPurchase();
        host.PayPolling(false, "", 0);
        assertEquals(1, ShadowLog.getLogsForTag("Unity").size());      // nothing reported paid
        host.AddPreViewToUinty(320, 240, 0, 0);
        assertEquals(320, host.mPreviewEglView.getLayoutParams().width);
    }

    @Test
    public void interruptedPermissionRequestIsReportedDenied() {
        UnityFunctionImplement host = Robolectric.buildActivity(UnityFunctionImplement.class, openGameAs(1)).setup().get();
        host.AskPermission(Manifest.permission.CAMERA);
        // An interrupted request is answered with empty arrays.
        host.onRequestPermissionsResult(1, new String[0], new int[0]);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
        assertEquals("Launcher.OnCommonMsg: {\"key\":\"AskPermission\",\"data\":{\"permissionName\":\"\",\"state\":2}}",
                logs.get(logs.size() - 1).msg);
    }

    @Test
    public void nonVipIsKeptOut() {
        Intent intent = openGameAs(0);
        assertTrue(intent == null || !UnityFunctionImplement.class.getName().equals(intent.getComponent().getClassName()));
    }

    @Test
    public void weChatEntryOpens() {
        Intent intent = new Intent().setClassName("com.brivetor.liyuanhang_ott", WXEntryActivity.class.getName());
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        assertNotNull(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get());
    }
}
