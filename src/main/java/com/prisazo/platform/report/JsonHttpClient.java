/*
 * Posts a JSON string to a URL with OkHttp, either blocking and returning the body text, or queued
 * with the result handed to a callback.
 */
package com.prisazo.platform.report;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class JsonHttpClient {

    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Blocks the calling thread, so on Android it cannot run on the main thread. A non-2xx status
     * throws IOException, and try-with-resources closes the response after the body is read.
     */
    public static String postJson(String url, String json) throws IOException {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .header("Content-Type", "application/json; charset=utf-8")
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
            return response.body().string();
        }
    }

    /**
     * Builds a new client on each call instead of using the shared one. The callback runs on an
     * OkHttp worker thread.
     */
    public static void postJsonAsync(String url, String json, Callback callback) {
        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .header("Content-Type", "application/json; charset=utf-8")
                .build();
        client.newCall(request).enqueue(callback);
    }
}
