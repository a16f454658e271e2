package tv.prisazo.cn.libfocuslayout.mvp;

/**
 * Stand-in for the TV focus library's presenter callback: the first page comes through
 * onGetDataSuccess, a further page through onResponse.
 */
public interface PresenterCallback<T> extends ResultCallback<T> {
    void onResponse(T data);
}
