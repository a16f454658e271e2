/*
 * Holds the parameters for fetching a play address: stream number, user id, resource code, px,
 * node code, project, item, acspt and platform. Some fields are private behind accessors and
 * others are public. The values are only stored; nothing here builds or checks them.
 */
package com.brivetor.lib_common.bean.req;

public class GetPlayUrlRequest {
    /**
     * 流水号
     */
    private String streamNo;
    /**
     * 用户id
     */
    private String userId;

    private String resCode;

    private int px;

    /**
     * acspt, platform and item are public, so they can be assigned directly as well as through
     * accessors. platform has no accessor at all.
     */
    public String acspt;

    public String platform;

    private String nodeCode;

    private String project;

    public String item;

    public String getAcspt() {
        return acspt;
    }

    public String getItem() {
        return item;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public String getProject() {
        return project;
    }

    public int getPx() {
        return px;
    }

    public String getResCode() {
        return resCode;
    }

    public String getStreamNo() {
        return streamNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setAcspt(String acspt) {
        this.acspt = acspt;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setPx(int px) {
        this.px = px;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Builds brace-wrapped text covering only streamNo, userId, resCode, px and nodeCode; acspt,
     * platform, project and item never appear. For streamNo "s", px 2 and every other string field
     * null, it yields {"streamNo":'s', "userId":'null', "resCode":'null', "px":2,
     * "nodeCode":'null'}.
     */
    @Override
    public String toString() {
        return "{" +
                "\"streamNo\":'" + streamNo + '\'' +
                ", \"userId\":'" + userId + '\'' +
                ", \"resCode\":'" + resCode + '\'' +
                ", \"px\":" + px +
                ", \"nodeCode\":'" + nodeCode + '\'' +
                '}';
    }
}
