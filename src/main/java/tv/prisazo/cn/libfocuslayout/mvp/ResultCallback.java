package tv.prisazo.cn.libfocuslayout.mvp;

/**
 * The TV focus library's result callback
 * of a data source.
 */
public interface ResultCallback<T> {
    void onGetDataSuccess(T data);

    void onFailed(String msg);
}
