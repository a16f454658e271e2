package com.dr.iptv.msg.req.act;

/**
 * Asks for a user's lottery state in an activity.
 */
public class LotteryInfoGetRequest {
    private String userId;
    private String actCode;
    private String project;
    private int orderStatus;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
