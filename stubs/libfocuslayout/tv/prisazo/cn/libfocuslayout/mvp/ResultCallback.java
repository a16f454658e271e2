package tv.prisazo.cn.libfocuslayout.mvp;

/**
 * Stand-in for the TV focus library's (tv.prisazo.cn.libfocuslayout, not served) result callback
 * of a data source.
 */
public interface ResultCallback<T> {
    void onGetDataSuccess(T data);

    void onFailed(String msg);
}
