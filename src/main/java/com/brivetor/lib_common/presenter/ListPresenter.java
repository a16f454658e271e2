/*
 * Presenter that loads a ListRequest through AlbumResListDataSource. SegmentListPresenter owns one
 * and installs a callback on it that sorts each ListResponse and builds segments before passing
 * the response on.
 */
package com.brivetor.lib_common.presenter;

import com.dr.iptv.msg.req.list.ListRequest;
import com.dr.iptv.msg.res.list.ListResponse;
import com.brivetor.lib_common.datasource.AlbumResListDataSource;

import tv.prisazo.cn.libfocuslayout.mvp.BaseDataPresenter;
import tv.prisazo.cn.libfocuslayout.mvp.PresenterCallback;
import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public class ListPresenter extends BaseDataPresenter<AlbumResListDataSource, PresenterCallback<ListResponse>, ListRequest, ListResponse>
        implements ResultCallback<ListResponse> {
    public ListPresenter(AlbumResListDataSource dataSource) {
        super(dataSource);
    }
}
