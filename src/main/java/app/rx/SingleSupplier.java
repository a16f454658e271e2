package app.rx;

import io.reactivex.Single;

/**
 * 提供 [Single] 实例。
 *
 * @param <T> 提供的值的类型。
 */
public interface SingleSupplier<T> {

    /**
     * Single abstract method, so a lambda can implement this interface.
     */
    Single<T> getSingle();
}
