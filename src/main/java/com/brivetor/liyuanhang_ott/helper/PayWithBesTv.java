package com.brivetor.liyuanhang_ott.helper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.brivetor.lib_member.delegate.DefaultPay;
import com.brivetor.liyuanhang_ott.act.BesTvPayActivity;

/**
 * bestv, xx, fx: the server's order is paid by scanning the QR code of BesTvPayActivity.
 */
public class PayWithBesTv extends DefaultPay {

    @Override
    public void toPay(Activity activity, String payOrder) {
        super.toPay(activity, payOrder);
        if (TextUtils.isEmpty(payOrder)) return;
        Intent intent = new Intent(activity, BesTvPayActivity.class);
        intent.putExtra("pay_order", payOrder);
        activity.startActivity(intent);
    }
}
