package com.brivetor.lib_common.presenter;

import com.brivetor.lib_common.bean.ResLastPlayProcessResponse;
import com.brivetor.lib_common.bean.req.LastPlayResRequest;
import com.brivetor.lib_common.datasource.ResLastPlayProcessDataSource;

import tv.prisazo.cn.libfocuslayout.b.c_2;
import tv.prisazo.cn.libfocuslayout.b.e_2;
import tv.prisazo.cn.libfocuslayout.b.f_2;

/**
 * 资源播放进度
 */
class ResLastPlayProcessPresenter extends e_2<ResLastPlayProcessDataSource, f_2<ResLastPlayProcessResponse>, LastPlayResRequest,ResLastPlayProcessResponse> implements c_2<ResLastPlayProcessResponse> {

    /**
     * Package-private. All behaviour comes from the base type; this class only fixes the type
     * arguments for play-progress requests.
     */
    public ResLastPlayProcessPresenter(ResLastPlayProcessDataSource dataSource) {
        super(dataSource);
    }
}
