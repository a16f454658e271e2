package com.brivetor.lib_common.iview;

import com.dr.iptv.msg.res.list.ListResponse;

import tv.prisazo.cn.libfocuslayout.mvp.PresenterCallback;

/**
 * Album detail view contract, with PresenterCallback typed on ListResponse.
 */
public interface AlbumDetailView extends PresenterCallback<ListResponse> {
}
