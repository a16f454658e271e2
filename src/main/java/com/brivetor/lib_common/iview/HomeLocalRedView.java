package com.brivetor.lib_common.iview;

import com.dr.iptv.msg.res.page.PageResponse;
import com.brivetor.lib_common.bean.RecommendAlbumListResponse;

import tv.prisazo.cn.libfocuslayout.b.f_2;

/**
 * Extends raw f_2 with no type argument, and page and album results come through these two
 * methods.
 */
public interface HomeLocalRedView extends f_2 {

    void onGetPageSuccess(PageResponse mPageResponse);

    void onGetDataSuccess(RecommendAlbumListResponse mAlbumList);
}
