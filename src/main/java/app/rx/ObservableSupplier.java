package app.rx;

/**
 * 提供 {@link io.reactivex.j_2} 实例。
 *
 * @param <T> 发出的值的类型
 */
public interface ObservableSupplier<T> {

    /**
     * Single abstract method, so a lambda can implement this interface.
     */
    io.reactivex.j_2<T> getObservable();
}
