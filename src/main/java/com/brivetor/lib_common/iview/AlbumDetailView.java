package com.brivetor.lib_common.iview;

import com.dr.iptv.msg.res.list.ListResponse;

import tv.prisazo.cn.libfocuslayout.b.f_2;

/**
 * Album detail view contract, with f_2 typed on ListResponse.
 */
public interface AlbumDetailView extends f_2<ListResponse> {
}
