/*
 * Forwards each pay-lifecycle call it overrides from BasePayHelper to one LoginPayHelper instance
 * that it owns, and reports payment as enabled. onPayReset resets the delegate first and then runs
 * the base class's reset.
 */
package com.brivetor.liyuanhang_ott.helper;

import pay.AuthResultListener;
import pay.PayInitListener;
import pay.PayListener;
import pay.ResponseListener;

public class PayHelperWrapper extends com.brivetor.lib_common.pay.helper.BasePayHelper {
    // 聚合委托
    private final com.brivetor.lib_common.pay.helper.LoginPayHelper helper = new com.brivetor.lib_common.pay.helper.LoginPayHelper();

    @Override
    public void initPay(PayInitListener listener) {
        helper.initPay(listener);
    }

    @Override
    public void requestAuth(AuthResultListener listener) {
        helper.requestAuth(listener);
    }

    @Override
    public void setResponseListener(ResponseListener responseListener) {
        helper.setResponseListener(responseListener);
    }

    @Override
    public void setPayListener(PayListener payListener) {
        helper.setPayListener(payListener);
    }

    @Override
    protected boolean isPayEnabled() {
        // Returns true unconditionally, independent of the delegate's state.
        return true;
    }

    @Override
    public void onPayReset() {
        helper.onPayReset();
        super.onPayReset();
    }

}
