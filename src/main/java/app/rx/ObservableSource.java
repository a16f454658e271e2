package app.rx;

import io.reactivex.o0_2;

/**
 * 持有 [o0_2] 源。
 *
 * @param <T> 源发射的类型。
 */
public interface ObservableSource<T> {

    /**
     * 返回 [o0_2] 源。
     */
    o0_2<T> source();
}
