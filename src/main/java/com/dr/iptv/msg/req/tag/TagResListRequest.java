package com.dr.iptv.msg.req.tag;

/**
 * Asks for one page of the resources under a tag.
 */
public class TagResListRequest {
    private String tagId;
    private int cur;
    private int pageSize;
    private String[] musicType;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public int getCur() {
        return cur;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String[] getMusicType() {
        return musicType;
    }

    public void setMusicType(String[] musicType) {
        this.musicType = musicType;
    }
}
