/*
 * Loads an artist's album list through BaseDataPresenter and, as a second channel, the artist's
 * profile. getInfo sends an ArtistInfoRequest to the inherited dataSource, and onGetInfoSuccess
 * passes the resulting ArtistInfoResponse to the inherited callback, which is typed as
 * ArtistInfoView. Neither step checks for null.
 */
package com.brivetor.lib_common.presenter;

import com.dr.iptv.msg.req.res.ArtistInfoRequest;
import com.dr.iptv.msg.res.res.ArtistInfoResponse;
import com.brivetor.lib_common.bean.ArtistAlbumListResponse;
import com.dr.iptv.msg.req.res.ArtistResListRequest;
import com.brivetor.lib_common.datasource.ArtistDetailCallback;
import com.brivetor.lib_common.datasource.ArtistDetailDataSource;
import com.brivetor.lib_common.iview.ArtistInfoView;

import tv.prisazo.cn.libfocuslayout.mvp.BaseDataPresenter;

public class ArtistDetailPresenter extends BaseDataPresenter<ArtistDetailDataSource, ArtistInfoView, ArtistResListRequest, ArtistAlbumListResponse> implements ArtistDetailCallback {

    public ArtistDetailPresenter(ArtistDetailDataSource dataSource){
        super(dataSource);
    }

    public void getInfo(ArtistInfoRequest request){
        dataSource.getArtistInfo(request);
    }

    @Override
    public void onGetInfoSuccess(ArtistInfoResponse info) {
        callback.onGetInfoSuccess(info);
    }
}
