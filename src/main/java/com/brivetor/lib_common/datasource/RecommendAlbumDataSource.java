/*
 * Exposes the recommended-album request as an RxJava Observable: each subscription to the
 * createObservable result posts the view to a fixed path under CommonHost.HOST_ROP and forwards
 * the parsed RecommendAlbumListResponse, any error, and completion after onAfter.
 */
package com.brivetor.lib_common.datasource;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.bean.RecommendAlbumListResponse;
import com.brivetor.process.constant.CommonHost;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import tv.prisazo.cn.libfocuslayout.mvp.BasePresenter;
import tv.prisazo.cn.libfocuslayout.mvp.PresenterView;
import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public class RecommendAlbumDataSource extends BasePresenter<ResultCallback<RecommendAlbumListResponse>, RecommendAlbumListResponse> {
    private final String host = CommonHost.HOST_ROP;
    /**
     * The path is appended to the host constant when the instance is created, and the spelling is
     * kept as the server path.
     */
    private final String recommendAlbumUrl = host + "recommand/splendid/album";

    @Override
    protected Observable<RecommendAlbumListResponse> createObservable(PresenterView view) {
        return Observable.create(new ObservableOnSubscribe<RecommendAlbumListResponse>() {
            @Override
            public void subscribe(ObservableEmitter<RecommendAlbumListResponse> emitter) {
                // The view is sent as the request body, so whatever fields it serializes to JSON
                // make up the recommendation query.
                HttpClient.postJson(recommendAlbumUrl, view, new BeanCallback<RecommendAlbumListResponse>(RecommendAlbumListResponse.class) {
                    @Override
                    public void onSuccess(RecommendAlbumListResponse response) {
                        emitter.onNext(response);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // A success therefore emits one item and then completes; after an error,
                        // RxJava ignores this completion.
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
