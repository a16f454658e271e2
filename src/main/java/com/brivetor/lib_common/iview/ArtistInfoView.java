package com.brivetor.lib_common.iview;

import com.dr.iptv.msg.res.res.ArtistInfoResponse;
import com.brivetor.lib_common.bean.ArtistAlbumListResponse;

import tv.prisazo.cn.libfocuslayout.b.f_2;

/**
 * Adds an artist-info callback, and f_2 is typed on ArtistAlbumListResponse.
 */
public interface ArtistInfoView extends f_2<ArtistAlbumListResponse> {
    void onGetInfoSuccess(ArtistInfoResponse response);
}
