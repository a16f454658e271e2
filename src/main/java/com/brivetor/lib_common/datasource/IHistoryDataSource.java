/*
 * Contract for history operations: merging history records, and clearing all history for a user
 * id, each reporting a base Response through a ResultCallback.
 */
package com.brivetor.lib_common.datasource;

import android.content.Context;

import com.dr.iptv.msg.res.base.Response;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public interface IHistoryDataSource {
    /**
     * func : 合并历史记录
     *
     * @param callback UI层回调接口
     */
    void merge(final Context context, final ResultCallback<Response> callback);

    /**
     * func : 清空历史记录
     */
    void deleteAllHistoryData(final Context context, String userId, final ResultCallback<Response> callback);

}
