/*
 * Response wrapping one page object. Its constructors either leave the base defaults or forward an
 * error key, code and message.
 */
package com.dr.iptv.msg.res.page;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.PageVo;

public class PageResponse extends Response {

    /**
     * page : {}
     */

    private PageVo page;

    public PageResponse(){}


    public PageVo getPage() {
        return page;
    }

    public void setPage(PageVo page) {
        this.page = page;
    }

    public PageResponse(String errKey, int code, String errorMsg) {
        super(errKey, code, errorMsg);
    }

    public PageResponse(int code, String errorMsg) {
        super(code, errorMsg);
    }
}
