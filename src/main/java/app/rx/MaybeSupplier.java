package app.rx;

import io.reactivex.Maybe;

/**
 * 提供 [Maybe] 实例。
 *
 * @param <T> 提供的值的类型
 */
public interface MaybeSupplier<T> {

    /**
     * Single abstract method, so a lambda can implement this interface.
     */
    Maybe<T> getMaybe();
}
