/*
 * Sends history-related POST requests to the HOST_ROP server and turns each reply into a call on a
 * ResultCallback. Each public method fills a request bean from ConfigManager and UserIdUtil. It
 * passes the bean and a path to request, which wraps HttpClient.postJson in an Observable. The
 * method then subscribes on the IO scheduler, observes on the Android main thread and hands the
 * subscription to addSubscription. getConsumer and getError turn the server's result code, or a
 * thrown error, into onGetDataSuccess or onFailed.
 */
package com.brivetor.lib_common.datasource.remote;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.process.constant.CommonHost;

import android.content.Context;

import com.dr.iptv.msg.res.base.Response;
import com.google.gson.Gson;
import com.brivetor.lib_common.bean.req.HistoryMergeRequest;
import com.brivetor.lib_common.bean.req.HistoryPlayDelRequest;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.datasource.IHistoryDataSource;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.process.constant.ConstantCode;

import com.brivetor.utils.LogUtils2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;
import tv.prisazo.cn.libfocuslayout.mvp.BasePresenter;

@SuppressWarnings("unchecked")
public class HistoryDataSource extends BasePresenter<ResultCallback<Object>, Object> implements IHistoryDataSource {

    private static final String TAG = "HistoryDataSource";

    /**
     * Builds the success handler. The callback gets onGetDataSuccess only for a non-null reply
     * whose code equals ConstantCode.code_success. Any other code sends the reply's text to
     * onFailed, and a null reply sends a fixed fallback message. A null callback makes both
     * branches do nothing.
     */
    private <X extends Response> Consumer<X> getConsumer(final ResultCallback<X> callback) {
        return new Consumer<X>() {
            @Override
            public void accept(X res) {
                if (res != null && res.getCode() == ConstantCode.code_success) {
                    if (callback != null) {
                        callback.onGetDataSuccess(res);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed((res == null ? "数据错误" : res.getText()));
                    }
                }
            }
        };
    }

    /**
     * Turns a stream error into onFailed with the throwable's message, which may be null for an
     * exception built without one. The context argument is not read.
     */
    private <X> Consumer<Throwable> getError(Context context, final ResultCallback<X> callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (callback != null) {
                    callback.onFailed(throwable.getMessage());
                }
            }
        };
    }

    private final Gson gson = new Gson();

    /**
     * Joins HOST_ROP with the given path and parses the reply body into clazz. For example,
     * "user/store/res/merge" posts to HOST_ROP + "user/store/res/merge". Nothing is sent until a
     * subscription happens, and the subscribe body runs on the scheduler chosen by subscribeOn.
     */
    private <T, Y> Observable<T> request(String method, Y params, Class<T> clazz) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(final ObservableEmitter<T> emitter) {
                String address = CommonHost.HOST_ROP;
                String url = address + method;
                HttpClient.postJson(url, params, new BeanCallback<T>(clazz) {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Exception e) {
                        // The exception is logged before it is passed on, so getError still
                        // receives it.
                        LogUtils2.logException(TAG, e);
                        emitter.onError(e);
                    }

                    @Override
                    public void onSuccess(T response) {
                        emitter.onNext(response);
                    }
                });
            }
        });
    }

    @Override
    protected Observable<Object> createObservable(tv.prisazo.cn.libfocuslayout.mvp.PresenterView action) {
        return null;
    }

    @Override
    public void merge(Context context, ResultCallback<Response> callback) {
        // The merge request carries three values together: the project code, the device-level user
        // id from UserIdUtil and the member id from the user bean.
        HistoryMergeRequest hisSyncRequest = new HistoryMergeRequest();
        hisSyncRequest.project = ConfigManager.getProjectBean().getProject();
        hisSyncRequest.userId = UserIdUtil.getUserId();
        hisSyncRequest.memberId = ConfigManager.getUserBean().getMemberId();
        Observable<Response> request = request("user/store/res/merge", hisSyncRequest, Response.class);
        addSubscription(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getConsumer(callback), getError(context, callback)));
    }

    @Override
    public void deleteAllHistoryData(Context context, String codes, ResultCallback<Response> callback) {
        HistoryPlayDelRequest request = new HistoryPlayDelRequest();
        request.setProject(ConfigManager.getProjectBean().getProject());
        request.setResType(ConfigManager.getProjectBean().getResType());
        // The codes argument is sent in the user id field, and range is always 1.
        request.setUserId(codes);
        request.setRange(1);

        Observable<Response> observable = request("user/play/del/res", request, Response.class);
        addSubscription(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getConsumer(callback), getError(context, callback)));
    }
}
