package com.brivetor.lib_common.presenter;

import com.brivetor.lib_common.bean.RecommendAlbumListResponse;
import com.brivetor.lib_common.bean.req.SplendidAlbumRequest;
import com.brivetor.lib_common.datasource.SplendidAlbumDataSource;

import tv.prisazo.cn.libfocuslayout.b.c_2;
import tv.prisazo.cn.libfocuslayout.b.e_2;
import tv.prisazo.cn.libfocuslayout.b.f_2;

/**
 * 精选专辑
 */
class SplendidAlbumPresenter extends e_2<SplendidAlbumDataSource, f_2<RecommendAlbumListResponse>, SplendidAlbumRequest, RecommendAlbumListResponse> implements c_2<RecommendAlbumListResponse> {

    /**
     * Package-private. All behaviour comes from the base type; this class only fixes the type
     * arguments for recommended albums.
     */
    public SplendidAlbumPresenter(SplendidAlbumDataSource dataSource) {
        super(dataSource);
    }
}
