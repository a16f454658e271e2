package com.brivetor.lib_common.presenter;

import com.dr.iptv.msg.req.list.ListRequest;
import com.dr.iptv.msg.res.list.ListResponse;
import com.brivetor.lib_common.datasource.AlbumResListDataSource;

import tv.prisazo.cn.libfocuslayout.b.c_2;
import tv.prisazo.cn.libfocuslayout.b.e_2;
import tv.prisazo.cn.libfocuslayout.b.f_2;

/**
 * 节数列表
 */
public class AlbumResListPresenter extends e_2<AlbumResListDataSource, f_2<ListResponse>, ListRequest, ListResponse> implements c_2<ListResponse> {

    /**
     * All behaviour comes from the base type. This class only fixes the type arguments for the
     * episode list request and response.
     */
    public AlbumResListPresenter(AlbumResListDataSource dataSource){
        super(dataSource);
    }
}
