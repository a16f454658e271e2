/*
 * Static helpers that build OkHttp requests through OkHttpUtils and send them with callbacks.
 * Several of them add an md5 header from generateMd5Token. request, the JSON path, also adds sign
 * and app version headers, fills default fields into the body through toJsonWithParams, can show a
 * LoadingDialog, and primes a BeanCallback with a trace id and the request text. Requests tagged
 * with a Context can be cancelled together through init, which a cancelled loading dialog calls.
 * ensureCallback supplies a do-nothing BeanCallback when the caller passes none.
 */
package com.brivetor.http.net;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.brivetor.lib_common.constant.ConfigManager;
import crypto.CryptoUtils;
import app.loading.LoadingDialog;

import com.prisazo.core.utils.CoreManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.brivetor.lib_common.utils.ManifestUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;

public abstract class HttpClient {
    /**
     * appCode and appKey are mutable statics read on every generateMd5Token call, so changing them
     * affects every later token.
     */
    public static String appCode = "YOUR_APP_CODE";
    public static String appKey = "YOUR_APP_KEY";
    public static String contentType = "application/json;charset=utf-8";
    /**
     * Connection timeout in milliseconds, applied only by request.
     */
    public static long timeoutMillis=5000;
    private final static String entityName = "NetEntity";

    /**
     * Cancels every request tagged with this context.
     */
    public static void init(Context context) {
        OkHttpUtils.getInstance().cancelTag(context);
    }


    /**
     * get 预加载
     *
     * @param url the url
     */
    public static void prefetch(String url) {
        if (!TextUtils.isEmpty(url) && url.contains("http://")) {
            OkHttpUtils.get().url(url).build().execute(null);
        }
    }


    /**
     * get
     *
     * @param context  the context
     * @param url      the url
     * @param callback the callback
     */
    public static void get(Context context, String url, StringCallback callback) {
        OkHttpUtils.get().url(url).tag(context).build().execute(callback);
    }

    /**
     * post
     *
     * @param context  the context
     * @param url      the url
     * @param callback the callback
     */
    public static void post(Context context, String url, Callback callback) {
        // Tagged with the context so init can cancel it; it sends no form fields and no md5
        // header.
        OkHttpUtils.post().tag(context).url(url).build().execute(callback);
    }

    /**
     * Serializes param with Gson. When the result is a JSON object, it adds project, item, md5,
     * userId and applyTo only where absent, so values already in param win. userId is added only
     * for members, and applyTo is tv when ManifestUtils reports tv and pad otherwise. Arrays and
     * primitives are serialized unchanged, and null yields an empty string.
     */
    public static <T> String toJsonWithParams(T param) {
        if (param == null) {
            return "";
        }

        Gson gson = new Gson();
        String md5Token = generateMd5Token();

        JsonElement jsonElement = gson.toJsonTree(param);
        if (jsonElement.isJsonObject()) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            if (!jsonObject.has("project")) {
                jsonObject.addProperty("project", ConfigManager.getProjectBean().getProject());
            }
            if (!jsonObject.has("item")) {
                jsonObject.addProperty("item", ConfigManager.getProjectBean().getProjectItem());
            }
            if (!jsonObject.has("md5")) {
                jsonObject.addProperty("md5", md5Token);
            }
            if (!jsonObject.has("userId") && ConfigManager.getUserBean().isMember()) {
                jsonObject.addProperty("userId", ConfigManager.getUserBean().getCurrentId());
            }
            if (!jsonObject.has("applyTo")) {
                boolean isTV = TextUtils.equals(ManifestUtils.getProjectType(), "tv");
                jsonObject.addProperty("applyTo", isTV ? "tv" : "pad");
            }
        }
        return gson.toJson(jsonElement);
    }

    /**
     * A null callback becomes a BeanCallback<Object> whose onSuccess does nothing, so the request
     * still runs and its errors still reach BeanCallback.onError's logging.
     */
    public static <T extends StringCallback> StringCallback ensureCallback(T callback) {
        StringCallback stringCallback = callback;
        if (stringCallback == null) {
            stringCallback = new BeanCallback<Object>(Object.class) {
                @Override
                public void onSuccess(Object result) {
                }
            };
        }
        return stringCallback;
    }

    /**
     * Sends a form POST with no fields, carrying only the md5 header, by delegating to
     * postWithParams.
     */
    public static void getSimple(Context context, String url, StringCallback callback) {
        postWithParams(context, url, null, callback);
    }

    public static void postWithParams(Context context, String url, List<Map<String, String>> params, StringCallback callback) {
        StringCallback stringCallback = ensureCallback(callback);
        String md5Token = generateMd5Token();
        PostFormBuilder builder = OkHttpUtils.post().url(url).addHeader("md5", md5Token).tag(context);
        // Every map in the list is flattened into form fields in list order; a null list sends
        // none.
        if (params != null) {
            for (int index = 0; index < params.size(); index++) {
                Map<String, String> param = params.get(index);
                Iterator<String> iterator = param.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    builder.addParams(key, param.get(key));
                }
            }
        }
        builder.build().execute(stringCallback);
    }

    public static void uploadFile(Context context, File rootPath, String name, String url, StringCallback callback) {
        final File file = new File(rootPath, name);
        // A missing file returns silently and the callback is never invoked.
        if (!file.exists()) {
            return;
        }
        OkHttpUtils.postFile().url(url).tag(context).file(file).build().execute(callback);
    }

    public static void getWithMd5(Context context, String url, Callback callback) {
        String md5Token = generateMd5Token();
        OkHttpUtils.get().addHeader("md5", md5Token).url(url).tag(context).build().execute(callback);
    }

    /**
     * 生成md5 字符串
     *
     * @return the string
     */
    public static String generateMd5Token() {
        // Timestamp of 14 digits down to the second, so the string being encrypted changes once
        // per second.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = format.format(new Date(System.currentTimeMillis()));
        // appCode, appKey and the timestamp are joined with | and encrypted using appKey as the
        // key.
        String str = appCode + "|" + appKey + "|" + date;
        return CryptoUtils.encrypt(str, appKey);
    }


    /**
     * Sends param as a JSON POST. The cast to BeanCallback holds because ensureCallback returns
     * either the given BeanCallback or a new one. A String param is sent verbatim, other objects
     * go through toJsonWithParams, and null sends an empty body. The dialog is shown before the
     * request starts.
     */
    public static <T> void request(Context context, String url, String loading, T param, final BeanCallback callback, boolean isLoading) {
        StringCallback stringCallback = ensureCallback(callback);
        showLoadingDialog(context, loading, isLoading, (BeanCallback) stringCallback);
        String md5Token = generateMd5Token();
        String requestJson = "";
        if (param != null) {
            if (param instanceof String) {
                requestJson = (String) param;
            } else {
                requestJson = toJsonWithParams(param);
            }
        }

        PostStringBuilder builder = OkHttpUtils.postString();
        // Without a context the request is untagged, so init cannot cancel it.
        if (context != null) {
            builder = builder.tag(context);
        }

        // Only a BeanCallback gets the trace id and request text used in its logs. A null callback
        // has already become a BeanCallback above.
        if (stringCallback instanceof BeanCallback) {
            BeanCallback beanCallback = (BeanCallback) stringCallback;
            beanCallback.setUUID(UUID.randomUUID().toString().replace("-", "").trim());
            beanCallback.setReqUrl(url + " " + requestJson);
        }
        String signValue = CoreManager.generateEncryptedString();
        PostStringBuilder build = builder.url(url)
                .addHeader("md5", md5Token)
                .addHeader("sign", signValue)
                .addHeader("appVersionName", ConfigManager.getProjectBean().getAppVersionName())
                .addHeader("appVersionCode", String.valueOf(ConfigManager.getProjectBean().getAppVersionCode()));

        // The body goes out with contentType and a connection timeout of timeoutMillis, 5000 ms
        // unless changed.
        build.mediaType(MediaType.parse(contentType)).content(requestJson).build().connTimeOut(timeoutMillis).execute(stringCallback);
    }

    /**
     * Passes no context, so no dialog is shown and the request is untagged.
     */
    public static <T> void postJson(String url, T param, BeanCallback beanCallback) {
        request(null, url, "", param, beanCallback, false);
    }

    public static <T> void post(String url, T param, BeanCallback beanCallback) {
        postJson(url, param, beanCallback);
    }

    /**
     * Shows nothing when there is no context, when loading was not asked for, or when the activity
     * is already finishing.
     */
    private static void showLoadingDialog(final Context context, String loading, boolean isLoading, BeanCallback beanCallback) {
        if (context == null || !isLoading) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the dialog cancels every request tagged with this context, not only
                // the one it was shown for.
                HttpClient.init(context);
            }
        });

        if (TextUtils.isEmpty(loading)) {
            // Empty or null text becomes an empty string, so setMessage never receives null.
            dialog.setMessage("");
        } else {
            dialog.setMessage(loading);
        }
        dialog.show();
        // The callback holds the dialog from here and dismisses it when the request ends.
        beanCallback.setLoadingDialog(dialog);
    }

    /**
     * 文件上传
     */
    public static void uploadFileWithHeaders(final Map<String, String> headers, File
            rootPath, String name, String url, StringCallback callback) {
        // Sends a multipart POST with the file under the field mFile, the caller's headers plus
        // md5, and two fixed form params. A missing file returns without calling back, and the
        // request has no tag, so init cannot cancel it.
        final File file = new File(rootPath, name);
        if (!file.exists()) {
            return;
        }
        final Map<String, String> params = new HashMap<>();
        params.put("APP-Key", "YOUR_APP_KEY");
        params.put("APP-Secret", "YOUR_APP_SECRET");
        // 自定义参数，http头
        OkHttpUtils.post().addFile("mFile", name, file).url(url).headers(headers)
                .addHeader("md5", generateMd5Token())
                .params(params).build().execute(callback);
    }

}
