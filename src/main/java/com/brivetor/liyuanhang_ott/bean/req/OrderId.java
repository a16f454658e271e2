package com.brivetor.liyuanhang_ott.bean.req;

/**
 * Asks the server for the state of one order.
 */
public class OrderId {
    private String orderId;

    public OrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
