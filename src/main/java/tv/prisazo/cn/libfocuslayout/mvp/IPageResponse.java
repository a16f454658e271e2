package tv.prisazo.cn.libfocuslayout.mvp;

/**
 * The TV focus library's paged response.
 */
public interface IPageResponse {
    boolean hasMore();

    boolean isLastPage();

    boolean isLoadMore();

    int getNextPage();
}
