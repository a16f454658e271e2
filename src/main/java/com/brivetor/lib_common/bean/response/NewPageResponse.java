/*
 * Carries a new page layout as a PageVo alongside the common Response fields.
 */
package com.brivetor.lib_common.bean.response;

import com.dr.iptv.msg.res.base.Response;

/**
 * 新页面
 */
public class NewPageResponse extends Response{
    private PageVo page;

    public PageVo getPage() {
        return page;
    }

    public void setPage(PageVo page) {
        this.page = page;
    }

    public NewPageResponse(String message, int code, String tag) {
        super(message, code, tag);
    }

    public NewPageResponse(int code, String message) {
        super(code, message);
    }

    /**
     * Leaves page null until setPage is called; the other constructors also leave it null.
     */
    public NewPageResponse() {
    }
}
