package com.brivetor.lib_common.presenter;

import com.brivetor.lib_common.bean.ArtistSearchResponse;
import com.brivetor.lib_common.bean.req.ArtistListRequest;
import com.brivetor.lib_common.datasource.ArtistSearchDataSource;

import tv.prisazo.cn.libfocuslayout.mvp.BaseDataPresenter;
import tv.prisazo.cn.libfocuslayout.mvp.PresenterCallback;
import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

/**
 * Binds ArtistSearchDataSource to ArtistListRequest/ArtistSearchResponse; all behaviour comes from
 * BaseDataPresenter.
 */
public class ArtistSearchPresenter extends BaseDataPresenter<ArtistSearchDataSource, PresenterCallback<ArtistSearchResponse>, ArtistListRequest, ArtistSearchResponse>
        implements ResultCallback<ArtistSearchResponse> {
    public ArtistSearchPresenter(ArtistSearchDataSource dataSource) {
        super(dataSource);
    }
}
