/*
 * Request for a reward check whose fields all get defaults at construction. The code field is a
 * fixed literal, while memberId, userId, item and project are read from ConfigManager's user and
 * project beans. Each setter can override a default afterwards.
 */
package com.brivetor.lib_common.bean.req;

import com.brivetor.lib_common.constant.ConfigManager;

public class CheckRewardReq {

    /**
     * Fixed code sent with every instance unless setCode replaces it.
     */
    private String code = "hb_collect_info";
    /**
     * These initializers run once per new object, so the request keeps the member, user and
     * project values current at that moment. A later change in ConfigManager does not reach it.
     */
    private String memberId = ConfigManager.getUserBean().getMemberId();
    private String item = ConfigManager.getProjectBean().getProjectItem();
    private String userId = ConfigManager.getUserBean().getUserId();
    private String project = ConfigManager.getProjectBean().getProject();



    public String getCode() {
        return code;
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

    public String getUserId() {
        return userId;
    }

    public void setCode(String code) {
        this.code = code;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
