/*
 * Response carrying one element object for page initialisation. It has a no-argument constructor
 * and two that forward error details to the base.
 */
package com.dr.iptv.msg.res.page;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.ElementVo;

public class InitPageResponse extends Response {

    /**
     * element : {}
     */

    private ElementVo element;

    public InitPageResponse(){}


    /**
     * Returns the stored element; it is null until set.
     */
    public ElementVo getElement() {
        return element;
    }

    public void setElement(ElementVo element) {
        this.element = element;
    }

    public InitPageResponse(String errKey, int code, String errorMsg) {
        super(errKey, code, errorMsg);
    }

    public InitPageResponse(int code, String errorMsg) {
        super(code, errorMsg);
    }
}
