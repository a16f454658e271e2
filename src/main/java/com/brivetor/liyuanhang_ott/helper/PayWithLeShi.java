package com.brivetor.liyuanhang_ott.helper;

import android.app.Activity;

import com.google.gson.Gson;
import com.brivetor.lib_letv.bean.ThirdPayOrderRes;
import com.brivetor.lib_member.delegate.DefaultPay;
import com.brivetor.lib_member.delegate.MemberDelegate2;
import com.brivetor.process.constant.CommonHost;

import org.greenrobot.eventbus.EventBus;

import app.channel.Storage;
import app.state.StatusHolder;

/**
 * leshi/letv: LetvPayActivity's unified order is paid by QR code; the activity gets
 * "qrUrl---letv---orderId" and polls the order. A login check is answered with a StatusHolder:
 * the Letv account's state, with the status the screen asked with as its code.
 */
public class PayWithLeShi extends DefaultPay {

    @Override
    public void toLetvPay(Activity activity, String json) {
        ThirdPayOrderRes order = new Gson().fromJson(json, ThirdPayOrderRes.class);
        if (order == null || order.getOrderId() == null) return;
        Storage.put("PrisazoOrderId", order.getOrderId());
        EventBus.getDefault().post(CommonHost.HOST_UBP + "qr?o=" + order.getDrOrderId() + "---letv---" + order.getOrderId());
    }

    @Override
    public void letvCheckLoginStatus(int status) {
        EventBus.getDefault().post(new StatusHolder(MemberDelegate2.getInstance().isLoggedIn(), status));
    }
}
