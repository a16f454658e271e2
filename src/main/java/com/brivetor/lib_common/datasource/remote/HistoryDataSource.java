package com.brivetor.lib_common.datasource.remote;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.process.constant.CommonHost;

import android.content.Context;

import com.dr.iptv.msg.res.base.Response;
import com.google.gson.Gson;
import com.brivetor.lib_common.bean.req.HistoryMergeRequest;
import com.brivetor.lib_common.bean.req.HistoryPlayDelRequest;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.datasource.IHistoryDataSource;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.process.constant.ConstantCode;

import com.brivetor.utils.LogUtils2;

import e.a.e0.f_2;
import e.a.r;
import e.a.s;
import e.a.t;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;
import tv.prisazo.cn.libfocuslayout.mvp.BasePresenter;

@SuppressWarnings("unchecked")
public class HistoryDataSource extends BasePresenter<ResultCallback<Object>, Object> implements IHistoryDataSource {

    private static final String TAG = "HistoryDataSource";

    private <X extends Response> f_2<X> getConsumer(final ResultCallback<X> callback) {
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
                String address = CommonHost.HOST_ROP;
                String url = address + method;
                HttpClient.postJson(url, params, new BeanCallback<T>(clazz) {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Exception e) {
                        LogUtils2.logException(TAG, e);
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
    protected r<Object> createObservable(tv.prisazo.cn.libfocuslayout.mvp.PresenterView action) {
        return null;
    }

    @Override
    public void merge(Context context, ResultCallback<Response> callback) {
        HistoryMergeRequest hisSyncRequest = new HistoryMergeRequest();
        hisSyncRequest.project = ConfigManager.getProjectBean().getProject();
        hisSyncRequest.userId = UserIdUtil.getUserId();
        hisSyncRequest.memberId = ConfigManager.getUserBean().getMemberId();
        r<Response> request = request("user/store/res/merge", hisSyncRequest, Response.class);
        addSubscription(request.b(e.a.k0.a.b()).a(e.a.a0.b.a.a()).a(getConsumer(callback), getError(context)));
    }

    @Override
    public void deleteAllHistoryData(Context context, String codes, ResultCallback<Response> callback) {
        HistoryPlayDelRequest request = new HistoryPlayDelRequest();
        request.setProject(ConfigManager.getProjectBean().getProject());
        request.setResType(ConfigManager.getProjectBean().getResType());
        request.setUserId(codes);
        request.setRange(1);

        r<Response> request0 = request("user/play/del/res", request, Response.class);
        addSubscription(request0.b(e.a.k0.a.b()).a(e.a.a0.b.a.a()).a(getConsumer(callback), getError(context)));
    }
}
