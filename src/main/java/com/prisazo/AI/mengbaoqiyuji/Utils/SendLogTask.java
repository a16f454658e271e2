/*
 * Posts one event record as JSON to a fixed log server from a background thread. The constructor
 * captures the event ID, module and message. doInBackground combines them with fixed project,
 * version and channel values into a JSONObject. It sends the record with a blocking call on the
 * client shared with HttpClientUtils. Nothing is returned and failures are only printed, so the
 * caller learns nothing of the outcome.
 */
package com.prisazo.AI.mengbaoqiyuji.Utils;

import android.os.AsyncTask;

import com.prisazo.AI.mengbaoqiyuji.DeviceInfo.DeviceInfoManager;
import com.prisazo.AI.mengbaoqiyuji.Utils.DrLogUtils.DrLog;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class SendLogTask extends AsyncTask<Void, Void, Void> {
    private static final String TAG = "SendLogTask";

    // 日志类型
    private String log_type = "event_imme";
    // 渠道
    private String channel = DeviceInfoManager.getChannel();
    // 项目名
    private String project = "mengbaoqiyuji";
    // version
    private String version = String.valueOf(1111);
    // appVersion
    private String appVersion = "1.11.1";
    // 日志服务器地址
    private String logUrl = "https://logs.example/logServer/log/ai/xingqihuolipaidui";
    // 日志id
    private String eventId;
    // 具体模块
    private String module;
    // 消息
    private String info;

    /**
     * The channel field is read from DeviceInfoManager when this object is built, so the record
     * carries the channel as it was at construction time.
     */
    public SendLogTask(String id, String module, String msg) {
        this.eventId = id;
        this.module = module;
        this.info = msg;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json's put removes a key whose value is null. A null id, module or message is
            // therefore left out of the record rather than sent as null.
            jsonObject.put("log_type", log_type);
            jsonObject.put("eventId", eventId);
            jsonObject.put("module", module);
            jsonObject.put("info", info);
            jsonObject.put("channel", channel);
            jsonObject.put("project", project);
            jsonObject.put("version", version);
            jsonObject.put("appVersion", appVersion);

        } catch (Exception e){
            e.printStackTrace();
        }

        DrLog.d(TAG, jsonObject.toString());
        MediaType JSON = MediaType.get("application/json; charset=utf-8");
        // The body is the same serialised string that was just logged, so the debug log shows
        // exactly what is posted.
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());

        Request request = new Request.Builder()
                .url(logUrl)
                .post(body)
                .build();
        try {
            // execute() blocks until the server answers. That is acceptable here because
            // doInBackground runs off the main thread.
            Response response = HttpClientUtils.getOkHttpClient().newCall(request).execute();
            DrLog.d(TAG, response.toString());
            response.close();
            // isSuccessful reads only the status code already received, so it still works after
            // close. A non-2xx status becomes an IOException that the catch below prints.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // AsyncTask<Void, Void, Void> requires a return value, and null is the only Void value.
        return null;
    }
}
