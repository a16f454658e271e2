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

/**
 * description : ROP接口规范
 */
public interface IROPDataSource {

    /**
     * func : 获取页面数据
     *
     * @param uuid     页面uuid
     * @param callback UI层回调接口
     */
    void reqPageData(String uuid, final ResultCallback<PageResponse> callback);

    /**
     * func : 获取首页弹窗图片
     */
    void getPopupList(@NonNull PopupListRequest requestBean, final ResultCallback<PopupListResponse> callback);

    /**
     * func : 获取首页热播
     */
    void getLocalRedDrama(@NonNull LocalHotAlbumRequest requestBean, final ResultCallback<AlbumListResponse> callback);

    /**
     * func:获取推荐搜索词汇
     */
    void getHotList(final String[] blackList, final int num, final ResultCallback<HotListResponse> callback);

    /**
     * func : 清空数据
     */
    void cleanDataSource();

    /**
     * func : 提交用户反馈
     */
    void addFeedback(Context context, int feedType, final ResultCallback<Response> callback);
}
