/*
 * Holds an IP, tag code, project and item count for an album query.
 */
package com.brivetor.lib_common.bean.req;

import tv.prisazo.cn.libfocuslayout.mvp.PresenterView;

public class SplendidAlbumRequest implements PresenterView {

    /**
     * IP
     */
    private String ip;
    /**
     * 标签编码
     */
    private String code;
    /**
     * 项目
     */
    private String project;
    /**
     * 数量
     */
    private int count;

    /**
     * The constructor is the only place these private fields are set; the class has no setters.
     */
    public SplendidAlbumRequest(String ip, String code, String project, int count) {
        this.ip = ip;
        this.code = code;
        this.project = project;
        this.count = count;
    }

    @Override
    public void updateNextPage(int cur) {

    }
}
