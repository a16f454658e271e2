/*
 * Contract for hot and popular content: the hot list, local hot albums, a category status, popup
 * list and page data, each reported through a typed ResultCallback, plus cancel for stopping
 * outstanding work.
 */
package com.brivetor.lib_common.datasource;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.res.page.PageResponse;
import com.brivetor.lib_common.bean.AlbumListResponse;
import com.brivetor.lib_common.bean.req.LocalHotAlbumRequest;
import com.brivetor.lib_common.bean.req.PopupListRequest;
import com.brivetor.lib_common.bean.response.PopupListResponse;
import com.brivetor.libsearch.bean.HotListResponse;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public interface HotDataSource {
    void loadHotList(final ResultCallback<HotListResponse> resultCallback);
    /**
     * The request objects for local hot albums and the popup list are marked NonNull, so callers
     * must pass a built request.
     */
    void loadLocalHotAlbums(@NonNull LocalHotAlbumRequest requestData, ResultCallback<AlbumListResponse> resultCallback);
    void loadStatus(final Context context, final int catId, final ResultCallback<Response> resultCallback);
    void loadPopupList(@NonNull PopupListRequest requestData, ResultCallback<PopupListResponse> resultCallback);
    void loadPage(final String project, final ResultCallback<PageResponse> resultCallback);
    void cancel();
}
