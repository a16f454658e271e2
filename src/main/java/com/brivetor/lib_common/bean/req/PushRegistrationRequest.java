package com.brivetor.lib_common.bean.req;

/**
 * <h2>上报极光推送 registrationId 的请求数据包装类</h2>
 */
public class PushRegistrationRequest {
    // 极光注册 id
    private String registrationId;
    // 用户 id
    private String userId;
    // 会员 id
    private String memberId;

    public String getRegistrationId() {
        return registrationId;
    }

    public String getUserId() {
        return userId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
