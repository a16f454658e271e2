package com.brivetor.lib_common.bean.req;

/**
 * Funshion pay status query: the app's package and order, or their encrypted form in sign.
 */
public class FunShionPayStatusReq {
    private String appPkgName;
    private String appOrderCode;
    private String sign;

    public void setAppPkgName(String appPkgName) {
        this.appPkgName = appPkgName;
    }

    public void setAppOrderCode(String appOrderCode) {
        this.appOrderCode = appOrderCode;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
