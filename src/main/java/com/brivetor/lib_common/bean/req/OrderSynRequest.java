package com.brivetor.lib_common.bean.req;

/** pay/apk/notify request: tells the server of an order a vendor pay finished. */
public class OrderSynRequest {
    public String orderId;
    public String sign;
    public String proVersion;
}
