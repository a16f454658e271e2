package com.dr.iptv.msg.req.user.info;

/**
 * Asks for a user's information.
 */
public class UserInfoGetRequest {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
