/*
 * Callback contract for artist screens: the inherited ResultCallback side receives the album list,
 * and showArtistInfo receives the separate artist-info response.
 */
package com.brivetor.lib_common.datasource;

import com.dr.iptv.msg.res.res.ArtistInfoResponse;
import com.brivetor.lib_common.bean.ArtistAlbumListResponse;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public interface ArtistCallback extends ResultCallback<ArtistAlbumListResponse> {
   void showArtistInfo(ArtistInfoResponse albumListResponse);
}
