package com.brivetor.lib_common.datasource;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.process.constant.CommonHost;

import com.dr.iptv.msg.req.res.ArtistInfoRequest;
import com.dr.iptv.msg.res.res.ArtistInfoResponse;
import com.brivetor.lib_common.bean.ArtistAlbumListResponse;


import e.a.a0.b.a;
import e.a.e0.f_2;
import e.a.r;
import e.a.s;
import e.a.t;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;
import tv.prisazo.cn.libfocuslayout.mvp.BasePresenter;

/**
 * 歌手详情
 */

public class ArtistDetailDataSource extends BasePresenter<ResultCallback<ArtistAlbumListResponse>, ArtistAlbumListResponse> {

    private final String BASE_URL = CommonHost.HOST_ROP;
    private final String INFO_URL = BASE_URL + "res/artist/info";
    private final String RES_LIST_URL = BASE_URL + "res/artist/albumlist";

    public void getArtistInfo(final ArtistInfoRequest request) {
        addSubscription(
                r.a(new t<ArtistInfoResponse>() {
                    @Override
                    public void subscribe(s<ArtistInfoResponse> emitter) {
                        HttpClient.postJson(INFO_URL, request, new BeanCallback<ArtistInfoResponse>(ArtistInfoResponse.class) {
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
    protected r<ArtistAlbumListResponse> createObservable(final tv.prisazo.cn.libfocuslayout.mvp.PresenterView request) {
        return r.a(new t<ArtistAlbumListResponse>() {
            @Override
            public void subscribe(s<ArtistAlbumListResponse> emitter) {
                HttpClient.postJson(RES_LIST_URL, request, new BeanCallback<ArtistAlbumListResponse>(ArtistAlbumListResponse.class) {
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
