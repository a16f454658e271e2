/*
 * Sends user-history operations to the remote service for the ConfigDataSource contract.
 * loadConfig posts a merge request carrying the project, device user id and member id.
 * loadConfigByKey posts a play-history delete request. Both go through postObservable, which wraps
 * HttpClient.postJson against CommonHost.HOST_ROP. Both subscribe on the I/O scheduler and deliver
 * on the main thread. The shared consumers null-check the callback, so a caller may pass null when
 * it needs no result.
 */
package com.brivetor.lib_common.datasource.remote;

import io.reactivex.functions.Consumer;

import android.content.Context;

import com.dr.iptv.msg.res.base.Response;
import com.google.gson.Gson;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.bean.req.HistoryMergeRequest;
import com.brivetor.lib_common.bean.req.HistoryPlayDelRequest;
import com.brivetor.lib_common.datasource.ConfigDataSource;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.process.constant.CommonHost;
import com.brivetor.process.constant.ConstantCode;
import com.brivetor.utils.LogUtils2;

import com.brivetor.lib_common.constant.ConfigManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.prisazo.cn.libfocuslayout.mvp.BasePresenter;
import tv.prisazo.cn.libfocuslayout.mvp.PresenterView;
import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public class HistoryRemoteDataSource extends BasePresenter<ResultCallback<Object>, Object> implements ConfigDataSource{


    private static final String LOG_TAG = "HistoryDataSource";

    private final Gson gson = new Gson();

    /**
     * Success requires a non-null response with code ConstantCode.code_success. Any other response
     * reports its getText() or a fixed fallback. When the callback is null, the result is dropped
     * silently.
     */
    private <X extends Response> Consumer<X> createResponseConsumer(ResultCallback<X> callback) {
        return new Consumer<X>() {
            @Override
            public void accept(X response) {
                if (response != null && response.getCode() == ConstantCode.code_success) {
                    if (callback != null) {
                        callback.onGetDataSuccess(response);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed(response != null ? response.getText() : "数据错误");
                    }
                }
            }
        };
    }



    /**
     * Reports the throwable's message, or the fixed fallback when the throwable or its message is
     * null. Nothing is logged here because postObservable already logs request errors.
     */
    private Consumer<Throwable> createErrorConsumer(Context context, ResultCallback<Response> callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                if (callback != null) {
                    callback.onFailed(e != null && e.getMessage() != null ? e.getMessage() : "数据错误");
                }
            }
        };
    }

    /**
     * Prefixes the path with HOST_ROP and posts it lazily on subscription. Results are emitted
     * through onNext and failures through onError, and completion follows the callback's onAfter.
     */
    private <T, Y> Observable<T> postObservable(String uri, Y param, Class<T> respClz) {


        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {

                HttpClient.postJson(CommonHost.HOST_ROP + uri, param, new BeanCallback<T>(respClz) {

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Exception e) {
                        LogUtils2.logException(LOG_TAG, e);
                        emitter.onError(e);
                    }

                    @Override
                    public void onSuccess(T t) {
                        emitter.onNext(t);
                    }
                });
            }
        });
    }


    @Override
    protected Observable<Object> createObservable(PresenterView presenterView) {
        return null;
    }


    @Override
    public void loadConfig(Context context, ResultCallback<Response> callback) {

        // Both identities are sent together: the device user id from UserIdUtil and the member id
        // from the user bean.
        HistoryMergeRequest req = new HistoryMergeRequest();
        req.project = ConfigManager.getProjectBean().getProject();

        req.userId = UserIdUtil.getUserId();
        req.memberId = ConfigManager.getUserBean().getMemberId();

        Observable<Response> observable = postObservable("user/store/res/merge", req, Response.class);
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createResponseConsumer(callback), createErrorConsumer(context, callback)));
    }

    /**
     * 删除历史记录
     */
    @Override
    public void loadConfigByKey(Context context, String resId, ResultCallback<Response> callback) {
        HistoryPlayDelRequest req = new HistoryPlayDelRequest();
        req.setProject(ConfigManager.getProjectBean().getProject());
        req.setResType(ConfigManager.getProjectBean().getResType());
        req.setUserId(resId);
        // The range is fixed at 1; the project and resource type come from the project bean.
        req.setRange(1);

        Observable<Response> observable = postObservable("user/play/del/res", req, Response.class);
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createResponseConsumer(callback), createErrorConsumer(context, callback)));
    }


}
