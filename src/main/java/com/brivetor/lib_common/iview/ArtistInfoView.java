package com.brivetor.lib_common.iview;

import com.dr.iptv.msg.res.res.ArtistInfoResponse;
import com.brivetor.lib_common.bean.ArtistAlbumListResponse;

import tv.prisazo.cn.libfocuslayout.mvp.PresenterCallback;

/**
 * Adds an artist-info callback, and PresenterCallback is typed on ArtistAlbumListResponse.
 */
public interface ArtistInfoView extends PresenterCallback<ArtistAlbumListResponse> {
    void onGetInfoSuccess(ArtistInfoResponse response);
}
