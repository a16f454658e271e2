/*
 * Loads category-screen data (tag albums, tag lists, sect lists, artists and tag menus) from the
 * remote service for the HomeDataSource contract. Each load method fills a request bean, wraps a
 * JSON POST in an Observable through postRequest, and subscribes with the I/O scheduler for the
 * call and the Android main thread for the result. The Disposable is handed to addSubscription
 * from BasePresenter. The shared consumers turn each outcome into exactly one ResultCallback call:
 * onGetDataSuccess for a success code, otherwise onFailed with the server text or a fallback
 * message.
 */
package com.brivetor.lib_common.datasource.remote;

import io.reactivex.functions.Consumer;

import android.content.Context;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.res.search.ArtistListResponse;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.bean.GetSectListResponse;
import com.brivetor.lib_common.bean.req.GetSectListRequest;
import com.brivetor.lib_common.bean.req.SimilarRequest;
import com.brivetor.lib_common.bean.req.TagAlbumListRequest;
import com.brivetor.lib_common.bean.req.TagListRequest;
import com.brivetor.lib_common.bean.req.TagMenuListRequest;
import com.brivetor.lib_common.bean.response.AlbumListPBResponse;
import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.bean.response.TagListResponse;
import com.brivetor.lib_common.datasource.HomeDataSource;
import com.brivetor.process.constant.CommonHost;
import com.brivetor.process.constant.ConstantCode;

import com.brivetor.lib_common.constant.ConstantHost;
import com.brivetor.lib_common.constant.ConfigManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.prisazo.cn.libfocuslayout.mvp.BasePresenter;
import tv.prisazo.cn.libfocuslayout.mvp.PresenterView;
import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public class CategoryRemoteDataSource extends BasePresenter<ResultCallback<Object>, Object> implements HomeDataSource {

    /**
     * Builds the onNext consumer shared by all load methods, delegating to dispatchResponse so the
     * success test lives in one place.
     */
    private <X extends Response> Consumer<X> createResponseConsumer(ResultCallback<X> callback) {

        return response -> {
            dispatchResponse(callback, response);
        };
    }

    /**
     * Declared to throw Exception so it fits Consumer.accept. If the callback throws, RxJava's
     * lambda observer disposes the stream and routes the exception to the error consumer, so the
     * callback then also receives onFailed.
     */
    private static <X extends Response> void dispatchResponse(ResultCallback<X> callback, X response) throws Exception {
        // A response counts as success only when it is non-null and its code equals
        // ConstantCode.code_success. For example, a parsed body with any other code reaches
        // onFailed with that body's getText().
        if (response != null && response.getCode() == ConstantCode.code_success) {
            callback.onGetDataSuccess(response);
        } else {
            // A null response has no text of its own, so the fixed fallback message is reported
            // instead.
            callback.onFailed(response != null ? response.getText() : "数据错误");
        }
    }


    private Consumer<Throwable> createErrorConsumer(Context context, ResultCallback<?> callback) {
        // Uses the throwable's message when there is one, and falls back to the same fixed message
        // when the throwable or its message is null.
        return e -> callback.onFailed(e != null && e.getMessage() != null ? e.getMessage() : "数据错误");
    }



    @Override
    protected Observable<Object> createObservable(PresenterView presenterView) {
        return null;
    }


    public void loadTagAlbumList(Context context, String tagId, int cur, int pageSize, ResultCallback<AlbumListPBResponse> callback) {
        // The tag album endpoint is built from CommonHost.HOST_ROP plus a fixed path, unlike
        // loadTags and loadMenus, which take their full URL from ConstantHost.
        Observable<AlbumListPBResponse> observable = postRequest(CommonHost.HOST_ROP + "tag/album/list", buildTagAlbumRequest(tagId, cur,pageSize), AlbumListPBResponse.class);
        // subscribeOn(io) moves the HTTP call off the main thread. observeOn(mainThread) delivers
        // both consumers on the UI thread, so callbacks may touch views.
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createResponseConsumer(callback), createErrorConsumer(context, callback)));
    }

    public   TagAlbumListRequest buildTagAlbumRequest(String tagId, int cur, int pageSize) {
        TagAlbumListRequest tagReq = new TagAlbumListRequest();

        tagReq.setTagId(tagId);
        // px is always sent as 1; only the tag, page index and page size come from the caller.
        tagReq.setPx(1);
        tagReq.setCur(cur);
        tagReq.setPageSize(pageSize);

        return tagReq;
    }


    /**
     * Bridges the callback-based HttpClient.postJson into a cold Observable. The POST is sent only
     * when someone subscribes, and again on each new subscription. BeanCallback parses the body
     * into respClz before onSuccess sees it.
     */
    public <T, Y> Observable<T> postRequest(String uri, Y param, Class<T> respClz) {


        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {

                HttpClient.postJson(uri, param, new BeanCallback<T>(respClz) {

                    @Override
                    public void onAfter(int id) {
                        // The base onAfter runs first, and the stream is completed only after
                        // that. If onAfter also follows onError, the emitter ignores this
                        // completion because the stream has already terminated.
                        super.onAfter(id);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Exception e) {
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
    public void cancel() {
        // The tag-type list URL is passed to HttpClient.prefetch before the base class cancel
        // runs.
        HttpClient.prefetch(ConstantHost.getInstant().tag_type_list());
        super.cancel();
    }


    /**
     * 获取标签
     */
    @Override
    public void loadTags(Context context, String tagType, ResultCallback<TagListResponse> callback) {

        TagListRequest tagListRequest = new TagListRequest(tagType);
        // The request bean carries only the tag type given by the caller.
        Observable<TagListResponse> observable = postRequest(ConstantHost.getInstant().tag_type_list(), tagListRequest, TagListResponse.class);
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createResponseConsumer(callback), createErrorConsumer(context, callback)));

    }


    @Override
    public void loadSectList(Context context, ResultCallback<GetSectListResponse> callback) {
        GetSectListRequest req = new GetSectListRequest();
        req.setStreamNo("");
        Observable<GetSectListResponse> observable = postRequest(CommonHost.HOST_ROP + "sect/list/get",  req, GetSectListResponse.class);
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createResponseConsumer(callback), createErrorConsumer(context, callback)));
    }

    @Override
    public void loadArtists(Context context, String[] sects, int cur, int pageSize, ResultCallback<ArtistListResponse> callback) {
        SimilarRequest recommandRequest = new SimilarRequest();
        recommandRequest.cur = cur;
        recommandRequest.pageSize = pageSize;
        // Only the first sect is sent, so sects must hold at least one element; an empty array
        // throws before any request is made.
        recommandRequest.sect = sects[0];
        // The display type and the configured project are fixed on every artist request; only the
        // sect and paging come from the caller.
        recommandRequest.displayType = 5;
        recommandRequest.project = ConfigManager.getProjectBean().getProject();

        Observable<ArtistListResponse> observable = postRequest(CommonHost.HOST_ROP + "recommand/artist/list", recommandRequest, ArtistListResponse.class);
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createResponseConsumer(callback), createErrorConsumer(context, callback)));
    }


    /**
     * 按标签获取菜单列表
     */
    @Override
    public void loadMenus(Context context, ResultCallback<MenuListResponse> callback, String tagId, int cur, int pageSize) {
        TagMenuListRequest tagMenuRequest = new TagMenuListRequest();

        tagMenuRequest.setTagId(tagId);
        tagMenuRequest.setCur(cur);
        tagMenuRequest.setPageSize(pageSize);

        // Paging works as in loadTagAlbumList, but the URL comes from ConstantHost and no px field
        // is set.
        Observable<MenuListResponse> observable = postRequest(ConstantHost.getInstant().tag_menu_list(), tagMenuRequest, MenuListResponse.class);
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createResponseConsumer(callback), createErrorConsumer(context, callback)));
    }

}
