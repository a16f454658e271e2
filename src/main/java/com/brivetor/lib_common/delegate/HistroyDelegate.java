/*
 * Lazily creates one shared instance that owns a HistoryDataSource and forwards history merge and
 * delete-all requests to it. The caller's Context is passed along with each request.
 */
package com.brivetor.lib_common.delegate;

import android.content.Context;

import com.dr.iptv.msg.res.base.Response;
import com.brivetor.lib_common.datasource.remote.HistoryDataSource;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public class HistroyDelegate {

    private final HistoryDataSource dataSource ;
    private static HistroyDelegate delegate;

    private HistroyDelegate() {
        dataSource = new HistoryDataSource();
    }

    /**
     * Synchronized so that concurrent first calls cannot each build an instance; later calls
     * return the same object.
     */
    public static synchronized HistroyDelegate getInstance() {
        if (delegate == null) {
            delegate = new HistroyDelegate();
        }

        return delegate;
    }

    public void mergeData(Context context) {
        dataSource.merge(context, new ResultCallback<Response>() {
            @Override
            public void onFailed(String e) {

            }

            @Override
            public void onGetDataSuccess(Response tResponse) {

            }
        });
    }

    /**
     * The result of deleting every history entry for userId reaches the caller through datas2.
     */
    public void cleanAllData(Context context, String userId, ResultCallback<Response> datas2) {
        dataSource.deleteAllHistoryData(context, userId, datas2);
    }

}
