/*
 * Log response with no fields of its own; each constructor passes code, message and optional key
 * to the base.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;

public class LogResponse extends Response {

    public LogResponse() {
    }

    public LogResponse(int code, String errorMsg) {
        super(code, errorMsg);
    }

    public LogResponse(String errKey, int code, String errorMsg) {
        super(errKey, code, errorMsg);
    }
}
