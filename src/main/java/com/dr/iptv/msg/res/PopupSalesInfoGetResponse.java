/*
 * Response carrying one sales info object beside the base fields. Its constructors either leave
 * the base at its defaults or forward an error key, code and message.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.SalesInfoVo;

public class PopupSalesInfoGetResponse extends Response {

    private SalesInfoVo salesInfo;

    public PopupSalesInfoGetResponse(){}

    /**
     * Returns the stored object; it is null until set.
     */
    public SalesInfoVo getSalesInfo() {
        return salesInfo;
    }

    public void setSalesInfo(SalesInfoVo salesInfo) {
        this.salesInfo = salesInfo;
    }

    public PopupSalesInfoGetResponse(String errKey, int code, String errorMsg) {
        super(errKey, code, errorMsg);
    }

    public PopupSalesInfoGetResponse(int code, String errorMsg) {
        super(code, errorMsg);
    }
}
