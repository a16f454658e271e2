package com.dr.iptv.msg.req.media;

/**
 * Adds one resource to the user's media list.
 */
public class MediaAddResRequest {
    private String userId;
    private String resCode;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }
}
