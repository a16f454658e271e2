package com.brivetor.liyuanhang_ott.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brivetor.lib_common.bean.vo.LoginPayStatues;
import com.brivetor.lib_common.ui.activity.MainActivityTest;
import com.huawei.hms.iap.IapClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import host.ServerTest;

/** Without HMS Core the Huawei pay never gets paid: the environment check fails and the purchase result reads cancelled. */
@RunWith(RobolectricTestRunner.class)
public class PayWithHuaWeiTest extends ServerTest {
    private static long refusals() {
        return ShadowLog.getLogsForTag("PayWithHuaWei").stream().filter(l -> l.msg.startsWith("toNoticeServer error")).count();
    }

    private static boolean paySent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> LoginPayStatues.Action.pay.equals(i.getAction()));
    }

    @Test
    public void withoutHmsThePurchaseEndsCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayWithHuaWei pay = new PayWithHuaWei();
        pay.toPay(activity, "{\"productCode\":\"VIP_MONTH\",\"productType\":0,\"drOrderId\":\"DR1\"}");
        pay.onActivityResult(1002, Activity.RESULT_OK, new Intent());

        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(paySent());
    }

    /** An owned purchase (added by the test) is synced to the server, which can't verify it: sent again at most 3 times, never consumed. */
    @Test
    public void aRefusedSyncIsRetriedThreeTimesAndNotPaid() throws Exception {
        IapClient.OWNED.getInAppPurchaseDataList().add("{\"purchaseState\":0,\"orderId\":\"H1\",\"purchaseToken\":\"t1\"}");
        IapClient.OWNED.getInAppSignature().add("sig");
        try {
            PayWithHuaWei.repairOrder(RuntimeEnvironment.getApplication());
            MainActivityTest.waitFor(() -> refusals() == 4);
            int[] ticks = {0};
            MainActivityTest.waitFor(() -> ++ticks[0] > 20);
            assertEquals(4, refusals());
            assertFalse(paySent());
        } finally {
            IapClient.OWNED.getInAppPurchaseDataList().clear();
            IapClient.OWNED.getInAppSignature().clear();
        }
    }
}
