package app.rx;

import io.reactivex.e0_2;

/**
 * 持有 [e0_2] 源。
 *
 * @param <T> 源发出的值的类型。
 */
public interface SingleSource<T> {

    /**
     * 返回 [e0_2] 源。
     */
    e0_2<T> source();
}
