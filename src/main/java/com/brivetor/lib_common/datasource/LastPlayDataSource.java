/*
 * Finds the user's last played resource and then fetches its play progress, chaining two POSTs
 * under CommonHost.HOST_ROP. The first posts the view to the last-resource path and fails the
 * stream if the response has no resource code. flatMap then posts that code, the project from
 * ConfigManager and the current user id to the process path, copies the first response's sort into
 * the result and emits it. Completion downstream waits for both requests to finish.
 */
package com.brivetor.lib_common.datasource;

import com.brivetor.lib_common.constant.ConfigManager;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.bean.LastPlayResponse;
import com.brivetor.lib_common.bean.ResLastPlayProcessResponse;
import com.brivetor.lib_common.bean.req.ResLastPlayProcessRequest;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.process.constant.CommonHost;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import tv.prisazo.cn.libfocuslayout.mvp.BasePresenter;
import tv.prisazo.cn.libfocuslayout.mvp.PresenterView;
import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public class LastPlayDataSource extends BasePresenter<ResultCallback<ResLastPlayProcessResponse>, ResLastPlayProcessResponse> {
    private final String host = CommonHost.HOST_ROP;
    /**
     * Both paths are fixed when the instance is created and are relative to the host constant.
     */
    private final String lastPlayProcessUrl = host + "user/play/last/process";
    private final String lastPlayResUrl = host + "user/play/last/res";

    @Override
    protected Observable<ResLastPlayProcessResponse> createObservable(PresenterView view) {
        return Observable.create(new ObservableOnSubscribe<LastPlayResponse>() {
            @Override
            public void subscribe(ObservableEmitter<LastPlayResponse> emitter) {
                HttpClient.postJson(lastPlayResUrl, view, new BeanCallback<LastPlayResponse>(LastPlayResponse.class) {
                    @Override
                    public void onSuccess(LastPlayResponse response) {
                        // A missing resource code would make the second request meaningless, so it
                        // is turned into a NullPointerException on the stream and flatMap never
                        // runs.
                        if (response.getResCode() == null) {
                            emitter.onError(new NullPointerException("ResCode为空"));
                        } else {
                            emitter.onNext(response);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Exception e) {
                        // Unlike the inner request, this handler calls the base onError first
                        // before failing the stream.
                        super.onError(e);
                        emitter.onError(e);
                    }
                });
            }
        }).flatMap(new Function<LastPlayResponse, ObservableSource<ResLastPlayProcessResponse>>() {
            // Runs once for each LastPlayResponse emitted, so the progress request starts only
            // after the first request succeeds with a resource code.
            @Override
            public ObservableSource<ResLastPlayProcessResponse> apply(LastPlayResponse response) {
                return Observable.create(new ObservableOnSubscribe<ResLastPlayProcessResponse>() {
                    @Override
                    public void subscribe(ObservableEmitter<ResLastPlayProcessResponse> emitter) {
                        // The request body pairs the resource code from the first response with
                        // the current project and user, not with the view used in the first call.
                        HttpClient.postJson(lastPlayProcessUrl, new ResLastPlayProcessRequest(response.getResCode(), ConfigManager.getProjectBean().getProject(), UserIdUtil.getCurrentId()),
                                new BeanCallback<ResLastPlayProcessResponse>(ResLastPlayProcessResponse.class) {
                                    @Override
                                    public void onSuccess(ResLastPlayProcessResponse resLastPlayProcessResponse) {
                                        // The sort value exists only on the first response, so it
                                        // is copied onto the progress response before emitting;
                                        // downstream sees a single object carrying both.
                                        resLastPlayProcessResponse.setSort(response.getSort());
                                        emitter.onNext(resLastPlayProcessResponse);
                                    }

                                    @Override
                                    public void onAfter(int id) {
                                        super.onAfter(id);
                                        // This ends only the inner Observable; the merged stream
                                        // completes once the outer emitter has also completed in
                                        // its own onAfter.
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        // An error here fails the whole chained Observable, even
                                        // though the first request succeeded.
                                        emitter.onError(e);
                                    }
                                });
                    }
                });
            }
        });
    }
}
