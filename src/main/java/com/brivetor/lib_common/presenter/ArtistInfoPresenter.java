/*
 * Presenter for an artist's detail page. loadArtistInfo passes an ArtistInfoRequest straight to
 * ArtistInfoDataSource, and showArtistInfo, the ArtistCallback method, hands the resulting
 * ArtistInfoResponse to the view callback held by BaseDataPresenter.
 */
package com.brivetor.lib_common.presenter;

import com.dr.iptv.msg.req.res.ArtistInfoRequest;
import com.dr.iptv.msg.res.res.ArtistInfoResponse;
import com.brivetor.lib_common.bean.ArtistAlbumListResponse;
import com.dr.iptv.msg.req.res.ArtistResListRequest;
import com.brivetor.lib_common.datasource.ArtistCallback;
import com.brivetor.lib_common.datasource.ArtistInfoDataSource;

import com.brivetor.lib_common.iview.ArtistInfoView;

import tv.prisazo.cn.libfocuslayout.mvp.BaseDataPresenter;

public class ArtistInfoPresenter extends BaseDataPresenter<ArtistInfoDataSource, ArtistInfoView, ArtistResListRequest, ArtistAlbumListResponse>
        implements ArtistCallback {

    /**
     * The data source goes to BaseDataPresenter, and loadArtistInfo later reads it from there as
     * dataSource.
     */
    public ArtistInfoPresenter(ArtistInfoDataSource artistInfoDataSource) {
        super(artistInfoDataSource);
    }

    /**
     * Forwards to the callback field from BaseDataPresenter without a null check.
     */
    @Override
    public void showArtistInfo(ArtistInfoResponse artistInfoResponse) {
        callback.onGetInfoSuccess(artistInfoResponse);
    }

    public void loadArtistInfo(ArtistInfoRequest request) {
        dataSource.loadArtistInfo(request);
    }

}
