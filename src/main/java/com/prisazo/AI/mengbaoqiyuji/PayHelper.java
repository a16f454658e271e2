package com.prisazo.AI.mengbaoqiyuji;

import android.content.Context;
import android.util.Log;

/**
 * A plain stand-in for the game's in-app billing. This build has no pay channel inside the game (its content is
 * opened by the app's VIP), so no pay url is handed out and no purchase is ever paid.
 */
public class PayHelper {
    private static final String TAG = "PayHelper";

    public static final PayHelper Ins = new PayHelper();

    public void Register(Context context) {
    }

    public void GetPayUrl(String data) {
        Log.d(TAG, "GetPayUrl, no pay channel: " + data);
    }

    public void AskPayedPurchase() {
        Log.d(TAG, "AskPayedPurchase, nothing paid");
    }

    public void ConfirmPurchase(String data) {
        Log.d(TAG, "ConfirmPurchase, nothing paid: " + data);
    }

    public void PayPolling(boolean isSuccess, String msg, int state) {
        Log.d(TAG, "PayPolling, isSuccess: " + isSuccess + ", msg: " + msg + ", state: " + state);
    }

    public void QuitPay() {
    }
}
