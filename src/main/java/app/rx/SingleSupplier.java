package app.rx;

import io.reactivex.q_2;

/**
 * 提供 [q_2] 实例。
 *
 * @param <T> 提供的值的类型。
 */
public interface SingleSupplier<T> {

    /**
     * Single abstract method, so a lambda can implement this interface.
     */
    q_2<T> getSingle();
}
