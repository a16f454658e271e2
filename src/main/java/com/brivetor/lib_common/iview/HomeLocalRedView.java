package com.brivetor.lib_common.iview;

import com.dr.iptv.msg.res.page.PageResponse;
import com.brivetor.lib_common.bean.RecommendAlbumListResponse;

import tv.prisazo.cn.libfocuslayout.mvp.PresenterCallback;

/**
 * Extends raw PresenterCallback with no type argument, and page and album results come through these two
 * methods.
 */
public interface HomeLocalRedView extends PresenterCallback {

    void onGetPageSuccess(PageResponse mPageResponse);

    void onGetDataSuccess(RecommendAlbumListResponse mAlbumList);
}
