package tv.prisazo.cn.libfocuslayout.mvp;

/**
 * The TV focus library's presenter callback: the first page comes through
 * onGetDataSuccess, a further page through onResponse.
 */
public interface PresenterCallback<T> extends ResultCallback<T> {
    void onResponse(T data);
}
