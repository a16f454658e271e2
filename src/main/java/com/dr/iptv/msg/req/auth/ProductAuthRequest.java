package com.dr.iptv.msg.req.auth;

/**
 * Asks whether the user may use a product.
 */
public class ProductAuthRequest {
    private String userId;
    private String productCode;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
