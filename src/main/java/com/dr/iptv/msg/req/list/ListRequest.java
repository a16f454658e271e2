package com.dr.iptv.msg.req.list;

import tv.prisazo.cn.libfocuslayout.mvp.PresenterView;

/**
 * Asks for one page of a list.
 */
public class ListRequest implements PresenterView {
    private String code;
    private int cur;
    private int pageSize;
    private String project;
    private String userId;
    private String musicType;
    private String tagId;

    public ListRequest() {
    }

    public ListRequest(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCur() {
        return cur;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMusicType() {
        return musicType;
    }

    public void setMusicType(String musicType) {
        this.musicType = musicType;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    @Override
    public void updateNextPage(int nextPage) {
        this.cur = nextPage;
    }
}
