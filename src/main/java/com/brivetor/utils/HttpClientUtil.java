package com.brivetor.utils;

import androidx.annotation.NonNull;

import com.brivetor.lib_common.ui.web.ActionCallback;
import com.prisazo.libweb.delegate.EpgLogDelegate;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP calls a web page makes through the bridge (getHttpClient / getHttpClientPost); the body or
 * the error goes back to the page as onHttpClientSuccess / onHttpClientFail.
 */
public class HttpClientUtil {
    private static final OkHttpClient client = new OkHttpClient();
    private static EpgLogDelegate listener;

    public static void setListener(EpgLogDelegate jsListener) {
        listener = jsListener;
    }

    public static void get(String url) {
        send(new Request.Builder().url(url).build());
    }

    public static void post(String url, String body) {
        send(new Request.Builder().url(url)
                .post(RequestBody.create(body == null ? "" : body, MediaType.parse("application/json; charset=utf-8")))
                .build());
    }

    private static void send(Request request) {
        ActionCallback callback = new ActionCallback("HttpClient", listener);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onFail(e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) callback.onSuccess(text);
                else callback.onFail(response.code() + " " + text);
            }
        });
    }
}
