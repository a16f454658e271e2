package tv.prisazo.cn.libfocuslayout.mvp;

/**
 * The TV focus library's presenter: loads a request through its data source and
 * hands the answer to the callback; a paged answer moves the request on to the next page.
 */
public class BaseDataPresenter<DS extends BasePresenter<?, Resp>, CB extends PresenterCallback<Resp>, Req extends PresenterView, Resp>
        implements ResultCallback<Resp> {
    protected final DS dataSource;
    protected CB callback;
    protected Req request;

    public BaseDataPresenter(DS dataSource) {
        this.dataSource = dataSource;
    }

    public void setCallback(CB callback) {
        this.callback = callback;
    }

    public void load(Req request) {
        this.request = request;
        dataSource.load(request, this);
    }

    @Override
    public void onGetDataSuccess(Resp data) {
        boolean more = data instanceof IPageResponse && ((IPageResponse) data).isLoadMore();
        if (data instanceof IPageResponse && ((IPageResponse) data).hasMore()) {
            request.updateNextPage(((IPageResponse) data).getNextPage());
        }
        if (callback == null) return;
        if (more) {
            callback.onResponse(data);
        } else {
            callback.onGetDataSuccess(data);
        }
    }

    @Override
    public void onFailed(String msg) {
        if (callback != null) callback.onFailed(msg);
    }

    public void cancel() {
        dataSource.cancel();
    }

    public void release() {
        cancel();
        callback = null;
    }
}
