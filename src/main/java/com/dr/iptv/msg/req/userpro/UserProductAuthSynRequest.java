package com.dr.iptv.msg.req.userpro;

/**
 * Sends the third-party product codes the user holds.
 */
public class UserProductAuthSynRequest {
    private String userId;
    private String[] tpProCode;
    private int orderStatus;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTpProCode(String[] tpProCode) {
        this.tpProCode = tpProCode;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
