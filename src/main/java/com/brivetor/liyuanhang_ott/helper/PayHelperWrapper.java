package com.brivetor.liyuanhang_ott.helper;

import payconfig.OrderParamsProvider;
import payconfig.PathConfig;
import payconfig.PayResultListener;
import payconfig.ResponseConverter;

public class PayHelperWrapper extends com.brivetor.lib_common.pay.helper.BasePayHelper {
    // 聚合委托
    private final com.brivetor.lib_common.pay.helper.LoginPayHelper helper = new com.brivetor.lib_common.pay.helper.LoginPayHelper();

    @Override
    public void setPathConfig(PathConfig pathConfig) {
        helper.setPathConfig(pathConfig);
    }

    @Override
    public void setOrderParamsProvider(OrderParamsProvider orderParamsProvider) {
        helper.setOrderParamsProvider(orderParamsProvider);
    }

    @Override
    public void setResponseConverter(ResponseConverter responseConverter) {
        helper.setResponseConverter(responseConverter);
    }

    @Override
    public void setPayResultListener(PayResultListener payResultListener) {
        helper.setPayResultListener(payResultListener);
    }

    @Override
    protected boolean isPayEnabled() {
        return true;
    }

    @Override
    public void onPayReset() {
        helper.onPayReset();
        super.onPayReset();
    }

}
