/*
 * Lazily created singleton that forwards config loads to one shared HistoryRemoteDataSource.
 * fetchData passes the caller's key and callback through, while fetchDefault loads the default
 * config and discards the result in an empty callback.
 */
package com.brivetor.lib_common.delegate;

import android.content.Context;

import com.dr.iptv.msg.res.base.Response;
import com.brivetor.lib_common.datasource.remote.HistoryRemoteDataSource;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public class CommonDelegate {
	private static CommonDelegate instance;
	private final HistoryRemoteDataSource remoteSource = new HistoryRemoteDataSource();

	private CommonDelegate() {
	}

	/**
	 * synchronized keeps two threads from each creating an instance on the first call.
	 */
	public static synchronized CommonDelegate getInstance(){
		if(instance==null){
			instance = new CommonDelegate();
		}
		return instance;
	}

	public void fetchData(Context context, String key, final ResultCallback<Response> callback){
		remoteSource.loadConfigByKey(context, key,callback);
	}

	public void fetchDefault(Context context){
		remoteSource.loadConfig(context, new ResultCallback<Response>() {
			@Override
			public void onGetDataSuccess(Response response) {

			}

			@Override
			public void onFailed(String errMessage) {

			}
		});
	}
}
