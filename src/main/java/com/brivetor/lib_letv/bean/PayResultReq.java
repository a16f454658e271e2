package com.brivetor.lib_letv.bean;

/**
 * @describe 支付结果查询请求参数
 */
public class PayResultReq {
    private String orderId;

    public PayResultReq(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
