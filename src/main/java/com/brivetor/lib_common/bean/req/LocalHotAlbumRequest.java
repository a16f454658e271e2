package com.brivetor.lib_common.bean.req;

/**
 * Request of the albums popular near the user (recommand/local/album).
 */
public class LocalHotAlbumRequest {
    private String userId;
    private String project;
    private String ip;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
