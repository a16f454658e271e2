/*
 * Carries the reply to syncing joint user data: the same identity fields as the uid reply, plus a
 * single memberId and a memberIds list.
 */
package com.brivetor.lib_common.bean.response;

import com.dr.iptv.msg.res.base.Response;

import java.util.List;

//同步联合用户信息response
 public class UserUnionSynRes extends Response {


    /**
     * memberId : string
     * memberIds : ["string"]
     * phone : string
     * tag : string
     * thirdId : string
     * timeNow : 0
     * uid : 0
     * wxUnionId : string
     */

    private String memberId;
    private String phone;
    private String tag;
    private String thirdId;
    private long timeNow;
    /**
     * Primitive long, so it reads 0 when never set, as does timeNow.
     */
    private long uid;
    private String wxUnionId;
    /**
     * Kept apart from memberId; nothing here requires memberId to be in this list or the list to
     * be non-null.
     */
    private List<String> memberIds;

    public String getMemberId() {
        return memberId;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object.
     */
    public List<String> getMemberIds() {
        return memberIds;
    }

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

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes by the caller also show here.
     */
    public void setMemberIds(List<String> memberIds) {
        this.memberIds = memberIds;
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
