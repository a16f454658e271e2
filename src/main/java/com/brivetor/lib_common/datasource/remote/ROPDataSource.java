/*
 * Posts popup, page, hot search, feedback and local album requests to paths under
 * CommonHost.HOST_ROP, and reports each parsed reply through a ResultCallback. Most methods first
 * write project, node, item or user fields from ConfigManager and UserIdUtil onto the request, in
 * some cases onto the caller's own object. They then pass it to request, which wraps
 * HttpClient.postJson in an Observable. Each subscription runs on the IO scheduler, delivers on
 * the Android main thread and is handed to addSubscription; cleanDataSource calls cancel. Failures
 * reach the callback either as the server's text or as one fixed message for any thrown error.
 */
package com.brivetor.lib_common.datasource.remote;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.process.constant.CommonHost;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brivetor.lib_common.bean.req.PageRequest;
import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.res.page.PageResponse;
import com.brivetor.lib_common.bean.AlbumListResponse;
import com.brivetor.lib_common.bean.req.HotListRequest;
import com.brivetor.lib_common.bean.req.LocalHotAlbumRequest;
import com.brivetor.lib_common.bean.req.PopupListRequest;
import com.brivetor.lib_common.bean.response.PopupListResponse;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.datasource.IROPDataSource;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.lib_member.bean.UserFeedBackAddRequest;
import com.brivetor.libsearch.bean.HotListResponse;
import com.brivetor.process.constant.ConstantCode;

import com.brivetor.utils.LogUtils2;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;
import tv.prisazo.cn.libfocuslayout.mvp.BasePresenter;

@SuppressWarnings("unchecked")
public class ROPDataSource extends BasePresenter<ResultCallback<Object>, Object> implements IROPDataSource {

    private static final String TAG = "ROPDataSource";

    @Override
    protected Observable<Object> createObservable(tv.prisazo.cn.libfocuslayout.mvp.PresenterView action) {
        return null;
    }

    /**
     * Success requires a non-null reply with code equal to ConstantCode.code_success. Otherwise
     * the reply's text, or a fixed fallback when the reply is null, is logged with an empty tag
     * and sent to onFailed. The callback is used without a null check.
     */
    private <X extends Response> Consumer<X> getConsumer(final ResultCallback<X> callback) {
        return new Consumer<X>() {
            @Override
            public void accept(X res) {
                if (res != null && res.getCode() == ConstantCode.code_success) {
                    callback.onGetDataSuccess(res);
                } else {
                    LogUtils2.errorWithTag("", res == null ? "数据错误" : res.getText());
                    callback.onFailed((res == null ? "数据错误" : res.getText()));
                }
            }
        };
    }

    /**
     * Every thrown error becomes the same fixed message on onFailed, whatever its type or message.
     * HTTP errors are logged in request before they arrive here. A null callback is skipped. The
     * context argument is not read.
     */
    private Consumer<Throwable> getError(Context context, ResultCallback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (callback != null) callback.onFailed("服务错误");
            }
        };
    }

    /**
     * Prefixes HOST_ROP to the path, so "page/get" posts to HOST_ROP + "page/get". Nothing is sent
     * until a subscription happens, and each subscription sends a new POST.
     */
    private <T, Y> Observable<T> request(String method, Y param, Class<T> type) {

        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(final ObservableEmitter<T> e) {
                String address = CommonHost.HOST_ROP;
                String url = address + method;

                HttpClient.postJson(url, param, new BeanCallback<T>(type) {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Completion is signalled from onAfter. If onError already ended the
                        // stream, RxJava's emitter ignores this call.
                        e.onComplete();
                    }

                    @Override
                    public void onError(Exception e1) {
                        LogUtils2.logException(TAG, e1);
                        e.onError(e1);
                    }

                    @Override
                    public void onSuccess(T response) {
                        e.onNext(response);
                    }
                });
            }
        });

    }

    @Override
    public void getPopupList(@NonNull PopupListRequest requestData, final ResultCallback<PopupListResponse> callback) {
        // These four fields are written into the caller's request object, so any values the caller
        // set for them are overwritten before posting.
        requestData.nodeCode = ConfigManager.getProjectBean().getNodeCode();
        requestData.item = ConfigManager.getProjectBean().getProjectItem();
        requestData.userType = ConfigManager.getUserBean().getUserType();
        requestData.project = ConfigManager.getProjectBean().getProject();
        Observable<PopupListResponse> request = request("page/popup/get", requestData, PopupListResponse.class);
        addSubscription(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getConsumer(callback), getError(null, callback)));
    }

    @Override
    public void reqPageData(String requestData, ResultCallback<PageResponse> callback) {
        PageRequest req = new PageRequest();
        // The string argument becomes the page code of a new PageRequest.
        req.setCode(requestData);
        Observable<PageResponse> request = request("page/get", req, PageResponse.class);
        addSubscription(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getConsumer(callback), getError(null, callback)));
    }

    @Override
    public void getHotList(String[] keys, int count, ResultCallback<HotListResponse> callback) {
        HotListRequest hotListRequest = new HotListRequest();
        hotListRequest.musicType = keys;//musicType
        hotListRequest.pageSize = count;
        // The count argument is sent as pageSize, and version is always "3.3".
        hotListRequest.version = "3.3";

        Observable<HotListResponse> request = request("search/hot/list", hotListRequest, HotListResponse.class);
        addSubscription(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getConsumer(callback), getError(null, callback)));
    }

    @Override
    public void addFeedback(final Context context, final int problemId, final ResultCallback<Response> callback ) {
        UserFeedBackAddRequest requestData = new UserFeedBackAddRequest();
        String id = ConfigManager.getUserBean().getMemberId();
        // Non-members are sent with userType 0 and the device user id from UserIdUtil. Members are
        // sent with userType 1 and their member id; for example, a member with id M1 sends
        // userType 1 and userId M1.
        if (!ConfigManager.getUserBean().isMember()) {
            requestData.userType = 0;
            requestData.userId = UserIdUtil.getUserId();
        } else {
            requestData.userType = 1;
            requestData.userId = id;
        }
        requestData.proVersion = ConfigManager.getProjectBean().getAppVersionName();
        requestData.project = ConfigManager.getProjectBean().getProject();
        requestData.problemId = problemId;
        requestData.nodeCode = ConfigManager.getProjectBean().getNodeCode();
        requestData.item = ConfigManager.getProjectBean().getProjectItem();
        Observable<Response> request = request("user/feedback/add", requestData, Response.class);
        addSubscription(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getConsumer(callback), getError(context, callback)));
    }

    @Override
    public void cleanDataSource() {
        // Unlike OperaListDataSource.cleanDataSource, no prefetch call comes before cancel.
        cancel();
    }



    @Override
    public void getLocalRedDrama(@NonNull LocalHotAlbumRequest paramsData, ResultCallback<AlbumListResponse> callback) {
        // Project and userId are written into the caller's object before it is posted to
        // "recommand/local/album".
        paramsData.setProject(ConfigManager.getProjectBean().getProject());
        paramsData.setUserId(UserIdUtil.getUserId());

        Observable<AlbumListResponse> request = request("recommand/local/album", paramsData, AlbumListResponse.class);
        addSubscription(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getConsumer(callback), getError(null, callback)));
    }

}
