package com.brivetor.liyuanhang_ott.helper;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_member.bean.PayOrder;
import com.brivetor.lib_member.delegate.DefaultPay;

import app.channel.Storage;
import prisazo.iptv.lib_dangbei.DangbeiDelegate;

/**
 * dangbei: the order goes to the Dangbei pay screen, which answers with request code 1024.
 */
public class PayWithDangbei extends DefaultPay {

    @Override
    public void toPay(Activity activity, String payOrder) {
        super.toPay(activity, payOrder);
        PayOrder order = new Gson().fromJson(payOrder, PayOrder.class);
        if (order == null) return;
        Storage.put("PrisazoOrderId", order.tradeId);
        DangbeiDelegate.createOrder(activity, order.tradeId, order.productName, order.price,
                order.orderDesc, order.appId, null, order.customData != null ? order.customData.orderId : null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            AppCommon.getInstance().sendPayBroadcast(true);
        }
    }
}
