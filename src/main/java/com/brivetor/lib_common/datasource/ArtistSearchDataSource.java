/*
 * Exposes the artist search as an RxJava Observable: each subscription to the createObservable
 * result posts the view to the search/artist/list path under CommonHost.HOST_ROP and forwards the
 * parsed ArtistListResponse, any error, and completion once onAfter fires.
 */
package com.brivetor.lib_common.datasource;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.dr.iptv.msg.res.search.ArtistListResponse;
import com.brivetor.process.constant.CommonHost;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import tv.prisazo.cn.libfocuslayout.mvp.BasePresenter;
import tv.prisazo.cn.libfocuslayout.mvp.PresenterView;
import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public class ArtistSearchDataSource extends BasePresenter<ResultCallback<ArtistListResponse>, ArtistListResponse> {
    private final String host = CommonHost.HOST_ROP;
    /**
     * The search path is relative to the host constant and is fixed when the instance is created.
     */
    private final String searchUrl = host + "search/artist/list";

    @Override
    protected Observable<ArtistListResponse> createObservable(PresenterView view) {
        return Observable.create(new ObservableOnSubscribe<ArtistListResponse>() {
            @Override
            public void subscribe(ObservableEmitter<ArtistListResponse> emitter) {
                // The view object is the request body; no scheduler is set here, so threading is
                // left to whoever subscribes.
                HttpClient.postJson(searchUrl, view, new BeanCallback<ArtistListResponse>(ArtistListResponse.class) {
                    @Override
                    public void onSuccess(ArtistListResponse response) {
                        emitter.onNext(response);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // onComplete follows onAfter; after an error the stream is already
                        // terminated, and RxJava drops this call.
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
}
