package tv.prisazo.cn.libfocuslayout.mvp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The TV focus library's data source base: a subclass turns a request into an
 * Observable; load delivers its items to the callback on the main thread.
 */
public abstract class BasePresenter<CB extends ResultCallback<D>, D> {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private PresenterView view;
    private ResultCallback<D> callback;

    protected abstract Observable<D> createObservable(PresenterView view);

    public void load(PresenterView view, final ResultCallback<D> callback) {
        this.view = view;
        this.callback = callback;
        disposables.add(createObservable(view).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onGetDataSuccess, e -> callback.onFailed(e.getMessage())));
    }

    /** Keeps a request of the subclass, so that cancel stops it too. */
    protected void addSubscription(Disposable disposable) {
        disposables.add(disposable);
    }

    /** The callback of the last load. */
    public ResultCallback<D> getCallback() {
        return callback;
    }

    /** Runs the last load again. */
    public void reloadData() {
        if (view != null) load(view, callback);
    }

    public void cancel() {
        disposables.clear();
    }
}
