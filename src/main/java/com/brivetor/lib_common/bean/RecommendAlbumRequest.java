package com.brivetor.lib_common.bean;

/**
 * Request of a number of recommended albums for a user.
 */
public class RecommendAlbumRequest {
    private int count;
    private String project;
    private String userId;

    public void setCount(int count) {
        this.count = count;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
