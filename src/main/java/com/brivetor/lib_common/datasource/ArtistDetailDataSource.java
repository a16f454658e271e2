package com.brivetor.lib_common.datasource;

import com.dr.iptv.msg.req.res.ArtistInfoRequest;
import com.dr.iptv.msg.res.res.ArtistInfoResponse;
import com.brivetor.lib_common.bean.ArtistAlbumListResponse;

import d.a.b.b.b_2;

import e.a.a0.b.a;
import e.a.e0.f_2;
import e.a.r;
import e.a.s;
import e.a.t;

import tv.prisazo.cn.libfocuslayout.b.c_2;
import tv.prisazo.cn.libfocuslayout.b.d_2;

/**
 * 歌手详情
 */

public class ArtistDetailDataSource extends d_2<c_2<ArtistAlbumListResponse>, ArtistAlbumListResponse> {

    private final String BASE_URL = "http://203.0.113.10:25603/API_ROP/";
    private final String INFO_URL = BASE_URL + "res/artist/info";
    private final String RES_LIST_URL = BASE_URL + "res/artist/albumlist";

    public void getArtistInfo(final ArtistInfoRequest request) {
        addSubscription(
                r.a(new t<ArtistInfoResponse>() {
                    @Override
                    public void subscribe(s<ArtistInfoResponse> emitter) {
                        d.a.b.b.a.a(INFO_URL, request, new b_2<ArtistInfoResponse>(ArtistInfoResponse.class) {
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
                            public void onSuccess(ArtistInfoResponse response) {
                                emitter.onNext(response);
                            }
                        });
                    }
                }).b(e.a.k0.a.b()).a(a.a()).a(new f_2<ArtistInfoResponse>() {
                    @Override
                    public void accept(ArtistInfoResponse artistInfoResponse) {
                        ((ArtistDetailCallback) getCallback()).onGetInfoSuccess(artistInfoResponse);
                    }
                }, new f_2<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        getCallback().onFailed(throwable.getLocalizedMessage());
                    }
                })
        );
    }

    @Override
    protected r<ArtistAlbumListResponse> getDataObservable(final tv.prisazo.cn.libfocuslayout.b.a request) {
        return r.a(new t<ArtistAlbumListResponse>() {
            @Override
            public void subscribe(s<ArtistAlbumListResponse> emitter) {
                d.a.b.b.a.a(RES_LIST_URL, request, new b_2<ArtistAlbumListResponse>(ArtistAlbumListResponse.class) {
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
                    public void onSuccess(ArtistAlbumListResponse response) {
                        emitter.onNext(response);
                    }
                });
            }
        });
    }
}
