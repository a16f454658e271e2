package com.brivetor.lib_common.bean.req;

import app.common.UserSession;

public class MemberId {
    private String memberId;
    private String projectCode;
    /**
     * Both values come from the session at construction. There are no accessors.
     */
    public MemberId() {
        memberId = UserSession.getUserBean().getCurrentId();
        projectCode = UserSession.getProjectBean().getProject();
    }
}
