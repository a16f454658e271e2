/*
 * Carries the joint user id reply: the uid with the phone, thirdId, wxUnionId, tag and server
 * time, all held as given behind plain getters and setters.
 */
package com.brivetor.lib_common.bean.response;

import com.dr.iptv.msg.res.base.Response;

//获取联合用户uid response
 public class UserUnionGetUidRes extends Response {

    /**
     * phone : string
     * tag : string
     * thirdId : string
     * timeNow : 0
     * uid : 0
     * wxUnionId : string
     */

    private String phone;
    private String tag;
    private String thirdId;
    /**
     * A primitive long, so it defaults to 0.
     */
    private long timeNow;
    /**
     * Primitive long, so it reads 0 rather than null when never set, and callers cannot tell an
     * unset uid from a zero one here.
     */
    private long uid;
    private String wxUnionId;

    public String getPhone() {
        return phone;
    }

    public String getTag() {
        return tag;
    }

    public String getThirdId() {
        return thirdId;
    }

    public long getTimeNow() {
        return timeNow;
    }

    public long getUid() {
        return uid;
    }

    public String getWxUnionId() {
        return wxUnionId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public void setTimeNow(long timeNow) {
        this.timeNow = timeNow;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setWxUnionId(String wxUnionId) {
        this.wxUnionId = wxUnionId;
    }
}
