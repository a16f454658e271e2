/*
 * Uploads log records, each a map holding a logkey and a form-encoded data string, to the
 * configured endpoint. uploadAllLogs moves the records into a copy, and sendNextLog sends them one
 * signed GET at a time, starting the next request only from the previous one's callback, so a
 * chain never has two requests in flight. uploadBatchedLogs instead signs every record together
 * into one form POST. Records whose upload fails are saved through LocalLogStore, and all requests
 * share one static OkHttp client, with results reported asynchronously through UploadCallback.
 */
package logupload;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import logstore.LocalLogStore;
import logutil.AuthenticatorUtils;
import logutil.DebugLog;
import logutil.FormEncoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LogUploader {

    /**
     * Shared by all requests; OkHttp runs enqueued calls and their callbacks on its own background
     * threads.
     */
    public static OkHttpClient client = new OkHttpClient.Builder().build();

    /**
     * Maps the asynchronous outcome onto the callback: a 2xx status passes the body text to
     * onSuccess, any other status becomes an exception naming the code, and network or read errors
     * go to onFailure. An exception thrown by onSuccess itself is also caught and passed to
     * onFailure. A null callback is allowed, and the response is closed on every path.
     */
    public static void httpGet(String url, final UploadCallback callback) {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (callback != null) {
                        if (response.isSuccessful()) {
                            callback.onSuccess(response.body().string());
                        } else {
                            callback.onFailure(new Exception("http code: " + response.code()));
                        }
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onFailure(e);
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Sends the first record and, from either callback, recurses on the same list, so records go
     * out one at a time until the list is empty. For records A, B, C, A is removed and sent; if A
     * fails, it is saved locally and B is sent next, and on success the chain just moves on. If
     * building a request throws, every record still in the list is saved.
     */
    public static void sendNextLog(final List<Map<String, String>> logs) {

        try {
            if (logs.size() <= 0) {
                return;
            }
            final Map<String, String> one = logs.get(0);
            String logKey = one.get("logkey");
            // The record's logkey is put under action in its decoded parameters, replacing any
            // action the data already held, before re-encoding and signing.
            Map<String, String> params = FormEncoder.parse(one.get("data"));
            params.put("action", logKey);
            String postData = FormEncoder.encode(params);
            DebugLog.log(postData);
            String encodedData = AuthenticatorUtils.sign(postData);
            String url = LogUploadConfig.getLogUploadUrl() + "?tv=" + encodedData;
            DebugLog.log(url);

            // Removed before the request is enqueued so the recursive call from the callback
            // starts at the next record.
            logs.remove(0);
            httpGet(url, new UploadCallback() {
                @Override
                public void onSuccess(String body) {
                    DebugLog.log("onSuc:" + body);
                    sendNextLog(logs);
                }

                @Override
                public void onFailure(Exception e) {
                    DebugLog.log("onFial:" + e.getMessage());
                    LocalLogStore.save(one);//保存到本地
                    sendNextLog(logs);//继续下一个
                }
            });
        } catch (Exception e) {
            //发送一条，异常了。保存所有数据到本地
            LocalLogStore.saveAll(logs);
        }

    }

    /**
     * Same callback contract as httpGet, but the signed body travels as the single form field tv
     * in a POST instead of in the URL.
     */
    public static void postForm(String url, String body, final UploadCallback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("tv", body);
        FormBody formBody = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (callback != null) {
                        if (response.isSuccessful()) {
                            callback.onSuccess(response.body().string());
                        } else {
                            callback.onFailure(new Exception("http code: " + response.code()));
                        }
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onFailure(e);
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Snapshots the records, clears the caller's list and sends them all in one signed POST. If
     * the request fails or encoding throws, the whole snapshot is saved locally, so the batch is
     * kept or dropped as a unit; success only logs the body.
     */
    public static void uploadBatchedLogs(List<Map<String, String>> logs) {
        final List<Map<String, String>> copy = new ArrayList<>();
        try {
            for (Map<String, String> one : logs) {
                copy.add(one);
            }

            logs.clear();
            List<Map<String, String>> encoded = new ArrayList<>();
            DebugLog.log("updateData2Net-->count=" + copy.size());
            for (Map<String, String> one : copy) {
                String logKey = one.get("logkey");
                String oldString = one.get("data");
                Map<String, String> params = FormEncoder.parse(oldString);
                params.put("action", logKey);

                DebugLog.log("updateData2Net-->" + logKey + "=" + oldString);
                encoded.add(params);
            }
            DebugLog.log("updateData2Net-->end");

            // The list of parameter maps is encoded as one payload covering every record.
            String postData = FormEncoder.encode(encoded);
            DebugLog.log(postData);
            String encodedData = AuthenticatorUtils.sign(postData);
            postForm(LogUploadConfig.getLogUploadUrl(), encodedData, new UploadCallback() {
                @Override
                public void onSuccess(String body) {
                    DebugLog.log("onSuc: " + body);
                }

                @Override
                public void onFailure(Exception e) {
                    DebugLog.log("onFial: " + e.getMessage());
                    LocalLogStore.saveAll(copy);
                }
            });
        } catch (Exception e) {
            LocalLogStore.saveAll(copy);
        }
    }


    /**
     * Hands sendNextLog a private copy and clears the caller's list, so the chain, whose callbacks
     * run on other threads, changes only the copy. Any exception here is swallowed.
     */
    public static void uploadAllLogs(List<Map<String, String>> logs) {
        try {
            List<Map<String, String>> copy = new ArrayList<>();
            for (Map<String, String> one : logs) {
                copy.add(one);
            }
            logs.clear();
            sendNextLog(copy);
        } catch (Exception e) {
        }
    }
}
