package app.rx;

/**
 * 持有 [io.reactivex.CompletableSource] 源。
 */
public interface CompletableSource {

    /**
     * 返回 [io.reactivex.CompletableSource] 源。
     */
    io.reactivex.CompletableSource source();
}
