// Stand-in for okhttputils (com.zhy.http.okhttp.OkHttpUtils), over the real okhttp3.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFileBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class OkHttpUtils {
    private static OkHttpUtils instance;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final Handler delivery = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Handler getDelivery() {
        return delivery;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static PostFileBuilder postFile() {
        return new PostFileBuilder();
    }

    /** Runs the call and hands the parsed body, or the failure, to the callback on the main thread. */
    public void execute(RequestCall requestCall, Callback callback) {
        final Callback cb = callback != null ? callback : Callback.CALLBACK_DEFAULT;
        requestCall.getCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(call, e, cb);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFail(call, new IOException("Canceled!"), cb);
                    } else if (!cb.validateReponse(response, 0)) {
                        sendFail(call, new IOException("request failed, response code is " + response.code()), cb);
                    } else {
                        sendSuccess(cb.parseNetworkResponse(response, 0), cb);
                    }
                } catch (Exception e) {
                    sendFail(call, e, cb);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void sendFail(final Call call, final Exception e, final Callback callback) {
        delivery.post(() -> {
            callback.onError(call, e, 0);
            callback.onAfter(0);
        });
    }

    @SuppressWarnings("unchecked")
    private void sendSuccess(final Object result, final Callback callback) {
        delivery.post(() -> {
            callback.onResponse(result, 0);
            callback.onAfter(0);
        });
    }

    public void cancelTag(Object tag) {
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
