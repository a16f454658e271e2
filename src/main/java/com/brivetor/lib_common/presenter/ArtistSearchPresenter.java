/*
 * Presenter for artist searches. SegmentListPresenter builds one over a new ArtistSearchDataSource
 * and forwards its search requests, its ArtistListResponse callback and its release and destroy
 * calls to it.
 */
package com.brivetor.lib_common.presenter;

import com.dr.iptv.msg.res.search.ArtistListResponse;
import com.brivetor.lib_common.bean.req.ArtistListRequest;
import com.brivetor.lib_common.datasource.ArtistSearchDataSource;

import tv.prisazo.cn.libfocuslayout.mvp.BaseDataPresenter;
import tv.prisazo.cn.libfocuslayout.mvp.PresenterCallback;
import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

/**
 * Binds ArtistSearchDataSource to ArtistListRequest/ArtistListResponse; all behaviour comes from
 * BaseDataPresenter.
 */
public class ArtistSearchPresenter extends BaseDataPresenter<ArtistSearchDataSource, PresenterCallback<ArtistListResponse>, ArtistListRequest, ArtistListResponse>
        implements ResultCallback<ArtistListResponse> {
    public ArtistSearchPresenter(ArtistSearchDataSource dataSource) {
        super(dataSource);
    }
}
