/*
 * Mutable holder for project, item and member id, created empty and filled field by field through
 * setters; any field not set reads back as null.
 */
package com.dr.iptv.msg.req;

public class MemberOrderGetRequest {
    private String project;
    private String item;
    private String memberId;

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
