package com.brivetor.liyuanhang_ott.helper;

import com.brivetor.lib_member.delegate.DefaultPay;
import com.brivetor.utils.LogUtils2;

import callback.CancelContinueCallback;

/**
 * alitv: the Ali TV pay SDK is not in this build, so its cashier and its auto-renew cancel are
 * unavailable; a cancel is answered as failed.
 */
public class PayWithAliTV extends DefaultPay {

    public void cancelContinue(String buyer, String orderNo, String productId, String productName,
                               String callbackUrl, String originalOrderNo, CancelContinueCallback callback) {
        LogUtils2.infoWithTag("PayWithAliTV", "cancelContinue: " + orderNo);
        callback.onCancelFailed("Ali TV pay SDK absent");
    }
}
