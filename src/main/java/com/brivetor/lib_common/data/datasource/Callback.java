package com.brivetor.lib_common.data.datasource;

/**
 * onFailed receives Throwable.getMessage() from the caller here, which can be null.
 */
public interface Callback<T>{
     /**
     * 数据加载成功
     *
     * @param result 成功返回值
     */
     void onSuccess(T result);

     /**
     * 数据加载失败
     *
     * @param msg 错误信息
     */
     void onFailed(String msg);
}
