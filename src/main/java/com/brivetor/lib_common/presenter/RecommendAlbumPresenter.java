/*
 * Package-private presenter that loads a SplendidAlbumRequest through RecommendAlbumDataSource to
 * get a RecommendAlbumListResponse. SegmentListPresenter creates it, relays loads and callbacks to
 * it, and cancels it in clearDisposables and destroy.
 */
package com.brivetor.lib_common.presenter;

import com.brivetor.lib_common.bean.RecommendAlbumListResponse;
import com.brivetor.lib_common.bean.req.SplendidAlbumRequest;
import com.brivetor.lib_common.datasource.RecommendAlbumDataSource;

import tv.prisazo.cn.libfocuslayout.mvp.BaseDataPresenter;
import tv.prisazo.cn.libfocuslayout.mvp.PresenterCallback;
import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

class RecommendAlbumPresenter extends BaseDataPresenter<RecommendAlbumDataSource, PresenterCallback<RecommendAlbumListResponse>, SplendidAlbumRequest, RecommendAlbumListResponse>
        implements ResultCallback<RecommendAlbumListResponse> {
    public RecommendAlbumPresenter(RecommendAlbumDataSource dataSource) {
        super(dataSource);
    }
}
