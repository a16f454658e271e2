package com.brivetor.liyuanhang_ott.helper;

import android.app.Activity;

import com.google.gson.Gson;
import com.brivetor.lib_letv.bean.ThirdPayOrderRes;
import com.brivetor.lib_member.delegate.DefaultPay;
import com.brivetor.process.constant.CommonHost;

import org.greenrobot.eventbus.EventBus;

import app.channel.Storage;

/**
 * leshi/letv: LetvPayActivity's unified order is paid by QR code; the activity gets
 * "qrUrl---letv---orderId" and polls the order.
 */
public class PayWithLeShi extends DefaultPay {

    @Override
    public void toLetvPay(Activity activity, String json) {
        ThirdPayOrderRes order = new Gson().fromJson(json, ThirdPayOrderRes.class);
        if (order == null || order.getOrderId() == null) return;
        Storage.put("PrisazoOrderId", order.getOrderId());
        EventBus.getDefault().post(CommonHost.HOST_UBP + "qr?o=" + order.getDrOrderId() + "---letv---" + order.getOrderId());
    }
}
