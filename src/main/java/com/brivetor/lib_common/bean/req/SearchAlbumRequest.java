/*
 * Public search fields for an album query. The paging callback updateNextPage writes the next page
 * number into cur.
 */
package com.brivetor.lib_common.bean.req;

import tv.prisazo.cn.libfocuslayout.mvp.PresenterView;

/**
 * 搜索专辑请求参数
 */
public class SearchAlbumRequest implements PresenterView {

    public String streamNo;

    public int cur;

    public int pageSize;

    public String[] sect;

    public String letter;

    @Override
    public void updateNextPage(int cur) {
        this.cur = cur;
    }
}
