package app.rx;

import org.reactivestreams.Publisher;

/**
 * 持有 [Publisher] 源。
 *
 * @param <T> 发射的类型。
 */
public interface PublisherSource<T> {

    /**
     * 返回 [Publisher] 源。
     */
    Publisher<T> source();
}
