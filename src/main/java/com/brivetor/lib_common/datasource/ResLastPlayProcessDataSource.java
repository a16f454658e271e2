package com.brivetor.lib_common.datasource;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.process.constant.CommonHost;

import com.brivetor.lib_common.bean.LastPlayResponse;
import com.brivetor.lib_common.bean.ResLastPlayProcessResponse;
import com.brivetor.lib_common.bean.req.ResLastPlayProcessRequest;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.utils.UserIdUtil;


import e.a.e0.n;
import e.a.r;
import e.a.s;
import e.a.t;
import e.a.u;

import tv.prisazo.cn.libfocuslayout.mvp.PresenterView;
import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;
import tv.prisazo.cn.libfocuslayout.mvp.BasePresenter;

/**
 *  获取专辑上次播放的声音记录
 */

public class ResLastPlayProcessDataSource extends BasePresenter<ResultCallback<ResLastPlayProcessResponse>, ResLastPlayProcessResponse> {

    private final String BASE_URL = CommonHost.HOST_ROP;
    private final String REQUEST_URL = BASE_URL + "user/play/last/process";
    private final String LASTPLAY_URL = BASE_URL + "user/play/last/res";

    @Override
    protected r<ResLastPlayProcessResponse> createObservable(final PresenterView request) {
        return r.a(new t<LastPlayResponse>() {
            @Override
            public void subscribe(final s<LastPlayResponse> emitter) {
                HttpClient.postJson(LASTPLAY_URL, request, new BeanCallback<LastPlayResponse>(LastPlayResponse.class) {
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
                        HttpClient.postJson(REQUEST_URL, new ResLastPlayProcessRequest(lastPlayResponse.getResCode(), ConfigManager.getProjectBean().getProject(), UserIdUtil.getCurrentId()), new BeanCallback<ResLastPlayProcessResponse>(ResLastPlayProcessResponse.class) {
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
