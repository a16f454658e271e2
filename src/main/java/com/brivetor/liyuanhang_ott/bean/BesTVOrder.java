package com.brivetor.liyuanhang_ott.bean;

/**
 * Order for the BesTV pay SDK: trade number, amount and item.
 */
public class BesTVOrder {
    private String tradeNo;
    private String amount;
    private String item;

    public String getTradeNo() {
        return tradeNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getItem() {
        return item;
    }
}
