// Stand-in for the Funshion TV SDK: the result of a payment.
package com.funshion.sdk.api.callback;

public interface IFunPayResultCallback {
    void onPaySuccess(String orderId);

    void onPayFailed(int errorCode, String orderId);
}
