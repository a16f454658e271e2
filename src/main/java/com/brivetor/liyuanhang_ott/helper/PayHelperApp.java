/*
 * Payment helper that keeps the base helper's lifecycle but hands each payment step to one
 * UnifyPayHelper instance created along with it. The delegated steps are initialization with user
 * info, authorization, subscription payment and cancellation.
 */
package com.brivetor.liyuanhang_ott.helper;

import com.brivetor.lib_common.pay.PayAuthCallBack;
import com.brivetor.lib_common.pay.PayCallBack;
import com.brivetor.lib_common.pay.PayCancelCallBack;
import com.brivetor.lib_common.pay.PayInitCallBack;
import com.brivetor.lib_common.pay.helper.BasePayHelper;
import com.brivetor.lib_common.pay.helper.UnifyPayHelper;

public class PayHelperApp extends BasePayHelper {

    private final UnifyPayHelper unifyPayHelper = new UnifyPayHelper();
    @Override
    protected boolean isCheckLogin() {
        // Always true, so this helper reports that login checking is required.
        return true;
    }

    @Override
    public void cancelPay(PayCancelCallBack payCancelCallBack) {
        unifyPayHelper.cancelPay(payCancelCallBack);
    }

    @Override
    public void getAuth(PayAuthCallBack payAuthCallBack) {
        unifyPayHelper.getAuth(payAuthCallBack);
    }

    @Override
    public void initPayAndGetUserInfo(PayInitCallBack payInitCallBack) {
        unifyPayHelper.initPayAndGetUserInfo(payInitCallBack);
    }

    @Override
    public void onDestroy() {
        // Releases the delegate before running the base class teardown.
        unifyPayHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    public void subsPay(PayCallBack payCallBack) {
        unifyPayHelper.subsPay(payCallBack);
    }


}
