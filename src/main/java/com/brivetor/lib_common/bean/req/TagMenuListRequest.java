package com.brivetor.lib_common.bean.req;

/**
 * Asks for one page of the lists (albums) filed under a tag; px is the picture size.
 */
public class TagMenuListRequest extends BaseRequest {
    private String tagId;
    private int px;
    private int cur = 1;
    private int pageSize = 20;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public int getPx() {
        return px;
    }

    public void setPx(int px) {
        this.px = px;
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
}
