/*
 * Pairs a purchase-data string with its signature string. Both are set through the constructor or
 * the setters and returned unchanged.
 */
package com.brivetor.liyuanhang_ott.bean.req;

public class HuaWeiNoticeServerReq {
    private String inAppPurchaseData;
    private String inAppDataSignature;

    /**
     * Both parameters are Strings, so swapping the arguments still compiles but stores each value
     * in the other field.
     */
    public HuaWeiNoticeServerReq(String inAppPurchaseData, String inAppDataSignature) {
        this.inAppPurchaseData = inAppPurchaseData;
        this.inAppDataSignature = inAppDataSignature;
    }

    public String getInAppDataSignature() {
        return inAppDataSignature;
    }

    public String getInAppPurchaseData() {
        return inAppPurchaseData;
    }

    public void setInAppDataSignature(String inAppDataSignature) {
        this.inAppDataSignature = inAppDataSignature;
    }

    public void setInAppPurchaseData(String inAppPurchaseData) {
        this.inAppPurchaseData = inAppPurchaseData;
    }
}
