/*
 * Fetches opera categories, tag menu lists, sects, artist lists and tag albums over POST, and
 * reports each parsed reply through a ResultCallback. Here request takes a full URL, so callers
 * build it from ConstantHost's getInstant() getters or by prefixing CommonHost.HOST_ROP. Each
 * fetch subscribes on the IO scheduler, delivers on the Android main thread and registers the
 * subscription with addSubscription. It then routes the reply through getConsumer or getError.
 * cleanDataSource calls HttpClient.prefetch with the tag type list URL and then calls cancel.
 */
package com.brivetor.lib_common.datasource.remote;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import android.content.Context;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.res.search.ArtistListResponse;
import com.brivetor.lib_common.bean.GetSectListResponse;
import com.brivetor.lib_common.bean.req.GetSectListRequest;
import com.brivetor.lib_common.bean.req.SimilarRequest;
import com.brivetor.lib_common.bean.req.TagAlbumListRequest;
import com.brivetor.lib_common.bean.req.TagListRequest;
import com.brivetor.lib_common.bean.req.TagMenuListRequest;
import com.brivetor.lib_common.bean.response.AlbumListPBResponse;
import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.bean.response.TagListResponse;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.constant.ConstantHost;
import com.brivetor.lib_common.datasource.IOperaListDataSource;
import com.brivetor.process.constant.CommonHost;
import com.brivetor.process.constant.ConstantCode;


import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;
import tv.prisazo.cn.libfocuslayout.mvp.BasePresenter;

@SuppressWarnings("unchecked")
public class OperaListDataSource extends BasePresenter<ResultCallback<Object>, Object> implements IOperaListDataSource {

    @Override
    protected Observable<Object> createObservable(tv.prisazo.cn.libfocuslayout.mvp.PresenterView action) {
        return null;
    }

    /**
     * Only a non-null reply with code equal to ConstantCode.code_success reaches onGetDataSuccess.
     * Other codes send the reply's text to onFailed, and a null reply sends a fixed fallback
     * message. The callback is called without a null check, so every caller must pass one.
     */
    private <X extends Response> Consumer<X> getConsumer(final ResultCallback<X> callback) {
        return res -> {
            if (res != null && res.getCode() == ConstantCode.code_success) {
                callback.onGetDataSuccess(res);
            } else {
                callback.onFailed((res == null) ? "数据错误" : res.getText());
            }
        };
    }

    private Consumer<Throwable> getError(Context context, final ResultCallback<?> callback) {
        // Forwards the throwable's message, which can be null, to onFailed. The context argument
        // is not used.
        return throwable -> callback.onFailed(throwable.getMessage());
    }

    @Override
    public void getOperaCategoryData(Context context, String operaCode, ResultCallback<TagListResponse> callback) {
        // The opera code goes into the request through its constructor, and the URL comes from
        // ConstantHost's tag_type_list getter.
        TagListRequest tagTypeRequest = new TagListRequest(operaCode);

        Observable<TagListResponse> request = request(ConstantHost.getInstant().tag_type_list(), tagTypeRequest, TagListResponse.class);
        addSubscription(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getConsumer(callback), getError(context, callback)));
    }

    @Override
    public void getOperaListData(Context context, ResultCallback<MenuListResponse> callback, String code, int cur, int pageSize) {

        // The tag id, cur and pageSize are copied unchanged, so paging is whatever the caller asks
        // for.
        TagMenuListRequest menuListRequest = new TagMenuListRequest();
        menuListRequest.setTagId(code);
        menuListRequest.setCur(cur);
        menuListRequest.setPageSize(pageSize);

        Observable<MenuListResponse> request = request(ConstantHost.getInstant().tag_menu_list(), menuListRequest, MenuListResponse.class);
        addSubscription(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getConsumer(callback), getError(context, callback)));
    }

    @Override
    public void cleanDataSource() {
        // The tag type list URL is passed to HttpClient.prefetch before cancel runs on the base
        // presenter.
        HttpClient.prefetch(ConstantHost.getInstant().tag_type_list());
        cancel();
    }


    @Override
    public void getSectList(Context context, ResultCallback<GetSectListResponse> callback) {
        GetSectListRequest sectListRequest = new GetSectListRequest();
        // The stream number is always sent as an empty string.
        sectListRequest.setStreamNo("");

        Observable<GetSectListResponse> request = request(CommonHost.HOST_ROP + "sect/list/get", sectListRequest, GetSectListResponse.class);
        addSubscription(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getConsumer(callback), getError(context, callback)));
    }

    @Override
    public void getArtistListDate(Context context, String[] sect, int cur, int pageSize, ResultCallback<ArtistListResponse> callback) {


        SimilarRequest request = new SimilarRequest();
        request.cur = cur;
        request.pageSize = pageSize;
        // Only the first sect is sent, so sect must hold at least one element. An empty array
        // throws ArrayIndexOutOfBoundsException here, before any request is posted. displayType is
        // always 5, and project comes from the project bean.
        request.sect = sect[0];
        request.displayType = 5;
        request.project = ConfigManager.getProjectBean().getProject();

        Observable<ArtistListResponse> observable = request(CommonHost.HOST_ROP + "recommand/artist/list", request, ArtistListResponse.class);
        addSubscription(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getConsumer(callback), getError(context, callback)));
    }

    public void getTagAlbumListData(final Context context, final String tagId, final int cur, final int pageSize, final ResultCallback<AlbumListPBResponse> callback) {
        // The body comes from getTagAlbumListRequest, so px is always 1 here, and the URL is
        // HOST_ROP + "tag/album/list".
        Observable<AlbumListPBResponse> request = request(CommonHost.HOST_ROP + "tag/album/list", getTagAlbumListRequest(tagId, cur, pageSize), AlbumListPBResponse.class);
        addSubscription(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(getConsumer(callback), getError(context, callback)));
    }

    /**
     * The method argument is used as the whole URL with no host added, for example
     * CommonHost.HOST_ROP + "sect/list/get" from getSectList. Each subscription sends a fresh POST
     * and parses the body into type.
     */
    public <T, Y> Observable<T> request(final String method, final Y param, final Class<T> type) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(final ObservableEmitter<T> e) {
                String url = method;
                HttpClient.postJson(url, param, new BeanCallback<T>(type) {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Completion comes from onAfter. An onComplete that arrives after onError
                        // is ignored by RxJava's emitter.
                        e.onComplete();
                    }

                    @Override
                    public void onError(Exception e1) {
                        // The error is passed on without being logged first.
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

    /**
     * Builds the tag album body. px is always set to 1, and tagId, cur and pageSize are copied as
     * given.
     */
    public TagAlbumListRequest getTagAlbumListRequest(String tagId, int cur, int pageSize) {
        TagAlbumListRequest request = new TagAlbumListRequest();
        request.setTagId(tagId);
        request.setPx(1);
        request.setCur(cur);
        request.setPageSize(pageSize);
        return request;
    }
}
