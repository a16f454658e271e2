// Stand-in for the Coocaa (Kukai) pay SDK's CcApi. No vendor cashier here: every purchase is
// answered cancelled (result code 2), never paid (0).
package com.coocaa.ccapi;

import android.app.Activity;

public class CcApi {
    public static final int RESULT_CANCELLED = 2;
    private final Activity activity;

    public interface PurchaseCallBack {
        void pBack(int resultCode, String tradeId, String orderId, String errMsg);
    }

    public CcApi(Activity activity) {
        this.activity = activity;
    }

    public void purchase(OrderData order, PurchaseCallBack callBack) {
        activity.runOnUiThread(() -> callBack.pBack(RESULT_CANCELLED, order.getTradeId(), null, "cancelled"));
    }
}
