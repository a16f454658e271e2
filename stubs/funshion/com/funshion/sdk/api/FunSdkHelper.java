// Stand-in for the Funshion TV SDK: there is no Funshion service here, so init fails, the device has no
// account, logins and orders are cancelled, and nothing is ever paid.
package com.funshion.sdk.api;

import android.content.Context;

import com.funshion.sdk.api.callback.IFunInitCallback;
import com.funshion.sdk.api.callback.IFunLoginCallback;
import com.funshion.sdk.api.callback.IFunPayOrderCallback;
import com.funshion.sdk.api.callback.IFunPayResultCallback;

public class FunSdkHelper {
    public static final int ERR_UNAVAILABLE = -1;
    private static final FunSdkHelper INSTANCE = new FunSdkHelper();

    public static FunSdkHelper getInstance() {
        return INSTANCE;
    }

    public void testDebug(boolean debug) {
    }

    public void funInit(Context context, IFunInitCallback callback) {
        callback.onInitFailed(ERR_UNAVAILABLE, "Funshion service unavailable");
    }

    public UserAccount funGetDefAccount() {
        return null;
    }

    public void funUserLogin(UserAccount account, IFunLoginCallback callback, boolean auto) {
        callback.onLoginCancel(ERR_UNAVAILABLE);
    }

    public void funVistorLogin(IFunLoginCallback callback) {
        callback.onLoginCancel(ERR_UNAVAILABLE);
    }

    public void funShowLoginOptions(Context context, IFunLoginCallback callback) {
        callback.onLoginCancel(ERR_UNAVAILABLE);
    }

    public void funPayOrder(PayOrderData order, IFunPayOrderCallback orderCallback, IFunPayResultCallback resultCallback) {
        orderCallback.onPayOrderCancel(ERR_UNAVAILABLE);
    }

    public void funOnPayOrderCompleted(boolean paid) {
    }
}
