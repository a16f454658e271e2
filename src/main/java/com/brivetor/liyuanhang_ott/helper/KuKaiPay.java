/*
 * Builds a Coocaa OrderData from the caller's purchase fields, passes it to CcApi.purchase and
 * handles the outcome through a PurchaseCallback bound to the launching activity. On result 0 the
 * callback switches to the UI thread, sends a permission-guarded "payAction" broadcast carrying
 * true and finishes the activity. Result 1 and every other code only show a toast. reset and init
 * have empty bodies, so purchase needs no setup from them, and any throwable raised while building
 * or submitting the order is swallowed.
 */
package com.brivetor.liyuanhang_ott.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.coocaa.ccapi.CcApi;
import com.coocaa.ccapi.OrderData;
import com.brivetor.lib_member.PayConfig;

public class KuKaiPay {
    private static final String TAG = "KuKaiDelegate";

    public static void reset() {
    }

    public static void init(Application app, String appCode, String appSecret) {
    }

    /**
     * Static and mutable, so clearing it silences the error toast for every later purchase call in
     * the process.
     */
    public static boolean showErrorToast = true;

    /**
     * 订单交易
     */
    public static void purchase(Activity ac, String appcode, String productName, String productSubName, String productType, String tradeId, Double amount, String imgUrl, String count, String specialType, String spec) {
        try {
            CcApi ccapi = new CcApi(ac);
            OrderData od = new OrderData();
            od.setappcode(appcode);
            od.setProductType(productType);
            od.setProductName(productName);
            od.setProductsubName(productSubName);
            od.setSpecialType(specialType);
            od.setTradeId(tradeId);
            od.setamount(amount);
            od.setImgUrl(imgUrl);
            // A null or empty count defaults to 1. A non-numeric value makes parseInt throw
            // NumberFormatException, which the catch below turns into the optional toast, and no
            // order is submitted.
            od.setCount(TextUtils.isEmpty(count) ? 1 : Integer.parseInt(count));
            od.setSpec(spec);
            ccapi.purchase(od, new PurchaseCallback(ac));
        } catch (Throwable e) {
            // Catches Throwable, so Errors as well as exceptions never reach the caller. The toast
            // text joins TAG, the message and the throwable's toString.
            if (showErrorToast)
                Toast.makeText(ac, TAG + e.getMessage() + e, Toast.LENGTH_SHORT).show();
        }
    }

    private static class PurchaseCallback implements CcApi.PurchaseCallBack {
        private Activity activity;

        public PurchaseCallback(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void pBack(int resultCode, String tradeId, String orderId, String errMsg) {
            // 0 - 成功 1 -失败
            if (resultCode == 0) {
                // Broadcasting and finishing the activity are posted to the activity's UI thread
                // through successRunnable.
                activity.runOnUiThread(successRunnable);
            } else if (resultCode == 1) {
                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
            } else {
                // Any code other than 0 or 1 is reported as a cancellation.
                Toast.makeText(activity, "取消支付", Toast.LENGTH_SHORT).show();
            }
        }

        private Runnable successRunnable = new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent("payAction");
                data.putExtra("data", true);
                // Only receivers holding PayConfig.payBroadcastPermission get this intent.
                // Finishing afterwards closes the activity that started the purchase.
                activity.sendBroadcast(data, PayConfig.payBroadcastPermission);
                activity.finish();
            }
        };
    }

}
