package app.rx;

/**
 * 可融合的队列及其融合模式标志。
 */
public interface QueueFuseable<T> extends QueueBase<T> {
    /**
     * 同步融合的标志
     */
    int FUSION_SYNC = 1;

    /**
     * 异步融合的标志
     */
    int FUSION_ASYNC = 2;

    /**
     * 边界融合的标志
     */
    int FUSION_BOUNDARY = 4;

    /**
     * 未设置任何标志，表示不融合。
     */
    int FUSION_NONE = 0;

    /**
     * 同步与异步标志的组合。
     */
    int FUSION_ANY = FUSION_SYNC | FUSION_ASYNC;

    /**
     * 请求以指定模式融合。
     *
     * @param mode {@link #FUSION_SYNC}、{@link #FUSION_ASYNC}、{@link #FUSION_BOUNDARY} 的组合，或零
     * @return 实际采用的融合模式
     */
    int requestFusion(int mode);
}
