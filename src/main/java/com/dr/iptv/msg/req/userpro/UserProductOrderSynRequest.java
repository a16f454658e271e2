package com.dr.iptv.msg.req.userpro;

/**
 * Reports the result of a third-party order.
 */
public class UserProductOrderSynRequest {
    private String userId;
    private String orderProCode;
    private String ttpProCode;
    private String project;
    private String entryId;
    private int result;
    private String retDesc;
    private int payType;
    private int optType;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrderProCode(String orderProCode) {
        this.orderProCode = orderProCode;
    }

    public void setTtpProCode(String ttpProCode) {
        this.ttpProCode = ttpProCode;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setRetDesc(String retDesc) {
        this.retDesc = retDesc;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }
}
