package com.brivetor.lib_common.datasource;

import com.dr.iptv.msg.res.res.ArtistInfoResponse;
import com.brivetor.lib_common.bean.ArtistAlbumListResponse;

import tv.prisazo.cn.libfocuslayout.b.c_2;

public interface ArtistDetailCallback extends c_2<ArtistAlbumListResponse> {
    void onGetInfoSuccess(ArtistInfoResponse response);

}
