package com.dr.iptv.msg.req.page;

/**
 * Asks for one page of a column's elements.
 */
public class ElementRequest {
    private String code;
    private int cur;
    private int pageSize;
    private String partType;

    public void setCode(String code) {
        this.code = code;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }
}
