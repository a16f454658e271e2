package com.brivetor.liyuanhang_ott.helper;

import android.app.Activity;
import android.app.Application;

import com.google.gson.Gson;
import com.brivetor.lib_member.bean.PayOrder;
import com.brivetor.lib_member.delegate.DefaultPay;

/**
 * fengxing: the order is paid through the Funshion SDK (FunshionDelegate).
 */
public class PayWithFengXing extends DefaultPay {

    @Override
    public void initPay(Application application) {
        super.initPay(application);
        FunshionDelegate.initPay(application);
    }

    @Override
    public void toPay(Activity activity, String payOrder) {
        super.toPay(activity, payOrder);
        PayOrder order = new Gson().fromJson(payOrder, PayOrder.class);
        if (order == null) return;
        FunshionDelegate.createOrder(activity, order.tradeId, order.productType, order.price, order.productName,
                order.appCode, order.quantity > 0 ? order.quantity : 1, null, null);
    }
}
