package app.rx;

/**
 * 持有 [io.reactivex.MaybeSource] 源。
 *
 * @param <T> 源发出的值的类型。
 */
public interface MaybeSource<T> {

    /**
     * 返回 [io.reactivex.MaybeSource] 源。
     */
    io.reactivex.MaybeSource<T> source();
}
