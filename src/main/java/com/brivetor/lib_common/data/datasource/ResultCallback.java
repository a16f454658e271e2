package com.brivetor.lib_common.data.datasource;

/**
 * 统一回调接口。
 * 所有数据源方法均通过此接口向上层返回结果。
 *
 * @param <T> 响应数据类型
 */
public interface ResultCallback<T> {

    /**
     * 请求成功，返回解析后的数据模型
     */
    void onSuccess(T data);

    /**
     * 请求失败，返回错误描述
     */
    void onFailed(String error);
}
