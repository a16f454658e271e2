package com.dr.iptv.msg.req.order;

/**
 * Cancels the user's order of a product.
 */
public class ProductCancleRequest {
    private String userId;
    private String productCode;
    private int sourceType;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
