package com.brivetor.liyuanhang_ott.bean;

/**
 * Order for the Huan pay screen; field names are the keys of the server's order JSON.
 */
public class HuanOrder {
    public String productName;
    public String productCount;
    public String productPrice;
    public String appSerialNo;
    public String appPayKey;
    public String noticeUrl;
    public int huan;
    public String validateType;
    public String accountID;
    public String termUnitParam;
    public String validateParam;
    public String signType;
    public String orderType;
}
