package com.brivetor.lib_common.bean.req;

/**
 * Play log ("play add"): the resource that starts, its length in seconds and where it was
 * chosen (source, sourceType, sourceValue). The server answers with the play-history and
 * play-log ids that the progress updates name.
 */
public class PlayLogAddRequestV2 {
    private String userId;
    private String nodeCode;
    private String project;
    private int resType;
    private String entryId;
    private String resCode;
    private int allTime;
    private int stopTime;
    private String source;
    private String item;
    public String sourceValue;
    public int sourceType;
    public String area;
    public String proVersion;
    public String province;

    public void setNodeCode(String nodeCode) { this.nodeCode = nodeCode; }
    public void setProject(String project) { this.project = project; }
    public void setResType(int resType) { this.resType = resType; }
    public void setEntryId(String entryId) { this.entryId = entryId; }
    public void setUserId(String userId) { this.userId = userId; }
    public void setResCode(String resCode) { this.resCode = resCode; }
    public void setAllTime(int allTime) { this.allTime = allTime; }
    public void setStopTime(int stopTime) { this.stopTime = stopTime; }
    public void setSource(String source) { this.source = source; }
    public void setItem(String item) { this.item = item; }
}
