/*
 * Flattens a list of key/value pairs into a HashMap, logging each pair and dropping pairs whose
 * key is null or empty.
 */
package app.util;

import android.text.TextUtils;

import com.brivetor.utils.LogUtils2;

import app.model2.KeyValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 参数转换器，将list<KeyValue>转换为Map<String,String>
 */
public class ParamConverter {

    public static Map<String, String> toParamMap(List<KeyValue> params) {
        Map<String, String> paramMap = new HashMap<>();
        for (KeyValue keyValue : params) {
            LogUtils2.info("ParamConverter:" + keyValue.key + "---" + keyValue.value);
            // Later duplicates of a key overwrite earlier values, and null values are kept; a null
            // list throws.
            if (TextUtils.isEmpty(keyValue.key)) {
                continue;
            }
            paramMap.put(keyValue.key, keyValue.value);
        }
        return paramMap;
    }
}
