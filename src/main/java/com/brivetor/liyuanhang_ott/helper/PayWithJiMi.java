/*
 * Checks that the order JSON is non-empty and parses, then passes the raw string under "pay_order"
 * to JiMiPayActivity. The activity is started without a result, and empty or unparsable input
 * stops after the superclass call.
 */
package com.brivetor.liyuanhang_ott.helper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.brivetor.lib_member.delegate.DefaultPay;
import com.brivetor.liyuanhang_ott.act.JiMiPayActivity;
import com.brivetor.liyuanhang_ott.bean.JiMiOrder;

public class PayWithJiMi extends DefaultPay {


    public static final String TAG = "PayWithJiMi";

    @Override
    public void toPay(Activity activity, String payOrder) {
        super.toPay(activity, payOrder);
        Log.e(TAG, "payOrder " + payOrder);
        if (TextUtils.isEmpty(payOrder)) return;
        JiMiOrder jimiOrder = new Gson().fromJson(payOrder, JiMiOrder.class);
        // Gson returns null for input such as a blank string or the literal null, which gets past
        // the emptiness check.
        if (null == jimiOrder) {
            Log.e(TAG, "null == besOrder ");
            return;
        }
        Intent intent = new Intent(activity, JiMiPayActivity.class);
        intent.putExtra("pay_order", payOrder);
        activity.startActivity(intent);

    }
}
