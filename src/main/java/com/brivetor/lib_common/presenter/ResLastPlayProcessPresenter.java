/*
 * Fetches a resource's last-play progress by binding ResLastPlayProcessDataSource,
 * LastPlayResRequest and ResLastPlayProcessResponse through BaseDataPresenter, with no added
 * behaviour. It is package-private, so only code in this package, such as AlbumDetailPresenter,
 * can create it.
 */
package com.brivetor.lib_common.presenter;

import com.brivetor.lib_common.bean.ResLastPlayProcessResponse;
import com.brivetor.lib_common.bean.req.LastPlayResRequest;
import com.brivetor.lib_common.datasource.ResLastPlayProcessDataSource;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;
import tv.prisazo.cn.libfocuslayout.mvp.BaseDataPresenter;
import tv.prisazo.cn.libfocuslayout.mvp.PresenterCallback;

/**
 * 资源播放进度
 */
class ResLastPlayProcessPresenter extends BaseDataPresenter<ResLastPlayProcessDataSource, PresenterCallback<ResLastPlayProcessResponse>, LastPlayResRequest,ResLastPlayProcessResponse> implements ResultCallback<ResLastPlayProcessResponse> {

    public ResLastPlayProcessPresenter(ResLastPlayProcessDataSource dataSource) {
        super(dataSource);
    }
}
