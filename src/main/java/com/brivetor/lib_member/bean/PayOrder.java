package com.brivetor.lib_member.bean;

/** An order as the server gives it to a vendor pay (each vendor reads its own fields). */
public class PayOrder {
    public String tradeId;
    public String appCode;
    public String productName;
    public String productSubname;
    public String productType;
    public String amount;
    public String imgUrl;
    public String count;
    public String specialType;
    public String spec;
    public String appId;
    public String custOrderId;
    public String price;
    public String orderDesc;
    public String name;
    public int quantity;
    public String notifyUrl;
    public CustomData customData;

    public static class CustomData {
        public String orderId;
    }
}
