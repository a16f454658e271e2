package com.prisazo.libweb.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemInfoUtil {
    /**
     * The launch parameters of an intent as one JSON object: the data URI's query parameters,
     * then the extras (an extra wins over a query parameter of the same name).
     */
    public static String intentToJson(Intent intent) throws JSONException {
        JSONObject json = new JSONObject();
        if (intent == null) return json.toString();
        Uri data = intent.getData();
        if (data != null && data.isHierarchical()) {
            for (String name : data.getQueryParameterNames()) {
                json.put(name, data.getQueryParameter(name));
            }
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                json.put(key, JSONObject.wrap(extras.get(key)));
            }
        }
        return json.toString();
    }
}
