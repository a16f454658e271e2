/*
 * Mutable holder for project, member id and user id, built with the default constructor and filled
 * through setters; any field left unset stays null.
 */
package com.dr.iptv.msg.req;

public class MemberLogoutRequest {

    private String project;
    private String memberId;
    private String userId;

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
