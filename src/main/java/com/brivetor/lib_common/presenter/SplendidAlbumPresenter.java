/*
 * Fetches the recommended album list by binding SplendidAlbumDataSource, SplendidAlbumRequest and
 * RecommendAlbumListResponse through BaseDataPresenter, and adds nothing else. It is
 * package-private, so it is created only inside this package, as AlbumDetailPresenter does.
 */
package com.brivetor.lib_common.presenter;

import com.brivetor.lib_common.bean.RecommendAlbumListResponse;
import com.brivetor.lib_common.bean.req.SplendidAlbumRequest;
import com.brivetor.lib_common.datasource.SplendidAlbumDataSource;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;
import tv.prisazo.cn.libfocuslayout.mvp.BaseDataPresenter;
import tv.prisazo.cn.libfocuslayout.mvp.PresenterCallback;

/**
 * 精选专辑
 */
class SplendidAlbumPresenter extends BaseDataPresenter<SplendidAlbumDataSource, PresenterCallback<RecommendAlbumListResponse>, SplendidAlbumRequest, RecommendAlbumListResponse> implements ResultCallback<RecommendAlbumListResponse> {

    public SplendidAlbumPresenter(SplendidAlbumDataSource dataSource) {
        super(dataSource);
    }
}
