/*
 * Carries the project and current user id, both read from ConfigManager when the object is created
 * and replaceable through the setters.
 */
package com.brivetor.lib_common.bean.req;

import com.brivetor.lib_common.constant.ConfigManager;

public class ReadReportReq {

    private String project = ConfigManager.getProjectBean().getProject();
    private String userId = ConfigManager.getUserBean().getCurrentId();

    public String getProject() {
        return project;
    }

    public String getUserId() {
        return userId;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
