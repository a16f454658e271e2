/*
 * Login request that the no-argument constructor fills with the user id, project item, project,
 * set-top-box type and a fixed return address. The tokens, access id, device, source, member id
 * and sales id stay null until set.
 */
package com.brivetor.lib_common.bean.req;

import com.brivetor.lib_common.utils.UserIdUtil;

import com.brivetor.lib_common.constant.ConfigManager;

public class MemberLoginRequest {
    /**
     * 用户ID
     */
    private String userId;
    /**
     * 项目ID
     */
    private String project;
    /**
     * 机顶盒标示
     */
    private String device;
    /**
     * 机顶盒型号
     */
    private String stbType;
    /**
     * 单点登录请求ID
     */
    private String accessId;


    /**
     * 返回应用地址
     */
    private String returnUrl;
    /**
     * 用户令牌
     */
    private String userToken;
    /**
     * 刷新令牌
     */
    private String freshToken;

    /**
     * 来源
     */
    private String source;

    /**
     * 项目编码
     */
    private String item;
    /**
     * 会员ID
     */
    private String memberId;

    /**
     * 销售人员
     */
    private String salesId;

    public String getAccessId() {
        return accessId;
    }

    public String getDevice() {
        return device;
    }

    public String getFreshToken() {
        return freshToken;
    }

    public String getItem() {
        return item;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getProject() {
        return project;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getSalesId() {
        return salesId;
    }

    public String getSource() {
        return source;
    }

    public String getStbType() {
        return stbType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setFreshToken(String freshToken) {
        this.freshToken = freshToken;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStbType(String stbType) {
        this.stbType = stbType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * Defaults are read once here. Changing ConfigManager or UserIdUtil afterwards does not update
     * an existing request.
     */
    public MemberLoginRequest() {
        // The user id comes from UserIdUtil, while item, project and stbType come from
        // ConfigManager's project bean.
        userId = UserIdUtil.getUserId();
        item=ConfigManager.getProjectBean().getProjectItem();
        project=ConfigManager.getProjectBean().getProject();
        stbType=ConfigManager.getProjectBean().getStbType();
        // returnUrl is the fixed literal shown, and setReturnUrl can replace it.
        returnUrl="lyh";
    }
}
