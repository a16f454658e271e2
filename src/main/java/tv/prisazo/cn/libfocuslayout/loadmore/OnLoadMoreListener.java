package tv.prisazo.cn.libfocuslayout.loadmore;

/**
 * The TV focus library's load-more listener: asked whether another page exists and
 * told to load it.
 */
public interface OnLoadMoreListener {
    boolean hasMore();

    void onLoadMore();
}
