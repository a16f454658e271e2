/*
 * Fetches artist details from two POST endpoints on the ROP host. getArtistInfo runs its own
 * stream, subscribed on the I/O scheduler and observed on the Android main thread, and hands the
 * info to the callback's extra hook. The album list goes through createObservable instead. Each
 * HTTP callback is bridged into an RxJava emitter: success emits the bean, error fails the stream,
 * and the after-hook completes it.
 */
package com.brivetor.lib_common.datasource;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.process.constant.CommonHost;

import com.dr.iptv.msg.req.res.ArtistInfoRequest;
import com.dr.iptv.msg.res.res.ArtistInfoResponse;
import com.brivetor.lib_common.bean.ArtistAlbumListResponse;


import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;
import tv.prisazo.cn.libfocuslayout.mvp.BasePresenter;

/**
 * 歌手详情
 */

public class ArtistDetailDataSource extends BasePresenter<ResultCallback<ArtistAlbumListResponse>, ArtistAlbumListResponse> {

    /**
     * Both endpoints are built once per instance by appending a path to the ROP host.
     */
    private final String BASE_URL = CommonHost.HOST_ROP;
    private final String INFO_URL = BASE_URL + "res/artist/info";
    private final String RES_LIST_URL = BASE_URL + "res/artist/albumlist";

    public void getArtistInfo(final ArtistInfoRequest request) {
        addSubscription(
                Observable.create(new ObservableOnSubscribe<ArtistInfoResponse>() {
                    @Override
                    public void subscribe(ObservableEmitter<ArtistInfoResponse> emitter) {
                        HttpClient.postJson(INFO_URL, request, new BeanCallback<ArtistInfoResponse>(ArtistInfoResponse.class) {
                            @Override
                            public void onAfter(int id) {
                                super.onAfter(id);
                                // Completes the stream when the after-hook runs; if onError
                                // already ended the stream, RxJava's emitter ignores this extra
                                // terminal signal.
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
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ArtistInfoResponse>() {
                    // The cast below requires the registered callback to implement
                    // ArtistDetailCallback, or a ClassCastException is thrown on the main thread.
                    @Override
                    public void accept(ArtistInfoResponse artistInfoResponse) {
                        ((ArtistDetailCallback) getCallback()).onGetInfoSuccess(artistInfoResponse);
                    }
                }, new Consumer<Throwable>() {
                    // Failures from the request, and an exception thrown by the success consumer,
                    // arrive here as onFailed with the throwable's localized message, which may be
                    // null.
                    @Override
                    public void accept(Throwable throwable) {
                        getCallback().onFailed(throwable.getLocalizedMessage());
                    }
                })
        );
    }

    /**
     * Posts the given request object unchanged as the JSON body to the album list endpoint and
     * returns a cold stream; nothing is sent until it is subscribed.
     */
    @Override
    protected Observable<ArtistAlbumListResponse> createObservable(final tv.prisazo.cn.libfocuslayout.mvp.PresenterView request) {
        return Observable.create(new ObservableOnSubscribe<ArtistAlbumListResponse>() {
            @Override
            public void subscribe(ObservableEmitter<ArtistAlbumListResponse> emitter) {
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
