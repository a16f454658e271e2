/*
 * Sends member-related JSON POST requests and hands the parsed responses to a ResultCallback on
 * the Android main thread. The request method wraps one HttpClient.postJson call in an Observable
 * that emits the parsed bean. Each public method builds its request bean from ConfigManager
 * values, subscribes on the io scheduler and observes on the main thread. It then registers the
 * subscription through addSubscription. getConsumer sorts responses by result code into success or
 * failure callbacks, and getError turns transport errors into a failure callback, with a toast
 * when it has a context.
 */
package com.brivetor.lib_member.datasource;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.process.constant.CommonHost;

import android.content.Context;
import android.text.TextUtils;

import com.dr.iptv.msg.res.base.Response;
import com.google.gson.Gson;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_member.bean.FeedBackListGetRequest;
import com.brivetor.lib_member.bean.FeedBackListGetResponse;
import com.brivetor.lib_member.bean.MemberLoginInfoRequest;
import com.brivetor.lib_member.bean.MemberLoginInfoResponse;
import com.brivetor.process.constant.ConstantCode;

import com.brivetor.utils.LogUtils2;
import com.brivetor.utils.ToastUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;
import tv.prisazo.cn.libfocuslayout.mvp.BasePresenter;
import tv.prisazo.cn.libfocuslayout.mvp.PresenterView;

public class MemberDataSource extends BasePresenter<ResultCallback<Object>, Object> {
    private static final String TAG = "MemberDataSource";

    public MemberDataSource() {
        super();
    }

    /**
     * Builds the onNext handler shared by every request. Only a non-null body whose code equals
     * ConstantCode.code_success reaches onGetDataSuccess; a null body or any other code is treated
     * as a failure. A null callback is tolerated in both branches.
     */
    private <X extends Response> Consumer<X> getConsumer(final ResultCallback<X> callback) {
        return new Consumer<X>() {

            @Override
            public void accept(X responseBody) {
                if (responseBody != null && responseBody.getCode() == ConstantCode.code_success) {
                    if (callback != null) {
                        callback.onGetDataSuccess(responseBody);
                    }

                } else {
                    // On failure the server's text is used when present. A null body or empty text
                    // falls back to the generic message, so a failing code with empty text logs
                    // and reports that fallback.
                    LogUtils2.error("",
                            responseBody != null && !TextUtils.isEmpty(responseBody.getText()) ?
                                    responseBody.getText() :
                                    "数据错误");
                    if (callback != null) {
                        String msg = "数据错误";
                        callback.onFailed(
                                responseBody != null && !TextUtils.isEmpty(responseBody.getText()) ?
                                        responseBody.getText() :
                                        msg);
                    }
                }
            }
        };
    }

    /**
     * Handles errors raised through the emitter. A null context skips the three-second toast, but
     * the callback still receives onFailed.
     */
    private Consumer<Throwable> getError(Context context, ResultCallback callback) {
        return throwable -> {
            if (context != null) ToastUtils.showToastWithDuration(context, "服务错误", 3000);
            throwable.printStackTrace();
            if (callback != null) callback.onFailed("服务错误");
        };
    }

    /**
     * Adapts the callback-based HttpClient to an Observable of the parsed bean type. Nothing is
     * sent until subscription, and each subscription issues its own POST.
     */
    private <T, Y> Observable<T> request(final String uri, final Y request,
                                         final Class<T> tClass) {

        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                // Logs the target URI and the request serialized to JSON before sending.
                LogUtils2.debug(TAG, uri + "\n" + new Gson().toJson(request));
                // BeanCallback is given tClass so it can parse the response body into T.
                HttpClient.postJson(uri, request, new BeanCallback<T>(tClass) {
                    @Override
                    public void onAfter(int code) {
                        // Completion is signalled from onAfter, so onSuccess only emits the value.
                        super.onAfter(code);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                        // The error ends the stream and is delivered to the Consumer built by
                        // getError.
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


    /**
     * 意见反馈列表
     */
    public void getFeedbackList(Context context,
                                final ResultCallback<FeedBackListGetResponse> callback) {

        // The feedback list is scoped by platform, project, node code and project item, and is
        // keyed by the current user id.
        FeedBackListGetRequest request = new FeedBackListGetRequest();
        request.platform = ConfigManager.getProjectBean().getPlatform();
        request.project = ConfigManager.getProjectBean().getProject();
        request.userId = ConfigManager.getUserBean().getCurrentId();
        request.nodeCode = ConfigManager.getProjectBean().getNodeCode();
        request.item = ConfigManager.getProjectBean().getProjectItem();

        Observable<FeedBackListGetResponse> observable =
                this.request(CommonHost.HOST_ROP + "user/feedback/getlist", request,
                        FeedBackListGetResponse.class);

        // addSubscription hands the subscription to the presenter base class; because of
        // observeOn, both callbacks run on the main thread.
        this.addSubscription(
                observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this.getConsumer(callback), this.getError(context, callback)));
    }

    /* 用户信息
     * /API_UBP/product/member/login/info
     */
    public void getMemberInfo(String memberId, final ResultCallback<MemberLoginInfoResponse> back) {

        MemberLoginInfoRequest request = new MemberLoginInfoRequest();
        request.memberId = memberId;
        request.project = ConfigManager.getProjectBean().getProject();
        // This request takes the user id from getUserId, while getFeedbackList uses getCurrentId.
        request.userId = ConfigManager.getUserBean().getUserId();

        Observable<MemberLoginInfoResponse> observable =
                request(CommonHost.HOST_UBP + "product/member/login/info", request,
                        MemberLoginInfoResponse.class);

        // getError receives a null context here, so failures reach the callback without a toast.
        addSubscription(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(getConsumer(back), getError(null, back)));
    }

    @Override
    protected Observable<Object> createObservable(PresenterView params) {
        return null;
    }
}
