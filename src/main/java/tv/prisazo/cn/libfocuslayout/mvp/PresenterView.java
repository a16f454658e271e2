package tv.prisazo.cn.libfocuslayout.mvp;

/**
 * The TV focus library's request of a presenter: a paged request is told the page
 * to ask for next.
 */
public interface PresenterView {
    void updateNextPage(int nextPage);
}
