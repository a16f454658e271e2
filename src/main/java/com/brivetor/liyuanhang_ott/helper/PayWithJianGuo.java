/*
 * Checks that the order JSON is non-empty and parses, then passes the raw string under "pay_order"
 * to JianGuoPayActivity with startActivity, so no result comes back here. Empty input returns
 * right after the superclass call.
 */
package com.brivetor.liyuanhang_ott.helper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.brivetor.lib_member.delegate.DefaultPay;
import com.brivetor.liyuanhang_ott.act.JianGuoPayActivity;
import com.brivetor.liyuanhang_ott.bean.JianGuoOrder;

public class PayWithJianGuo extends DefaultPay {

    public static final String TAG = "PayWithJianGuo";

    @Override
    public void toPay(Activity activity, String payOrder) {
        super.toPay(activity, payOrder);
        Log.e(TAG, "payOrder " + payOrder);
        if (TextUtils.isEmpty(payOrder)) return;
        JianGuoOrder jianGuoOrder = new Gson().fromJson(payOrder, JianGuoOrder.class);
        // Gson returns null for a blank string or the literal null, which gets past the emptiness
        // check.
        if (null == jianGuoOrder) {
            Log.e(TAG, "null == besOrder ");
            return;
        }
        Intent intent = new Intent(activity, JianGuoPayActivity.class);
        intent.putExtra("pay_order", payOrder);
        activity.startActivity(intent);

    }
}
