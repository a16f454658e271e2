/*
 * Wraps one shared Gson instance to convert between JSON text and objects, and to read typed
 * fields from a JsonObject. Most helpers return null, false or an empty result for empty input,
 * but fromJsonList does not catch malformed JSON.
 */
package com.brivetor.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：gson的util</p>
 */

public class GsonUtil {
    private static final Gson GSON = new GsonBuilder()
            .disableHtmlEscaping()
            .create();

    /**
     * <p>Description: 将json字符串转换成list对象 </p>
     *
     * @param json json字符串
     * @param type new TypeToken<List<T>>() {}
     */
    public static <T> List<T> fromJsonList(String json, TypeToken<List<T>> type) {
        // Empty text gives a new empty list. Malformed JSON is not caught here and reaches the
        // caller.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return GSON.fromJson(json, type.getType());
    }

    /**
     * Unlike fromJsonList, this method catches any conversion failure and returns null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean getBoolean(JsonObject jsonObject, String key) {
        boolean result = false;
        if (jsonObject != null && !TextUtils.isEmpty(key)) {
            // A missing key gives false. An explicit JSON null comes back as a JsonNull element,
            // not Java null, and also gives false.
            JsonElement jo = jsonObject.get(key);
            if (jo != null && !jo.isJsonNull()) {
                // A string primitive is read with Boolean.parseBoolean, so "true" in any letter
                // case gives true and any other text gives false.
                result = jo.getAsBoolean();
            }
        }
        return result;
    }

    public static String getString(JsonObject jsonObject, String key) {
        String result = null;
        if (jsonObject != null && !TextUtils.isEmpty(key)) {
            JsonElement jo = jsonObject.get(key);
            if (jo != null && !jo.isJsonNull()) {
                // A nested object or array makes getAsString throw.
                result = jo.getAsString();
            }
        }
        return result;
    }

    public static JsonObject getJsonObject(JsonObject jsonObject, String key) {
        JsonObject result = null;
        if (jsonObject != null && !TextUtils.isEmpty(key)) {
            JsonElement jo = jsonObject.get(key);
            if (jo != null && !jo.isJsonNull()) {
                // A value that is not a JSON object makes getAsJsonObject throw.
                result = jo.getAsJsonObject();
            }
        }
        return result;
    }

    public static String toJson(Object obj) {
        // A null object gives an empty string, not the JSON text "null".
        if (obj == null) {
            return "";
        }
        return GSON.toJson(obj);
    }
}
