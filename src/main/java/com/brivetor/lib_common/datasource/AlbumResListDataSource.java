/*
 * Wraps one JSON POST to the list-detail endpoint in an RxJava Observable, returned from the
 * createObservable override of BasePresenter. Each subscription starts a fresh request, sends the
 * presenter view as the request object, and relays the callback's success, error and after-request
 * events to the emitter.
 */
package com.brivetor.lib_common.datasource;

import com.brivetor.lib_common.constant.ConstantHost;

import com.dr.iptv.msg.res.list.ListResponse;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import tv.prisazo.cn.libfocuslayout.mvp.BasePresenter;
import tv.prisazo.cn.libfocuslayout.mvp.PresenterView;
import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

/**
 * Presenter that loads the album resource list from the list-detail URL given by ConstantHost.
 */
public class AlbumResListDataSource extends BasePresenter<ResultCallback<ListResponse>, ListResponse> {
    private static final String TAG = "AlbumResListDataSource";
    @Override
    protected Observable<ListResponse> createObservable(PresenterView view) {
        return Observable.create(new ObservableOnSubscribe<ListResponse>() {
            @Override
            public void subscribe(ObservableEmitter<ListResponse> emitter) {
                loadData(emitter);
            }

            private void loadData(final ObservableEmitter<ListResponse> emitter) {
                // The URL is read from ConstantHost at each subscription, so a host change there
                // affects the next request rather than one already sent.
                HttpClient.postJson(ConstantHost.getInstant().list_detail(), view, new BeanCallback<ListResponse>(ListResponse.class) {
                    @Override
                    public void onSuccess(ListResponse response) {
                        emitter.onNext(response);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Completion is tied to onAfter rather than onSuccess; if onError has
                        // already ended the stream, RxJava ignores this onComplete.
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
