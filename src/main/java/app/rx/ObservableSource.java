package app.rx;

/**
 * 持有 [io.reactivex.ObservableSource] 源。
 *
 * @param <T> 源发射的类型。
 */
public interface ObservableSource<T> {

    /**
     * 返回 [io.reactivex.ObservableSource] 源。
     */
    io.reactivex.ObservableSource<T> source();
}
