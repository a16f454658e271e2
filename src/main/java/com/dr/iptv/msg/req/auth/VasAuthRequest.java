package com.dr.iptv.msg.req.auth;

/**
 * Asks whether the user may play a resource under a product.
 */
public class VasAuthRequest {
    private String userId;
    private String productCode;
    private String resCode;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }
}
