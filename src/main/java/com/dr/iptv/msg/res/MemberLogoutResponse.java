/*
 * Logout response adding nothing to the base; the empty constructor leaves base defaults, the
 * others forward error details.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;

public class MemberLogoutResponse extends Response {
    public MemberLogoutResponse(){}

    public MemberLogoutResponse(String errKey, int code, String errorMsg) {
        super(errKey, code, errorMsg);
    }

    public MemberLogoutResponse(int code, String errorMsg) {
        super(code, errorMsg);
    }
}
