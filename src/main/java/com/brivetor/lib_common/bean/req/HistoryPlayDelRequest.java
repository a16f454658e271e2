/*
 * Describes a play-history deletion: the user, project and stream number, the resource codes to
 * remove, and the range, media type and resource type as ints. The ints start at 0 and the strings
 * and array start null until set.
 */
package com.brivetor.lib_common.bean.req;

/**
 *
 * <h2>播放历史删除请求</h2>
 *
 * */
public class HistoryPlayDelRequest {
    private String userId;
    private String project;
    private String streamNo;
    private String[] codes;
    private int range;
    private int mediaType;
    private int resType;

    public String[] getCodes() {
        return codes;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getProject() {
        return project;
    }

    public int getRange() {
        return range;
    }

    public int getResType() {
        return resType;
    }

    public String getStreamNo() {
        return streamNo;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show up in this request and
     * in what getCodes returns.
     */
    public void setCodes(String[] codes) {
        this.codes = codes;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
