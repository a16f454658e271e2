/*
 * Loads two artist resources from fixed paths under CommonHost.HOST_ROP. The createObservable
 * override posts the view to the album-list path and relays the parsed ArtistAlbumListResponse.
 * loadArtistInfo separately posts an ArtistInfoRequest to the info path, runs it on the io
 * scheduler, delivers on the Android main thread and hands the result to the callback's
 * showArtistInfo. The two requests share only the host and the presenter callback, and neither
 * waits for the other.
 */
package com.brivetor.lib_common.datasource;

import com.dr.iptv.msg.req.res.ArtistInfoRequest;
import com.dr.iptv.msg.res.res.ArtistInfoResponse;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.bean.ArtistAlbumListResponse;
import com.brivetor.process.constant.CommonHost;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import tv.prisazo.cn.libfocuslayout.mvp.BasePresenter;
import tv.prisazo.cn.libfocuslayout.mvp.PresenterView;
import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public class ArtistInfoDataSource extends BasePresenter<ResultCallback<ArtistAlbumListResponse>, ArtistAlbumListResponse> {
    /**
     * Both URLs are built when the instance is created by appending a relative path to the host
     * constant.
     */
    private final String host = CommonHost.HOST_ROP;
    private final String artistInfoUrl = host + "res/artist/info";
    private final String artistAlbumListUrl = host + "res/artist/albumlist";

    @Override
    protected Observable<ArtistAlbumListResponse> createObservable(PresenterView view) {
        return Observable.create(new ObservableOnSubscribe<ArtistAlbumListResponse>() {
            @Override
            public void subscribe(ObservableEmitter<ArtistAlbumListResponse> emitter) {
                // No scheduler is applied here, so the thread that calls postJson depends on how
                // the returned Observable is subscribed.
                HttpClient.postJson(artistAlbumListUrl, view, new BeanCallback<ArtistAlbumListResponse>(ArtistAlbumListResponse.class) {
                    @Override
                    public void onSuccess(ArtistAlbumListResponse response) {
                        emitter.onNext(response);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Ending the stream in onAfter means a successful request emits one
                        // response followed by completion.
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Exception e) {
                        emitter.onError(e);
                    }
                });
            }
        });
    }

    /**
     * Each call builds and subscribes a new request, and the resulting Disposable is passed to
     * addSubscription instead of being returned to the caller.
     */
    public void loadArtistInfo(final ArtistInfoRequest request) {
        addSubscription(Observable.create(new ObservableOnSubscribe<ArtistInfoResponse>() {
            @Override
            public void subscribe(ObservableEmitter<ArtistInfoResponse> emitter) {
                // The request argument is posted as given, so the caller must fill it before
                // calling.
                HttpClient.postJson(artistInfoUrl, request, new BeanCallback<ArtistInfoResponse>(ArtistInfoResponse.class) {
                    @Override
                    public void onSuccess(ArtistInfoResponse response) {
                        emitter.onNext(response);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Exception e) {
                        emitter.onError(e);
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArtistInfoResponse>() {
                    // The callback from getCallback must also implement ArtistCallback, otherwise
                    // this cast throws ClassCastException on the main thread when the response
                    // arrives.
                    @Override
                    public void accept(ArtistInfoResponse artistInfoResponse) {
                        ((ArtistCallback) getCallback()).showArtistInfo(artistInfoResponse);
                    }
                }, new Consumer<Throwable>() {
                    // Failures from the info request go to the same onFailed as other results,
                    // carrying the throwable's localized message, which is null for exceptions
                    // created without one.
                    @Override
                    public void accept(Throwable throwable) {
                        getCallback().onFailed(throwable.getLocalizedMessage());
                    }
                }));
    }

}
