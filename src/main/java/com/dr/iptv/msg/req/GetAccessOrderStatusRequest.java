package com.dr.iptv.msg.req;

/**
 * Asks for the user's order status at an entry.
 */
public class GetAccessOrderStatusRequest {
    private String project;
    private String userId;
    private int entryType;

    public void setProject(String project) {
        this.project = project;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEntryType(int entryType) {
        this.entryType = entryType;
    }
}
