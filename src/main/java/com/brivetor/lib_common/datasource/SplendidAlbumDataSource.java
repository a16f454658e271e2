package com.brivetor.lib_common.datasource;

import com.brivetor.lib_common.bean.RecommendAlbumListResponse;

import d.a.b.b.b_2;

import e.a.r;
import e.a.s;
import e.a.t;

import tv.prisazo.cn.libfocuslayout.b.a;
import tv.prisazo.cn.libfocuslayout.b.c_2;
import tv.prisazo.cn.libfocuslayout.b.d_2;

/**
 * 推荐剧目
 */

public class SplendidAlbumDataSource extends d_2<c_2<RecommendAlbumListResponse>, RecommendAlbumListResponse> {

    private final String BASE_URL = "http://203.0.113.10:25603/API_ROP/";
    private final String REQUEST_URL = BASE_URL + "recommand/splendid/album";

    @Override
    protected r<RecommendAlbumListResponse> getDataObservable(final a request) {
        return r.a(new t<RecommendAlbumListResponse>() {
            @Override
            public void subscribe(final s<RecommendAlbumListResponse> emitter) {
                d.a.b.b.a.a(REQUEST_URL, request, new b_2<RecommendAlbumListResponse>(RecommendAlbumListResponse.class) {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Exception e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onSuccess(RecommendAlbumListResponse response) {
                        emitter.onNext(response);
                    }
                });
            }
        });
    }
}
