package com.prisazo.libweb.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

    /** A readable form of an intent for logs: its action and launch parameters. */
    public static String intentToString(Intent intent) throws JSONException {
        if (intent == null) return null;
        return intent.getAction() + " " + intentToJson(intent);
    }

    public static long getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
