/*
 * Holds the parameters for a random resource list: slot code, resource type, optional resource
 * code, optional music types, result count and stream number. The field notes say a non-empty
 * stream number replaces the type, slot code and lists, but nothing here enforces that. Every
 * setter stores its value as given, and the class has no base request.
 */
package com.brivetor.lib_common.bean.req;

public class RandResListRequest {
    /**
     * 运营位码<String,32,必须>
     */
    private String nodeCode;
    /**
     * 节目类型  1-专辑.2-节目.3-歌手.4-电台
     */
    private int resType;
    /**
     * 节目ID编码<String,32,可选>
     */
    private String resCode;
    /*
    * 音乐类型列表，可多选,单选时用-连接<String,-,可选> 可空
    */
    private String[] musicType;
    /***
     * 返回条数
     */
    private int count;
    /**
     * 10位的呼损码  如果此项不为空不传递节目类型、运营位码、歌曲列表、场景列表<String,-,可选> 为空
     */
    private String streamNo;

    public String getStreamNo() {
        return streamNo;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this request.
     */
    public String[] getMusicType() {
        return musicType;
    }

    public void setMusicType(String[] musicType) {
        this.musicType = musicType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


}
