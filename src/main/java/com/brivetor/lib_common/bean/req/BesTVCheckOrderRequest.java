package com.brivetor.lib_common.bean.req;

/** product/ott/tp/getorder request: the state of one BesTV order. */
public class BesTVCheckOrderRequest {
    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
