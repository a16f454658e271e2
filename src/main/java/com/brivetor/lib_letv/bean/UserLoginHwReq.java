/*
 * Builds a login request whose item and project are filled from ConfigManager's project bean each
 * time an instance is created. returnUrl and userId start null and must be set by the caller.
 */
package com.brivetor.lib_letv.bean;

import com.brivetor.lib_common.constant.ConfigManager;

public class UserLoginHwReq {

    /**
     * These initializers run on every construction, so an instance keeps the config values from
     * that moment. The setters can still override them.
     */
    private String item = ConfigManager.getProjectBean().getProjectItem();
    private String project = ConfigManager.getProjectBean().getProject();
    private String returnUrl;
    private String userId;

    public String getItem() {
        return item;
    }

    public String getProject() {
        return project;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
