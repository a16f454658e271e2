/*
 * Fetches recommended albums with a single POST of the caller's request to the splendid-album
 * endpoint on the ROP host. It wraps the callback-based HTTP client in an RxJava stream that emits
 * the parsed bean and then completes.
 */
package com.brivetor.lib_common.datasource;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.process.constant.CommonHost;

import com.brivetor.lib_common.bean.RecommendAlbumListResponse;


import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import tv.prisazo.cn.libfocuslayout.mvp.PresenterView;
import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;
import tv.prisazo.cn.libfocuslayout.mvp.BasePresenter;

/**
 * 推荐剧目
 */

public class SplendidAlbumDataSource extends BasePresenter<ResultCallback<RecommendAlbumListResponse>, RecommendAlbumListResponse> {

    private final String BASE_URL = CommonHost.HOST_ROP;
    private final String REQUEST_URL = BASE_URL + "recommand/splendid/album";

    /**
     * Returns a cold stream: the request is sent on each subscription, not when this method is
     * called.
     */
    @Override
    protected Observable<RecommendAlbumListResponse> createObservable(final PresenterView request) {
        return Observable.create(new ObservableOnSubscribe<RecommendAlbumListResponse>() {
            @Override
            public void subscribe(final ObservableEmitter<RecommendAlbumListResponse> emitter) {
                HttpClient.postJson(REQUEST_URL, request, new BeanCallback<RecommendAlbumListResponse>(RecommendAlbumListResponse.class) {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Completion comes from the after-hook, so a stream whose error already
                        // fired ignores this second terminal signal.
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Exception e) {
                        // Passes the exception on without calling the base class's error handling.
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
