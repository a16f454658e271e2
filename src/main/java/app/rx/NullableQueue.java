package app.rx;

import io.reactivex.annotations.Nullable;

/**
 * [poll] 不抛出受检异常、可返回 null 的队列。
 *
 * @param <T> 值的类型
 */
public interface NullableQueue<T> extends QueueBase<T> {

    /**
     * Overrides poll without throws Exception, so callers need no try/catch.
     */
    @Nullable
    @Override
    T poll();
}
