package com.brivetor.lib_common.datasource;

import com.brivetor.lib_common.bean.LastPlayResponse;
import com.brivetor.lib_common.bean.ResLastPlayProcessResponse;
import com.brivetor.lib_common.bean.req.ResLastPlayProcessRequest;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.utils.UserIdUtil;

import d.a.b.b.b_2;

import e.a.e0.n;
import e.a.r;
import e.a.s;
import e.a.t;
import e.a.u;

import tv.prisazo.cn.libfocuslayout.b.a;
import tv.prisazo.cn.libfocuslayout.b.c_2;
import tv.prisazo.cn.libfocuslayout.b.d_2;

/**
 *  获取专辑上次播放的声音记录
 */

public class ResLastPlayProcessDataSource extends d_2<c_2<ResLastPlayProcessResponse>, ResLastPlayProcessResponse> {

    private final String BASE_URL = "http://203.0.113.10:25603/API_ROP/";
    private final String REQUEST_URL = BASE_URL + "user/play/last/process";
    private final String LASTPLAY_URL = BASE_URL + "user/play/last/res";

    @Override
    protected r<ResLastPlayProcessResponse> getDataObservable(final a request) {
        return r.a(new t<LastPlayResponse>() {
            @Override
            public void subscribe(final s<LastPlayResponse> emitter) {
                d.a.b.b.a.a(LASTPLAY_URL, request, new b_2<LastPlayResponse>(LastPlayResponse.class) {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        emitter.onError(e);
                    }

                    @Override
                    public void onSuccess(LastPlayResponse response) {
                        if (response.getResCode() == null)
                        {
                            emitter.onError(new NullPointerException("ResCode为空"));
                        }else {
                            emitter.onNext(response);
                        }
                    }
                });
            }
        }).a(new n<LastPlayResponse, u<ResLastPlayProcessResponse>>() {
            @Override
            public u<ResLastPlayProcessResponse> apply(final LastPlayResponse lastPlayResponse) {
                return r.a(new t<ResLastPlayProcessResponse>() {
                    @Override
                    public void subscribe(final s<ResLastPlayProcessResponse> emitter) {
                        d.a.b.b.a.a(REQUEST_URL, new ResLastPlayProcessRequest(lastPlayResponse.getResCode(), ConfigManager.getProjectBean().getProject(), UserIdUtil.getCurrentId()), new b_2<ResLastPlayProcessResponse>(ResLastPlayProcessResponse.class) {
                            @Override
                            public void onAfter(int id) {
                                super.onAfter(id);
                                emitter.onComplete();
                            }

                            @Override
                            public void onError(Exception e) {
                                emitter.onError(e);
                            }

                            @Override
                            public void onSuccess(ResLastPlayProcessResponse response) {
                                response.setSort(lastPlayResponse.getSort());
                                emitter.onNext(response);
                            }
                        });
                    }
                });
            }
        });
    }
}
