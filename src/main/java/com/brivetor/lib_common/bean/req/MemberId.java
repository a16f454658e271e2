/*
 * Captures the current member id and project code from ConfigManager when constructed. The class
 * offers no getters or setters.
 */
package com.brivetor.lib_common.bean.req;

import com.brivetor.lib_common.constant.ConfigManager;

public class MemberId {
    private String memberId;
    private String projectCode;
    public MemberId() {
        memberId = ConfigManager.getUserBean().getCurrentId();
        projectCode = ConfigManager.getProjectBean().getProject();
    }
}
