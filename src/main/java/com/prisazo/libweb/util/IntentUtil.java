package com.prisazo.libweb.util;

import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class IntentUtil {
    /** Puts each member of a JSON object (as the page gives it) into the intent as a string extra. */
    public static void fillExtras(String extras, Intent intent) throws JSONException {
        if (TextUtils.isEmpty(extras)) return;
        JSONObject json = new JSONObject(extras);
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            intent.putExtra(key, json.optString(key));
        }
    }
}
