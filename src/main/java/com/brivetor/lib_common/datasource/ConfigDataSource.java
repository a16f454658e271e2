/*
 * Contract for loading configuration responses, either the whole configuration or one entry
 * selected by key, with results reported through a ResultCallback.
 */
package com.brivetor.lib_common.datasource;

import android.content.Context;

import com.dr.iptv.msg.res.base.Response;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public interface ConfigDataSource {
    void loadConfig(final Context context, final ResultCallback<Response> resultCallback);
    void loadConfigByKey(final Context context, final String key, final ResultCallback<Response> resultCallback);
}
