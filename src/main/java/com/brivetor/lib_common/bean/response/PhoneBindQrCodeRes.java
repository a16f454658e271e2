/*
 * Holds the reply for a phone binding QR code: the code's URL, a scene string, a tag and a server
 * time, each kept as given with plain getters and setters.
 */
package com.brivetor.lib_common.bean.response;

import com.dr.iptv.msg.res.base.Response;

//获取手机绑定二维码信息
public class PhoneBindQrCodeRes extends Response {

    private String qrCodeUrl;
    private String sceneStr;
    private String tag;
    /**
     * Primitive long, so it reads 0 rather than null when never set.
     */
    private long timeNow;

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getSceneStr() {
        return sceneStr;
    }

    public String getTag() {
        return tag;
    }

    public long getTimeNow() {
        return timeNow;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setSceneStr(String sceneStr) {
        this.sceneStr = sceneStr;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTimeNow(long timeNow) {
        this.timeNow = timeNow;
    }

}
