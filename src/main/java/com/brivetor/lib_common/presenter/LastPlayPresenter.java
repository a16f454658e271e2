/*
 * Package-private presenter that loads a LastPlayResRequest through LastPlayDataSource to get a
 * ResLastPlayProcessResponse. SegmentListPresenter creates it and relays its last-play load,
 * callback and release calls to it.
 */
package com.brivetor.lib_common.presenter;

import com.brivetor.lib_common.bean.ResLastPlayProcessResponse;
import com.brivetor.lib_common.bean.req.LastPlayResRequest;
import com.brivetor.lib_common.datasource.LastPlayDataSource;

import tv.prisazo.cn.libfocuslayout.mvp.BaseDataPresenter;
import tv.prisazo.cn.libfocuslayout.mvp.PresenterCallback;
import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

class LastPlayPresenter extends BaseDataPresenter<LastPlayDataSource, PresenterCallback<ResLastPlayProcessResponse>, LastPlayResRequest, ResLastPlayProcessResponse>
        implements ResultCallback<ResLastPlayProcessResponse> {
    public LastPlayPresenter(LastPlayDataSource dataSource) {
        super(dataSource);
    }
}
