package app.rx;

/**
 * 提供 {@link io.reactivex.Observable} 实例。
 *
 * @param <T> 发出的值的类型
 */
public interface ObservableSupplier<T> {

    /**
     * Single abstract method, so a lambda can implement this interface.
     */
    io.reactivex.Observable<T> getObservable();
}
