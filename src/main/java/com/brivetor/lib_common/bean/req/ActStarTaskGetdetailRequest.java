/*
 * Holds the activity code and user id for a star-task detail request. The finish and exchange
 * requests extend it, so both fields live here once and are reached through these accessors.
 */
package com.brivetor.lib_common.bean.req;

/**
 * <h2>明星任务获取详情所需要的请求数据包装类</h2>
 */
public class ActStarTaskGetdetailRequest {
    // 活动代码
    private String actCode;
    // 用户 userId
    private String userId;

    public String getActCode() {
        return actCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
