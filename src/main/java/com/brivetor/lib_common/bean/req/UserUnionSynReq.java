/*
 * Request for a user data sync, holding a numeric common id and a project stream number.
 */
package com.brivetor.lib_common.bean.req;

/**
 * <h2>用户数据同步所需要的请求数据包装类</h2>
 */
public class UserUnionSynReq {
    // 通用 id
    private long uid;
    // 项目流水号
    private String streamNo;

    public String getStreamNo() {
        return streamNo;
    }

    public long getUid() {
        return uid;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    /**
     * uid is a long and starts at 0 until this setter is called.
     */
    public void setUid(long uid) {
        this.uid = uid;
    }
}
