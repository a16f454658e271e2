/*
 * Fetches shared home data (feedback submission, hot search words, local hot albums, popups and
 * page content) for the HotDataSource contract. Most calls are JSON POSTs built by postObservable.
 * The hot-word call is a GET built by getObservable. Both helpers take a path relative to
 * CommonHost.HOST_ROP. Each load method subscribes on the I/O scheduler, delivers on the main
 * thread and registers the Disposable with addSubscription. The shared consumers log failures and
 * turn each outcome into one ResultCallback call. Most load methods fill their request from
 * ConfigManager's project and user beans.
 */
package com.brivetor.lib_common.datasource.remote;

import io.reactivex.functions.Consumer;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.res.page.PageResponse;
import com.google.gson.Gson;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.bean.AlbumListResponse;
import com.brivetor.lib_common.bean.req.LocalHotAlbumRequest;
import com.brivetor.lib_common.bean.req.PageRequest;
import com.brivetor.lib_common.bean.req.PopupListRequest;
import com.brivetor.lib_common.bean.response.PopupListResponse;
import com.brivetor.lib_common.datasource.HotDataSource;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.lib_member.bean.UserFeedBackAddRequest;
import com.brivetor.libsearch.bean.HotListResponse;
import com.brivetor.process.constant.CommonHost;
import com.brivetor.process.constant.ConstantCode;
import com.brivetor.utils.LogUtils2;
import com.zhy.http.okhttp.OkHttpUtils;

import com.brivetor.lib_common.constant.ConfigManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.prisazo.cn.libfocuslayout.mvp.BasePresenter;
import tv.prisazo.cn.libfocuslayout.mvp.PresenterView;
import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public class CommonRemoteDataSource extends BasePresenter<ResultCallback<Object>, Object> implements HotDataSource {

    private static final String LOG_TAG = "ROPDataSource";

    /**
     * Success requires a non-null response whose code equals ConstantCode.code_success. Any other
     * response is logged and reported through onFailed with its getText(), or a fixed fallback
     * when it is null.
     */
    private <X extends Response> Consumer<X> createResponseConsumer(ResultCallback<X> callback) {
        return new Consumer<X>() {
            @Override
            public void accept(X response) {
                if (response != null && response.getCode() == ConstantCode.code_success) {
                    callback.onGetDataSuccess(response);
                } else {
                    LogUtils2.errorWithTag("", response != null ? response.getText() : "数据错误");
                    callback.onFailed(response != null ? response.getText() : "数据错误");
                }
            }
        };
    }


    /**
     * The callback is null-checked here, but the success consumer does not check it.
     */
    private Consumer<Throwable> createErrorConsumer(Context context, ResultCallback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                LogUtils2.logException(LOG_TAG, e);
                String errMsg = e != null ? e.getMessage() : null;
                if (callback != null) {
                    // A non-empty message is appended after the service-error prefix. For example,
                    // "timeout" becomes "服务错误: timeout", while a null or empty message yields the
                    // bare prefix.
                    callback.onFailed(TextUtils.isEmpty(errMsg) ? "服务错误" : "服务错误: " + errMsg);
                }
            }
        };
    }

    /**
     * The uri argument is a path; HOST_ROP is prepended here, so callers must not pass a full URL.
     * The request is sent lazily on subscription.
     */
    private <T, Y> Observable<T> postObservable(String uri, Y param, Class<T> respClz) {


        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {

                HttpClient.postJson(CommonHost.HOST_ROP + uri, param, new BeanCallback<T>(respClz) {

                    @Override
                    public void onAfter(int id) {
                        // Completion is emitted after the base onAfter handling. If it arrives
                        // after an error, the emitter ignores it because the stream has already
                        // ended.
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

    /**
     * Issues a GET through OkHttpUtils instead of HttpClient.postJson, adding an md5 header from
     * HttpClient.generateMd5Token. The body is parsed into respClz by BeanCallback.
     */
    private <T> Observable<T> getObservable(String uri, Class<T> respClz) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                OkHttpUtils.get().url(CommonHost.HOST_ROP + uri)
                        .addHeader("md5", HttpClient.generateMd5Token())
                        .build()
                        .execute(new BeanCallback<T>(respClz) {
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
    public void cancel() {
        super.cancel();
    }

    @Override
    public void loadStatus(Context context, int problemId, ResultCallback<Response> callback) {
        UserFeedBackAddRequest feedBackAddRequest = new UserFeedBackAddRequest();
        // memberId is read before the branch but is sent only for members.
        String memberId = ConfigManager.getUserBean().getMemberId();
        // Non-members are sent as userType 0 with the device user id from UserIdUtil. Members are
        // sent as userType 1 with their member id.
        if(!ConfigManager.getUserBean().isMember()) {
            feedBackAddRequest.userType = 0;
            feedBackAddRequest.userId = UserIdUtil.getUserId();
        } else {
            feedBackAddRequest.userType = 1;
            feedBackAddRequest.userId = memberId;
        }
        feedBackAddRequest.proVersion = ConfigManager.getProjectBean().getAppVersionName();
        feedBackAddRequest.project = ConfigManager.getProjectBean().getProject();
        feedBackAddRequest.problemId = problemId;
        feedBackAddRequest.nodeCode = ConfigManager.getProjectBean().getNodeCode();
        feedBackAddRequest.item = ConfigManager.getProjectBean().getProjectItem();

        // The reply is parsed as a plain Response, so only its code and text reach the callback.
        Observable<Response> observable = postObservable("user/feedback/add", feedBackAddRequest, Response.class);
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createResponseConsumer(callback), createErrorConsumer(context, callback)));
    }

    /**
     * 獲取熱搜詞
     */
    @Override
    public void loadHotList(ResultCallback<HotListResponse> resultCallback) {
        String project = ConfigManager.getProjectBean().getProject();

        String uri = "search/menu/home/hotwords";
        // The project is appended as a query parameter only when it is non-empty, and it is
        // escaped with Uri.encode. For example, project "a b" gives
        // "search/menu/home/hotwords?project=a%20b".
        if (!TextUtils.isEmpty(project)) {
            uri += "?project=" + Uri.encode(project);
        }
        LogUtils2.infoWithTag(LOG_TAG, "hotwords uri: " + uri);
        Observable<HotListResponse> observable = getObservable(uri,HotListResponse.class);
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<HotListResponse>() {
                    @Override
                    public void accept(HotListResponse response) {
                        LogUtils2.infoWithTag(LOG_TAG, "hotwords response: " + new Gson().toJson(response));
                    }
                })
                .subscribe(createResponseConsumer(resultCallback), createErrorConsumer(null, resultCallback)));
    }

    /**
     * 获取本地推荐专辑列表
     */
    @Override
    public void loadLocalHotAlbums(@NonNull LocalHotAlbumRequest req, ResultCallback<AlbumListResponse> resultCallback) {
        // Writes into the caller's request object, overwriting any project or user id it already
        // carried.
        req.setProject(ConfigManager.getProjectBean().getProject());
        req.setUserId(UserIdUtil.getUserId());
        Observable<AlbumListResponse> observable = postObservable("recommand/local/album", req, AlbumListResponse.class);
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createResponseConsumer(resultCallback), createErrorConsumer(null, resultCallback)));
    }


    /**
     * 加载弹框信息
     */
    @Override
    public void loadPopupList(@NonNull PopupListRequest request, ResultCallback<PopupListResponse> resultCallback) {
        // Overwrites four fields of the caller's request with the current item, node code, project
        // and user type, so the caller needs to set only the remaining fields.
        request.item = ConfigManager.getProjectBean().getProjectItem();
        request.nodeCode = ConfigManager.getProjectBean().getNodeCode();
        request.project = ConfigManager.getProjectBean().getProject();
        request.userType = ConfigManager.getUserBean().getUserType();
        Observable<PopupListResponse> observable = postObservable("page/popup/get", request, PopupListResponse.class);
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createResponseConsumer(resultCallback), createErrorConsumer(null, resultCallback)));
    }

    /**
     * 按编码加载页面数据
     */
    @Override
    public void loadPage(String code, ResultCallback<PageResponse> resultCallback) {
        PageRequest request = new PageRequest();

        // Only the page code is sent; the request carries no project or user fields.
        request.setCode(code);

        Observable<PageResponse> observable = postObservable("page/get", request, PageResponse.class);
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createResponseConsumer(resultCallback), createErrorConsumer(null, resultCallback)));
    }
}
