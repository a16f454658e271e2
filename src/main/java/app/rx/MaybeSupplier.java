package app.rx;

import io.reactivex.z_2;

/**
 * 提供 [z_2] 实例。
 *
 * @param <T> 提供的值的类型
 */
public interface MaybeSupplier<T> {

    /**
     * Single abstract method, so a lambda can implement this interface.
     */
    z_2<T> getMaybe();
}
