/*
 * Callback for artist detail screens that keeps the album-list result contract and adds a separate
 * hook for artist info.
 */
package com.brivetor.lib_common.datasource;

import com.dr.iptv.msg.res.res.ArtistInfoResponse;
import com.brivetor.lib_common.bean.ArtistAlbumListResponse;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public interface ArtistDetailCallback extends ResultCallback<ArtistAlbumListResponse> {
    void onGetInfoSuccess(ArtistInfoResponse response);

}
