// Stand-in for the Lenovo TV pay SDK's LenovoPayment. No vendor cashier here: every payment is
// answered as failed (cancelled by the user), never paid.
package com.lenovo.stv.payment.lepay;

import android.app.Activity;

public class LenovoPayment {
    public static final int CODE_CANCELLED = -1;
    private static final LenovoPayment INSTANCE = new LenovoPayment();
    private Activity activity;
    private PayCallBack callBack;

    public interface PayCallBack {
        void onPayFail(int code, String message);

        void onPaySuccess(String result);
    }

    public static LenovoPayment getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void registerPayCallBack(PayCallBack callBack) {
        this.callBack = callBack;
    }

    public void pay(String tradeNo, String subject, String totalFee, String body, String notifyUrl, String appId) {
        if (activity != null && callBack != null) {
            PayCallBack cb = callBack;
            activity.runOnUiThread(() -> cb.onPayFail(CODE_CANCELLED, "cancelled"));
        }
    }
}
