package com.brivetor.liyuanhang_ott.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brivetor.lib_common.bean.vo.LoginPayStatues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Without HMS Core the Huawei pay never gets paid: the environment check fails and the purchase result reads cancelled. */
@RunWith(RobolectricTestRunner.class)
public class PayWithHuaWeiTest {

    @Test
    public void withoutHmsThePurchaseEndsCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayWithHuaWei pay = new PayWithHuaWei();
        pay.toPay(activity, "{\"productCode\":\"VIP_MONTH\",\"productType\":0,\"drOrderId\":\"DR1\"}");
        pay.onActivityResult(1002, Activity.RESULT_OK, new Intent());

        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> LoginPayStatues.Action.pay.equals(i.getAction())));
    }
}
