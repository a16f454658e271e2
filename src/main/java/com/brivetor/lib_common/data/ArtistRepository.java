package com.brivetor.lib_common.data;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.bean.ArtistAlbumListResponse;
import com.brivetor.process.constant.CommonHost;
import com.dr.iptv.msg.req.res.ArtistInfoRequest;
import com.dr.iptv.msg.req.res.ArtistResListRequest;
import com.dr.iptv.msg.res.res.ArtistInfoResponse;

/**
 * An artist's data on the server: the artist's info and the pages of the artist's albums.
 */
public class ArtistRepository {

    public void getArtistInfo(ArtistInfoRequest request, BeanCallback<ArtistInfoResponse> callback) {
        HttpClient.postJson(CommonHost.HOST_ROP + "res/artist/info", request, callback);
    }

    public void getArtistAlbums(ArtistResListRequest request, BeanCallback<ArtistAlbumListResponse> callback) {
        HttpClient.postJson(CommonHost.HOST_ROP + "res/artist/albumlist", request, callback);
    }
}
