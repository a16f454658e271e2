// Stand-in for the Coocaa (Kukai) pay SDK's OrderData: the order handed to CcApi.purchase.
package com.coocaa.ccapi;

public class OrderData {
    private String appcode;
    private String productType;
    private String productName;
    private String productsubName;
    private String specialType;
    private String tradeId;
    private double amount;
    private String imgUrl;
    private int count;
    private String spec;

    public void setappcode(String appcode) { this.appcode = appcode; }
    public void setProductType(String productType) { this.productType = productType; }
    public void setProductName(String productName) { this.productName = productName; }
    public void setProductsubName(String productsubName) { this.productsubName = productsubName; }
    public void setSpecialType(String specialType) { this.specialType = specialType; }
    public void setTradeId(String tradeId) { this.tradeId = tradeId; }
    public void setamount(double amount) { this.amount = amount; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public void setCount(int count) { this.count = count; }
    public void setSpec(String spec) { this.spec = spec; }
    public String getTradeId() { return tradeId; }
}
