package com.dr.iptv.msg.req.order;

/**
 * Orders a product for the user.
 */
public class ProductOrderRequest {
    private String userId;
    private int sourceType;
    private String resCode;
    private String productCode;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
