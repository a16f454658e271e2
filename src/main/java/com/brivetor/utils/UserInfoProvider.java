/*
 * Reads user values from a content provider whose address comes from the project configuration,
 * and forwards change notifications to a web delegate. getValue reads the provider's name/value
 * rows and returns either one value or all rows as JSON. query2 turns a JSON condition object into
 * a selection, registers the change observer, and returns chosen keys from the first row's extras
 * as JSON. Once a delegate is set, each change calls the JavaScript function onCursorChange().
 */
package com.brivetor.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.prisazo.libweb.delegate.EpgLogDelegate;
import com.prisazo.libweb.util.LogUtil;
import com.google.gson.JsonObject;

import com.brivetor.lib_common.constant.ConfigManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoProvider {
    private String tag = "UserInfoContentProvider";
    private Context context;
    private Uri providerUri;
    /**
     * Held only during getValue; closed and cleared after each read.
     */
    private Cursor cursor;
    private EpgLogDelegate callback;

    /**
     * Handler() binds to the looper of the thread that builds this object, so construction needs a
     * thread with a looper; change callbacks run there.
     */
    ContentObserver contentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            if (callback != null) {
                callback.loadJavascript(String.format("onCursorChange()"));
            }
        }
    };

    public UserInfoProvider(Context context) {
        this.context = context;
    }

    /**
     * Returns null for a missing context or URI; otherwise all columns of all rows.
     */
    private Cursor queryCursor(Context context, Uri contentUri) {
        if (context == null) return null;
        if (contentUri == null) return null;
        ContentResolver resolver = context.getContentResolver();
        return resolver.query(contentUri, null, null, null, null);
    }

    /**
     * Walks rows having "name" and "value" columns. With a non-empty key, it returns the value of
     * the first row whose name matches. Example: rows (a,1),(b,2) with key "b" give "2"; key "c"
     * gives {"a":"1","b":"2"}.
     */
    private String cursorToValue(Cursor cursor, String key) {
        JsonObject jsonObject = new JsonObject();
        if (cursor != null) {
            while (this.cursor.moveToNext()) {
                String name = this.cursor.getString(this.cursor.getColumnIndex("name"));
                String value = this.cursor.getString(this.cursor.getColumnIndex("value"));
                if (!TextUtils.isEmpty(key) && TextUtils.equals(name, key)) {
                    return value;
                }
                jsonObject.addProperty(name, value);
            }
        }
        return jsonObject.toString();
    }



    /**
     * 查询 uri，把第一行 extras 中 resultKey 对应的值转成 JSON 字符串返回
     *
     * @param uri           查询地址
     * @param selection     查询条件
     * @param selectionArgs 条件参数
     * @param resultKey     需要返回的 key
     * @return JSON 字符串，无结果时为 null
     */
    private String queryExtras(Uri uri, String selection, String[] selectionArgs, String[] resultKey) {
        LogUtil.d(tag,"query: ===> url="+uri.getHost()+uri.getPath());
        LogUtil.d(tag,"query: getAuthority= "+uri.getAuthority());
        LogUtil.d(tag,"query: selection= "+selection);
        LogUtil.d(tag,"query: selectionArg= "+Arrays.toString(selectionArgs));
        LogUtil.d(tag,"query: resultKey= "+ Arrays.toString(resultKey));
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor=resolver.query(uri, null, selection, selectionArgs,null);
        // Only the first row is read; the result is null when there is no row or the row has no
        // extras.
        if (cursor != null && cursor.moveToNext()) {
            Bundle bundle = cursor.getExtras();
            if (bundle != null) {
                JSONObject jsonObject = new JSONObject();
                for (int i = 0; i < resultKey.length; i++) {
                    String key = resultKey[i];
                    try {
                        // A key missing from the extras maps to null, which org.json's put treats
                        // as removal, so such keys are left out of the result.
                        jsonObject.put(key, bundle.get(key));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                cursor.close();
                return jsonObject.toString();
            }
        }
        if (cursor != null) cursor.close();
        return null;
    }


    /**
     * An empty url falls back to the configured provider host, and a condition of "null" counts as
     * none. Example: {"uid":"7","type":"vip"} becomes "uid=? and type=?" with args ["7","vip"], in
     * key iteration order. Invalid JSON returns null before the observer is registered.
     */
    public String query2(String url, String queryConditions, String[] resultKey) {
        if (TextUtils.isEmpty(url)) {
            url = ConfigManager.getProjectBean().getProvideHost();
        }
        Uri uri = Uri.parse(url);
        try {
            String[] selectionArgs = null;
            String selection = null;
            if (!TextUtils.isEmpty(queryConditions) && !"null".equalsIgnoreCase(queryConditions)) {
                JSONObject jsonObject = new JSONObject(queryConditions);
                Iterator<String> it = jsonObject.keys();
                StringBuilder selectionBf = new StringBuilder();
                ArrayList<String> temps = new ArrayList<>();
                while (it.hasNext()) {
                    String key = it.next();
                    selectionBf.append(key).append("=?");
                    temps.add(jsonObject.getString(key));
                    if (it.hasNext()) {
                        selectionBf.append(" and ");
                    }
                }
                selection = selectionBf.toString();
                selectionArgs = temps.toArray(new String[temps.size()]);
            }

            registerObserver(uri);
            return queryExtras(uri, selection, selectionArgs, resultKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when no provider host is configured. The parsed URI is kept after the first
     * call, and a fresh cursor is queried and closed on each call.
     */
    public String getValue(String key) {
        if (TextUtils.isEmpty(ConfigManager.getProjectBean().getProvideHost())) return null;
        String result = null;
        if (providerUri == null) {
            providerUri = Uri.parse(ConfigManager.getProjectBean().getProvideHost());
        }
        if (cursor == null) {
            cursor = queryCursor(context, providerUri);
        }
        if (cursor != null) {
            result = cursorToValue(cursor, key);
            cursor.close();
            cursor = null;
        }
        return result;
    }

    /**
     * With notifyForDescendants set to true, changes under child paths of uri also trigger
     * onCursorChange.
     */
    public void registerObserver(Uri uri) {
        context.getContentResolver().registerContentObserver(uri, true, contentObserver);
    }

    /**
     * Keeps the first delegate only; later calls are ignored.
     */
    public void setCallback(EpgLogDelegate delegate) {
        if (callback == null) {
            callback = delegate;
        }
    }

    /**
     * Removes the shared observer from every URI it was registered for.
     */
    public void unregisterObserver() {
        context.getContentResolver().unregisterContentObserver(contentObserver);
    }

}
