/*
 * Minimal queue operations that the nullable and fuseable queue interfaces in this package build
 * on.
 */
package app.rx;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

/**
 * 队列的基本操作。
 *
 * @param <T> 值类型
 */
public interface QueueBase<T> {

    boolean offer(@NonNull T e);

    boolean offer(@NonNull T v1, @NonNull T v2);

    @Nullable
    T poll() throws Exception;

    boolean isEmpty();

    void clear();
}
