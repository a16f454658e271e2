/*
 * Mutable holder with stream number, px, count, tag id and resource type. The fields are
 * package-private, so classes in the same package can also reach them directly besides the
 * accessors.
 */
package com.dr.iptv.msg.req;

public class TagMenuRandListRequest {

    String streamNo;
    int px;
    int count;
    String tagId;
    /**
     * Primitive like count, so an unset value reads as 0 rather than null.
     */
    int resType;

    public String getStreamNo() {
        return streamNo;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public int getPx() {
        return px;
    }

    public void setPx(int px) {
        this.px = px;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }
}
