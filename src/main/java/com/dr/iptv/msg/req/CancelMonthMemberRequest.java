/*
 * Holds a project and a member id. The only constructor takes both, so there is no no-argument
 * constructor, and the setters can still replace either value afterwards.
 */
package com.dr.iptv.msg.req;

public class CancelMonthMemberRequest {
    public CancelMonthMemberRequest(String project, String memberId) {
        this.project = project;
        this.memberId = memberId;
    }

    private String project;
    private String memberId;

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
}
