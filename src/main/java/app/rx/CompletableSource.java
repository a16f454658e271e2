package app.rx;

/**
 * 持有 [g_2] 源。
 */
public interface CompletableSource {

    /**
     * 返回 [g_2] 源。
     */
    io.reactivex.g_2 source();
}
