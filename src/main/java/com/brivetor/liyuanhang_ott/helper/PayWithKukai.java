/*
 * Parses the order, stores its tradeId under "PrisazoOrderId" and hands the fields to
 * KuKaiPay.purchase. onDestroy resets KuKaiPay. Errors in either step are caught and printed.
 */
package com.brivetor.liyuanhang_ott.helper;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brivetor.lib_member.PayConfig;
import com.brivetor.lib_member.bean.PayOrder;
import com.brivetor.lib_member.delegate.DefaultPay;

import java.math.BigDecimal;

import app.channel.Storage;

public class PayWithKukai extends DefaultPay {

    @Override
    public void initPay(Application application) {

    }

    @Override
    public void toPay(Activity activity, String payOrder) {
        super.toPay(activity, payOrder);
        try {
            PayOrder purchaseBean = new Gson().fromJson(payOrder, PayOrder.class);
            // Stored before the purchase call, so the id stays in storage even if purchase throws.
            Storage.put("PrisazoOrderId", purchaseBean.tradeId);
            // The amount string is divided by 100 before it is passed on; for example "1990"
            // becomes 19.9. A non-numeric amount throws and lands in the catch below.
            KuKaiPay.purchase(activity, purchaseBean.appCode, purchaseBean.productName, purchaseBean.productSubname, purchaseBean.productType,
                    purchaseBean.tradeId, new BigDecimal(Double.parseDouble(purchaseBean.amount) / 100).doubleValue(), purchaseBean.imgUrl,
                    purchaseBean.count, purchaseBean.specialType, purchaseBean.spec);

        } catch (Throwable e) {
            e.printStackTrace();
            // Any Throwable, including a null order from Gson, is caught here; the user sees a
            // toast only while PayConfig.payInProgress is true.
            if (PayConfig.payInProgress) {
                if (activity != null) {
                    Toast.makeText(activity, "===" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        try {
            KuKaiPay.reset();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
