/*
 * Moves data between JSON text and Android storage types. A flat JSON object becomes
 * ContentValues, Cursor rows become a JSON array string, and single typed values are read by key.
 * Each getter parses the whole string again, only tries when the raw text contains the key, and
 * returns its default on empty input or a JSONException.
 */
package com.brivetor.lib_common.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.prisazo.libweb.util.LogUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    private static final String TAG = "JsonUtil";

    public static ContentValues toContentValues(String jsonStr) throws JSONException {
        ContentValues cv = new ContentValues();
        // Invalid JSON throws JSONException to the caller.
        JSONObject json = new JSONObject(jsonStr);

        Iterator<String> ite = json.keys();
        while (ite.hasNext()) {
            String key = ite.next();
            // Every value is stored as text, so {"n":1} puts "1" and a nested object puts its JSON
            // text.
            cv.put(key, json.getString(key));
        }

        return cv;
    }

    /**
     * 根据查询出的Cursor 生成json字符串，并关闭该Cursor
     *
     * Example: [{"key":"value", "key2": "value2"}, {"key":"value", "key2": "value2"}, ...]
     */
    public static String cursorToJson(Cursor c, String[] keys) {
        JsonArray jsonArray = new JsonArray();
        // A null cursor yields "[]".
        if (c != null) {
            String key;
            String string;
            JsonObject obj;
            // With no keys given, every column of the cursor is exported.
            if (keys == null || keys.length == 0)
                keys = c.getColumnNames();//获取所有的键值

            // moveToNext starts after the cursor's current position, so rows already passed are
            // not exported.
            while (c.moveToNext()) {
                obj = new JsonObject();
                for (int i = 0; i < keys.length; i++) {
                    key = keys[i];
                    int index = c.getColumnIndex(key);
                    // Requested keys the cursor lacks are skipped rather than written as null.
                    if (index >= 0) {
                        string = c.getString(index);
                        LogUtil.d(TAG, "getJson:key= " + key + " string= " + string);
                        obj.addProperty(key, string);
                    }
                }
                jsonArray.add(obj);
            }

            // The cursor is closed only on the non-null path.
            if (!c.isClosed()) {
                c.close();
            }
        }
        return jsonArray.toString();
    }

    /**
     * 从json中取出boolean值
     */
    public static boolean getBoolean(String json, String key) {
        try {
            // contains is a plain substring test over the whole text, so it can match a value or a
            // nested key. If the key is then missing at the top level, the exception gives false.
            if (!TextUtils.isEmpty(json) && json.contains(key)) {
                return new JSONObject(json).getBoolean(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 从json中取出double值
     */
    public static double getDouble(String json, String key, int defaultValue) {
        try {
            if (!TextUtils.isEmpty(json) && json.contains(key)) {
                return new JSONObject(json).getDouble(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The int default is widened to double.
        return defaultValue;
    }

    public static int getInt(String json, String key, int defaultValue) {
        try {
            if (!TextUtils.isEmpty(json) && json.contains(key)) {
                return new JSONObject(json).getInt(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    public static String getString(String json, String key) {
        try {
            if (!TextUtils.isEmpty(json) && json.contains(key)) {
                JSONObject object = new JSONObject(json);
                // Both a JSON null, which getString renders as the text "null", and the literal
                // string "null" come back as "".
                return object.getString(key) == null
                        || "null".equals(object
                        .getString(key)) ? ""
                        : object.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
}
