/*
 * Paged recommendation query whose page number can be advanced from outside.
 */
package com.brivetor.lib_common.bean.req;

import tv.prisazo.cn.libfocuslayout.mvp.PresenterView;

public class RecommendRequest implements PresenterView {
    public String streamNo;
    public String project;
    public String userId;
    public int cur;
    public int pageSize;

    /**
     * Stores the page number it is given, so each call moves the request to that page.
     */
    @Override
    public void updateNextPage(int cur) {
        this.cur = cur;
    }
}
