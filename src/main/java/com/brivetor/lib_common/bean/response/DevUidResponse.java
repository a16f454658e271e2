/*
 * Holds the device uid reply together with a tag and a server time value, each exposed through
 * plain getters and setters.
 */
package com.brivetor.lib_common.bean.response;

import com.dr.iptv.msg.res.base.Response;

/**
 * 获取游戏奖励任务凭证Response
 */

public class DevUidResponse extends Response {

    private String devUid;
    private String tag;
    /**
     * A primitive long, so it reads 0 rather than null when never set.
     */
    private long timeNow;

    public String getDevUid() {
        return devUid;
    }

    public String getTag() {
        return tag;
    }

    public long getTimeNow() {
        return timeNow;
    }

    public void setDevUid(String devUid) {
        this.devUid = devUid;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTimeNow(long timeNow) {
        this.timeNow = timeNow;
    }
}
