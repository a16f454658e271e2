package com.dr.iptv.msg.req.media;

/**
 * Adds a resource to, or removes it from, the user's media list.
 */
public class MediaResListOptRequest {
    private String resCode;
    private int mediaType;
    private String optType;
    private String userId;

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getOptType() {
        return optType;
    }

    public void setOptType(String optType) {
        this.optType = optType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
