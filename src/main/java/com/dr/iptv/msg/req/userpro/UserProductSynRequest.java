package com.dr.iptv.msg.req.userpro;

/**
 * Asks for the user's product packages.
 */
public class UserProductSynRequest {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
