// Stand-in for okhttputils (com.zhy.http.okhttp.request.RequestCall): one built request, run by execute.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RequestCall {
    private final Request request;
    private long connTimeOut;
    private Call call;

    public RequestCall(Request request) {
        this.request = request;
    }

    public RequestCall connTimeOut(long millis) {
        connTimeOut = millis;
        return this;
    }

    public Call getCall() {
        if (call == null) {
            OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
            if (connTimeOut > 0) {
                client = client.newBuilder().connectTimeout(connTimeOut, TimeUnit.MILLISECONDS).build();
            }
            call = client.newCall(request);
        }
        return call;
    }

    public void execute(Callback callback) {
        if (callback != null) {
            callback.onBefore(request, 0);
        }
        OkHttpUtils.getInstance().execute(this, callback);
    }
}
