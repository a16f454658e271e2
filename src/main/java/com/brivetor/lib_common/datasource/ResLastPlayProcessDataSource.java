/*
 * Looks up where playback last stopped within an album using two chained requests. The first posts
 * the caller's request to the last-played endpoint to learn which resource was last played.
 * flatMap then posts that resource code, the configured project and the current user id to the
 * process endpoint. The sort value from the first reply is copied onto the second before it is
 * emitted, so the callback receives both in one response.
 */
package com.brivetor.lib_common.datasource;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.process.constant.CommonHost;

import com.brivetor.lib_common.bean.LastPlayResponse;
import com.brivetor.lib_common.bean.ResLastPlayProcessResponse;
import com.brivetor.lib_common.bean.req.ResLastPlayProcessRequest;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.utils.UserIdUtil;


import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import tv.prisazo.cn.libfocuslayout.mvp.PresenterView;
import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;
import tv.prisazo.cn.libfocuslayout.mvp.BasePresenter;

/**
 *  获取专辑上次播放的声音记录
 */

public class ResLastPlayProcessDataSource extends BasePresenter<ResultCallback<ResLastPlayProcessResponse>, ResLastPlayProcessResponse> {

    private final String BASE_URL = CommonHost.HOST_ROP;
    /**
     * Second-stage endpoint, called only after the last-played lookup yields a resource code.
     */
    private final String REQUEST_URL = BASE_URL + "user/play/last/process";
    private final String LASTPLAY_URL = BASE_URL + "user/play/last/res";

    @Override
    protected Observable<ResLastPlayProcessResponse> createObservable(final PresenterView request) {
        return Observable.create(new ObservableOnSubscribe<LastPlayResponse>() {
            @Override
            public void subscribe(final ObservableEmitter<LastPlayResponse> emitter) {
                HttpClient.postJson(LASTPLAY_URL, request, new BeanCallback<LastPlayResponse>(LastPlayResponse.class) {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Exception e) {
                        // Unlike the second stage, this one also runs the base callback's error
                        // handling before failing the stream.
                        super.onError(e);
                        emitter.onError(e);
                    }

                    @Override
                    public void onSuccess(LastPlayResponse response) {
                        // A reply without a resource code fails the stream with a
                        // NullPointerException, so the second request is never made and the
                        // callback sees the failure instead.
                        if (response.getResCode() == null)
                        {
                            emitter.onError(new NullPointerException("ResCode为空"));
                        }else {
                            emitter.onNext(response);
                        }
                    }
                });
            }
        }).flatMap(new Function<LastPlayResponse, ObservableSource<ResLastPlayProcessResponse>>() {
            // Runs once per emitted last-played reply; the outer stream completes only after this
            // inner request also completes, and an inner error fails the whole stream.
            @Override
            public ObservableSource<ResLastPlayProcessResponse> apply(final LastPlayResponse lastPlayResponse) {
                return Observable.create(new ObservableOnSubscribe<ResLastPlayProcessResponse>() {
                    @Override
                    public void subscribe(final ObservableEmitter<ResLastPlayProcessResponse> emitter) {
                        // A new request object is built here; the caller's original request is not
                        // sent to this endpoint.
                        HttpClient.postJson(REQUEST_URL, new ResLastPlayProcessRequest(lastPlayResponse.getResCode(), ConfigManager.getProjectBean().getProject(), UserIdUtil.getCurrentId()), new BeanCallback<ResLastPlayProcessResponse>(ResLastPlayProcessResponse.class) {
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
                            public void onSuccess(ResLastPlayProcessResponse response) {
                                // Overwrites any sort in the process reply with the one from the
                                // last-played reply.
                                response.setSort(lastPlayResponse.getSort());
                                emitter.onNext(response);
                            }
                        });
                    }
                });
            }
        });
    }
}
