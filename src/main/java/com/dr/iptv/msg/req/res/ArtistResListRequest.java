package com.dr.iptv.msg.req.res;

/**
 * Asks for one page of an artist's resources.
 */
public class ArtistResListRequest implements tv.prisazo.cn.libfocuslayout.mvp.PresenterView {
    private String nodeCode;
    private String project;
    private int resType;
    private int pageSize;
    private int cur;
    private String artistCode;
    private String userId;

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCur() {
        return cur;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    public String getArtistCode() {
        return artistCode;
    }

    public void setArtistCode(String artistCode) {
        this.artistCode = artistCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void updateNextPage(int nextPage) {
        this.cur = nextPage;
    }
}
