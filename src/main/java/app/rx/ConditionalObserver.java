package app.rx;

/**
 * 带 {@link #tryOnNext(Object)} 方法的观察者。
 *
 * @param <T> 发送给下游的类型
 */
public interface ConditionalObserver<T> extends io.reactivex.Observer<T> {

    /**
     * @param t 要接收的项
     */
    boolean tryOnNext(T t);

}
