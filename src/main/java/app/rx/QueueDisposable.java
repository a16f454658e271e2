package app.rx;

import io.reactivex.disposables.Disposable;

/**
 * 同时是 [Disposable] 的可融合队列。
 *
 * @param <T> 元素的值类型
 */
public interface QueueDisposable<T> extends QueueFuseable<T>, Disposable {
}
