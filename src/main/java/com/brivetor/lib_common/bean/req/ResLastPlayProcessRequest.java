package com.brivetor.lib_common.bean.req;

/**
 * Asks for the play progress of one resource of a user.
 */
public class ResLastPlayProcessRequest {
    private String resCode;
    private String project;
    private String userId;

    public ResLastPlayProcessRequest(String resCode, String project, String userId) {
        this.resCode = resCode;
        this.project = project;
        this.userId = userId;
    }
}
