package app.rx;

/**
 * 持有 [io.reactivex.SingleSource] 源。
 *
 * @param <T> 源发出的值的类型。
 */
public interface SingleSource<T> {

    /**
     * 返回 [io.reactivex.SingleSource] 源。
     */
    io.reactivex.SingleSource<T> source();
}
