package com.dr.iptv.msg.req.act;

/**
 * Asks for a user's prize record in an activity.
 */
public class WinInfoGetRequest {
    private String userId;
    private String actCode;
    private String project;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    public void setProject(String project) {
        this.project = project;
    }
}
