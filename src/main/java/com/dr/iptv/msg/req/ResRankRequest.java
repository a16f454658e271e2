/*
 * Mutable holder of query fields: project, stream number, user id, node code, a size and an
 * optional resource type. It is built with the default constructor and every value is set through
 * setters.
 */
package com.dr.iptv.msg.req;

public class ResRankRequest {
    private String project;
    private String streamNo;
    private String userId;
    private String nodeCode;
    /**
     * Primitive, so a size that was never set reads as 0.
     */
    private int size;
    /**
     * Boxed, so it can stay null when no resource type is given, unlike the primitive size.
     */
    private Integer resType;

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getStreamNo() {
        return streamNo;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public Integer getResType() {
        return resType;
    }

    public void setResType(Integer resType) {
        this.resType = resType;
    }
}
