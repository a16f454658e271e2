package com.brivetor.liyuanhang_ott.bean;

/**
 * Order for the Lenovo pay SDK; totalFee comes in cents.
 */
public class LenovoOrder {
    public String tradeNo;
    public String subject;
    public String totalFee;
    public String body;
    public String notifyUrl;
    public String thirdAppId;
}
