package com.brivetor.lib_common.datasource.remote;

import android.content.Context;

import com.dr.iptv.msg.res.base.Response;
import com.google.gson.Gson;
import com.brivetor.lib_common.bean.req.HistoryMergeRequest;
import com.brivetor.lib_common.bean.req.HistoryPlayDelRequest;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.datasource.IHistoryDataSource;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.process.constant.ConstantCode;

import d.a.b.b.a;
import d.a.b.b.b_2;
import d.a.d.g_2;

import e.a.e0.f_2;
import e.a.r;
import e.a.s;
import e.a.t;

import tv.prisazo.cn.libfocuslayout.b.c_2;
import tv.prisazo.cn.libfocuslayout.b.d_2;

@SuppressWarnings("unchecked")
public class HistoryDataSource extends d_2<c_2<Object>, Object> implements IHistoryDataSource {

    private static final String TAG = "HistoryDataSource";

    private <X extends Response> f_2<X> getConsumer(final c_2<X> callback) {
        return new f_2<X>() {
            @Override
            public void accept(X res) {
                if (res != null && res.getCode() == ConstantCode.code_success) {
                    if (callback != null) {
                        callback.onGetDataSuccess(res);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed((res == null ? "数据错误" : res.getText()));
                    }
                }
            }
        };
    }

    private f_2<Throwable> getError(Context context) {
        return new f_2<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
            }
        };
    }

    private final Gson gson = new Gson();

    private <T, Y> r<T> request(String method, Y params, Class<T> clazz) {
        return r.a(new t<T>() {
            @Override
            public void subscribe(final s<T> emitter) {
                String address = "http://203.0.113.1:25603/API_ROP/";
                String url = address + method;
                a.a(url, params, new b_2<T>(clazz) {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Exception e) {
                        g_2.a(TAG, e);
                        emitter.onError(e);
                    }

                    @Override
                    public void onSuccess(T response) {
                        emitter.onNext(response);
                    }
                });
            }
        });
    }

    @Override
    protected r<Object> getDataObservable(tv.prisazo.cn.libfocuslayout.b.a action) {
        return null;
    }

    @Override
    public void merge(Context context, c_2<Response> callback) {
        HistoryMergeRequest hisSyncRequest = new HistoryMergeRequest();
        hisSyncRequest.project = ConfigManager.getProjectBean().getProject();
        hisSyncRequest.userId = UserIdUtil.getUserId();
        hisSyncRequest.memberId = ConfigManager.getUserBean().getMemberId();
        r<Response> request = request("user/store/res/merge", hisSyncRequest, Response.class);
        addSubscription(request.b(e.a.k0.a.b()).a(e.a.a0.b.a.a()).a(getConsumer(callback), getError(context)));
    }

    @Override
    public void deleteAllHistoryData(Context context, String codes, c_2<Response> callback) {
        HistoryPlayDelRequest request = new HistoryPlayDelRequest();
        request.setProject(ConfigManager.getProjectBean().getProject());
        request.setResType(ConfigManager.getProjectBean().getResType());
        request.setUserId(codes);
        request.setRange(1);

        r<Response> request0 = request("user/play/del/res", request, Response.class);
        addSubscription(request0.b(e.a.k0.a.b()).a(e.a.a0.b.a.a()).a(getConsumer(callback), getError(context)));
    }
}
