/*
 * Plain data holder for a playback progress update. Twelve private fields have matching getters
 * and setters, and five public fields are assigned directly with no accessors. No method reads
 * another field or checks a value, so callers must fill every field the receiver needs before
 * sending. Unset ints stay 0 and unset strings stay null.
 */
package com.dr.iptv.msg.req.user.play;

public class PlayProcessUpdateRequest {

    /**
     * allTime : 0
     * nodeCode : string
     * playTime : 0
     * playhisId : string
     * playlogId : string
     * project : string
     * resCode : string
     * resType : 0
     * source : string
     * streamNo : string
     * useTime : 0
     * userId : string
     */
    private int allTime;
    private String nodeCode;
    private int playTime;
    private String playhisId;
    private String playlogId;
    private String project;
    private String resCode;
    private int resType;
    private String source;
    private String streamNo;
    private int useTime;
    private String userId;

    /**
     * Unlike the fields above, these five are public and have no getters or setters, so callers
     * assign them directly.
     */
    public String proVersion;//	版本
    public String area;  //  area
    public String province; //    province
    public String sourceValue;
    public int sourceType;

    /**
     * Each getter returns the stored value unchanged; nothing is computed or defaulted here.
     */
    public int getAllTime() {
        return allTime;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public int getPlayTime() {
        return playTime;
    }

    public String getPlayhisId() {
        return playhisId;
    }

    public String getPlaylogId() {
        return playlogId;
    }

    public String getProject() {
        return project;
    }

    public String getResCode() {
        return resCode;
    }

    public int getResType() {
        return resType;
    }

    public String getSource() {
        return source;
    }

    public String getStreamNo() {
        return streamNo;
    }

    public int getUseTime() {
        return useTime;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Setters store the value as given, with no range, null or empty check, so a negative time or
     * a null id passes through unchanged.
     */
    public void setAllTime(int allTime) {
        this.allTime = allTime;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public void setPlayhisId(String playhisId) {
        this.playhisId = playhisId;
    }

    public void setPlaylogId(String playlogId) {
        this.playlogId = playlogId;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
