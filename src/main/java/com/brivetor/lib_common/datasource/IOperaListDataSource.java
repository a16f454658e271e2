package com.brivetor.lib_common.datasource;

import android.content.Context;

import com.dr.iptv.msg.res.search.ArtistListResponse;
import com.brivetor.lib_common.bean.GetSectListResponse;
import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.bean.response.TagListResponse;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public interface IOperaListDataSource {
    /**
     * func : 获取剧目列表数据
     *
     * @param context  上下文
     * @param callback UI层传递过来的回调
     * @param filter   筛选条件
     * @param page     页数
     * @param count    条数
     */
    void getOperaListData(Context context, final ResultCallback<MenuListResponse> callback
            , String filter, int page, int count);

    /**
     * 获取分类标签列表数据
     */
    void getOperaCategoryData(Context context, String categoryIds, final ResultCallback<TagListResponse> callback);

    /**
     * func : 获取演唱者列表
     */
    void getArtistListDate(Context context, String[] ids
            , int page, int pageSize, final ResultCallback<ArtistListResponse> callback);

    /**
     * func : 获取剧目分类
     */
    void getSectList(Context context, final ResultCallback<GetSectListResponse> callback);

    /**
     * func : 清空数据
     */
    void cleanDataSource();
}
