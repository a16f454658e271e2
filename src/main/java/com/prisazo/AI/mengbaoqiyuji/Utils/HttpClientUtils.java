/*
 * Wraps one shared OkHttp client for JSON POSTs and for GETs whose query string is built from a
 * JSON object. Both methods enqueue the call and return at once. Results arrive on the supplied
 * Callback, which OkHttp runs on its own worker thread rather than the caller's.
 */
package com.prisazo.AI.mengbaoqiyuji.Utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpClientUtils {
    //得到okhttp的连接对象
    private static final OkHttpClient OK_HTTP_CLIENT_INS = new OkHttpClient();
    //构造MediaType对象，代表JSON字符串
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static OkHttpClient getOkHttpClient()
    {
        return OK_HTTP_CLIENT_INS;
    }

    /**
     * 传入url和json串，框架自动进行网络请求，只需要在调用的时候重写回调方法即可
     * @param url String
     * @param json String
     * @param callback Callback
     */
    public static void post(String url, String json, Callback callback){

        //创建请求体
        RequestBody body = RequestBody.create(JSON,json);
        Request request = new Request.Builder().url(url).post(body).build();
        getOkHttpClient().newCall(request).enqueue(callback);
    }

    public static void get(String url, String json, Callback callback) {
        Gson gson = new Gson();

        Type typeOfMap = new TypeToken<Map<String, String>>() {}.getType();
        // The JSON must be a non-null, flat object with string values. Each entry becomes one
        // query parameter; for example, {"a":"1","b":"2"} appends ?a=1&b=2 to the URL.
        Map<String, String> queryParams = gson.fromJson(json, typeOfMap);

        // HttpUrl.parse returns null for a string that is not a full http or https address, so url
        // must be absolute.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder()
                .url(urlBuilder.build().toString())
                .get()
                .build();
        getOkHttpClient().newCall(request).enqueue(callback);
    }
}
