package app.rx;

import io.reactivex.w_2;

/**
 * 持有 [w_2] 源。
 *
 * @param <T> 源发出的值的类型。
 */
public interface MaybeSource<T> {

    /**
     * 返回 [w_2] 源。
     */
    w_2<T> source();
}
