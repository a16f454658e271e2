// Stand-in for the Funshion TV SDK: the answer of placing an order.
package com.funshion.sdk.api.callback;

public interface IFunPayOrderCallback {
    void onPayOrderSuccess(String orderId);

    void onPayOrderFailed(int errCode, String orderId);

    void onPayOrderCancel(int errCode);
}
