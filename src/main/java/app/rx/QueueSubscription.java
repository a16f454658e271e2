package app.rx;

import org.reactivestreams.Subscription;

/**
 * 同时是 [org.reactivestreams.Subscription] 的可融合队列。
 *
 * @param <T> 元素值类型
 */
public interface QueueSubscription<T> extends QueueFuseable<T>, Subscription {
}
