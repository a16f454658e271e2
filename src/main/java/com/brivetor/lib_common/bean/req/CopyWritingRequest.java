package com.brivetor.lib_common.bean.req;

/**
 * Request of the copy writing (tip slogans) of a project.
 */
public class CopyWritingRequest {
    private String project;

    public void setProject(String project) {
        this.project = project;
    }
}
