/*
 * Pays through the Lenovo TV payment SDK. toPay parses the caller's JSON into a LenovoOrder,
 * divides its fee by 100, stores the trade number and calls LenovoPayment.pay after registering a
 * callback for this call. Success sends a pay broadcast through AppCommon and finishes the
 * activity, while failure only shows a toast. initPay is empty, and the SDK singleton is
 * initialized with the activity on each payment.
 */
package com.brivetor.liyuanhang_ott.helper;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_member.delegate.DefaultPay;
import com.brivetor.liyuanhang_ott.bean.LenovoOrder;
import com.brivetor.utils.LogUtils2;
import com.brivetor.utils.ToastUtils;
import com.lenovo.stv.payment.lepay.LenovoPayment;

import app.channel.Storage;

import java.math.BigDecimal;

public class PayWithLenovo extends DefaultPay {

    private String TAG = "PayWithLenovo";

    @Override
    public void initPay(Application app) {
    }


    @Override
    public void toPay(Activity activity, String payOrder) {
        super.toPay(activity, payOrder);
        LogUtils2.debugWithTag(TAG,"payOrder:"+payOrder);
        Gson gson=new Gson();
        LenovoOrder lenovoOrder=gson.fromJson(payOrder,LenovoOrder.class);
        // totalFee is a numeric string divided by 100, e.g. "1990" becomes 19.9 and is written
        // back as "19.9". A non-numeric or missing fee throws out of toPay before any payment
        // starts.
        double totalmoney = Double.parseDouble(lenovoOrder.totalFee)/100.0;
        BigDecimal orderPrice = new BigDecimal(totalmoney);
        lenovoOrder.totalFee=orderPrice.doubleValue()+"";
        Storage.put("PrisazoOrderId",lenovoOrder.tradeNo);
        LenovoPayment payment=LenovoPayment.getInstance();
        payment.init(activity);
        // A new callback is registered on the singleton for each payment. It captures this
        // activity so that success finishes it.
        payment.registerPayCallBack(new LenovoPayment.PayCallBack() {
            @Override
            public void onPayFail(int code, String message) {
                ToastUtils.showToastWithOffset(AppCommon.getInstance(),"支付失败", Toast.LENGTH_LONG);
            }

            @Override
            public void onPaySuccess(String result) {
                AppCommon.getInstance().sendPayBroadcast(true);
                activity.finish();
            }
        });

        payment.pay(lenovoOrder.tradeNo,lenovoOrder.subject,lenovoOrder.totalFee,lenovoOrder.body,lenovoOrder.notifyUrl,lenovoOrder.thirdAppId);
    }
}
