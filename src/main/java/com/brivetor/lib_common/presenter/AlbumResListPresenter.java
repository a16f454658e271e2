/*
 * Fetches the episode list by binding AlbumResListDataSource to ListRequest and ListResponse
 * through BaseDataPresenter, and adds no behaviour of its own; AlbumDetailPresenter wraps it and
 * reworks its results.
 */
package com.brivetor.lib_common.presenter;

import com.dr.iptv.msg.req.list.ListRequest;
import com.dr.iptv.msg.res.list.ListResponse;
import com.brivetor.lib_common.datasource.AlbumResListDataSource;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;
import tv.prisazo.cn.libfocuslayout.mvp.BaseDataPresenter;
import tv.prisazo.cn.libfocuslayout.mvp.PresenterCallback;

/**
 * 节数列表
 */
public class AlbumResListPresenter extends BaseDataPresenter<AlbumResListDataSource, PresenterCallback<ListResponse>, ListRequest, ListResponse> implements ResultCallback<ListResponse> {

    public AlbumResListPresenter(AlbumResListDataSource dataSource){
        super(dataSource);
    }
}
