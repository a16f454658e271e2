/*
 * Generic request pipeline. requestData wraps HttpClient.postJson in a Flowable that emits the
 * parsed response, turns a null result into a NetError with code 3, runs the call on the io
 * scheduler and delivers on the Android main thread. getInitPage is built directly on it. The
 * build methods fill request beans from ConfigManager's project bean and the current user id for
 * callers to post.
 */
package com.brivetor.lib_common.datasource;

import com.brivetor.lib_common.constant.ConstantHost;
import com.brivetor.lib_common.constant.ConfigManager;

import com.brivetor.lib_common.bean.req.RecommendRequest;
import com.dr.iptv.msg.req.page.InitPageRequest;
import com.dr.iptv.msg.req.user.play.PlayHisResListRequest;
import com.dr.iptv.msg.res.page.InitPageResponse;
import com.google.gson.Gson;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.bean.NetError;
import com.brivetor.lib_common.bean.RecommendAlbumRequest;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.utils.LogUtils2;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Call;

import org.reactivestreams.Publisher;

public class GeneralDataSource  {
    /**
     * Created lazily in onSuccess when logging is enabled and data is non-null.
     */
    private Gson mGson;

    // Posts the request and emits the parsed response on the main thread; a null response becomes an error.
    public <X, Y> Flowable<X> requestData(Y request, String url, Class<X> resultClz) {
        // The composition order matters: the null check runs on the upstream item, and the thread
        // transformer comes last so subscribeOn moves the create call, and therefore postJson,
        // onto the io scheduler while observeOn delivers results on the main thread. With
        // BackpressureStrategy.ERROR, an item emitted before downstream requests one ends the
        // stream with MissingBackpressureException instead of being buffered.
        return Flowable
                .<X>create(
                        emitter -> GeneralDataSource.this.requestInto(request, url, resultClz, emitter),
                        BackpressureStrategy.ERROR
                )
                .compose(nullCheckTransformer())
                .compose(threadTransformer())
                ;
    }

    /**
     * Each item is flat-mapped through wrapNullable, so a null item becomes an error Flowable and
     * a non-null item passes through unchanged.
     */
    private <T> FlowableTransformer<T, T> nullCheckTransformer() {
        return upstream -> upstream.flatMap(response -> wrapNullable(response));
    }

    /**
     * Wraps the static applySchedulers helper so it can be passed to compose.
     */
    private <T> FlowableTransformer<T, T> threadTransformer() {
        return upstream -> applySchedulers(upstream);
    }

    /**
     * Adapter with raw types that lets the lambda in requestData forward to the generic
     * requestWithEmitter with the arguments reordered.
     */
    private void requestInto(Object request, String url, Class resultClz, FlowableEmitter emitter) throws Exception {
            requestWithEmitter(request, url, emitter, resultClz);
    }

    /**
     * Returns a one-item Flowable for a present response, or an error Flowable carrying NetError
     * code 3, the same code that onSuccess uses for null data.
     */
    private static Publisher wrapNullable(Object response) throws Exception {
        if (response == null) {
            // 请求结果为空
            return Flowable.error(new NetError("返回数据为空", 3));
        }
        return Flowable.just(response);
    }
    private static Publisher applySchedulers(Flowable flowable) {
        return flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The URL comes from ConstantHost.page_init called with null, and the response is parsed as
     * InitPageResponse.
     */
    public Flowable<InitPageResponse> getInitPage(InitPageRequest initPageRequest) {
        return requestData(initPageRequest, ConstantHost.getInstant().page_init(null), InitPageResponse.class);
    }

    /**
     * Builds a paged play-history request; project, node code and resource type come from the
     * current project bean, and the user id from UserIdUtil. The request is only built here, not
     * sent.
     */
    public PlayHisResListRequest buildPlayHisRequest(int cur, int pageSize) {
        PlayHisResListRequest req = new PlayHisResListRequest();
        req.setProject(ConfigManager.getProjectBean().getProject());
        req.setKlokFlag(0);
        req.setNodeCode(ConfigManager.getProjectBean().getNodeCode());
        req.setPageSize(pageSize);
        req.setCur(cur);
        req.setResType(ConfigManager.getProjectBean().getResType());
        req.setUserId(UserIdUtil.getCurrentId());
        return req;
    }

    /**
     * Requests a fixed count of 8 recommended albums for the current project and user.
     */
    public RecommendAlbumRequest buildRecommendAlbumRequest() {
        RecommendAlbumRequest request = new RecommendAlbumRequest();
        request.setCount(8);
        request.setProject(ConfigManager.getProjectBean().getProject());
        request.setUserId(UserIdUtil.getCurrentId());
        return request;
    }

    /**
     * Unlike the other builders, this one sets public fields directly and logs the request as
     * JSON, creating a fresh Gson for each call.
     */
    public RecommendRequest buildRecommendRequest(int cur, int pageSize) {
        RecommendRequest request = new RecommendRequest();
        request.cur = cur;
        request.pageSize = pageSize;
        request.project =  ConfigManager.getProjectBean().getProject();
        request.userId = UserIdUtil.getCurrentId();
        LogUtils2.infoWithTag("GeneralDataSource", " RecommendRequest = " + new Gson().toJson(request));
        return request;
    }

    /**
     * Bridges the BeanCallback to the Flowable emitter. Each callback first checks isCancelled,
     * because in RxJava 2 an onError sent to a cancelled emitter is routed to RxJavaPlugins as an
     * undeliverable exception instead of being dropped.
     */
    private <T, D> void requestWithEmitter(T request, String url, FlowableEmitter<D> emitter, Class<D> clz) {
        HttpClient.postJson(url, request, new BeanCallback<D>(clz) {
            @Override
            public void onAfter(int id) {
                // After a successful onNext, this completion ends the one-item Flowable.
                super.onAfter(id);
                if (!emitter.isCancelled()) {
                    emitter.onComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (!emitter.isCancelled()) {
                    emitter.onError(e);
                }
            }

            @Override
            public void onSuccess(D data) {
                if (!emitter.isCancelled()) {
                    if (LogUtils2.enabled) {
                        if (data != null) {
                            mGson = mGson == null ? new Gson() : mGson;
                        }
                    }
                    // A null parse result is reported as NetError code 3 here, so in practice a
                    // null never reaches onNext or the downstream null check.
                    if (data == null) {
                        emitter.onError(new NetError("返回数据为空", 3));
                    } else {
                        emitter.onNext(data);
                    }
                }
            }
        });
    }
}
