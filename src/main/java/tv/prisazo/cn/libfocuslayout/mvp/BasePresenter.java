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

    protected abstract Observable<D> createObservable(PresenterView view);

    public void load(PresenterView view, final ResultCallback<D> callback) {
        disposables.add(createObservable(view).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onGetDataSuccess, e -> callback.onFailed(e.getMessage())));
    }

    /** Keeps a request of the subclass, so that cancel stops it too. */
    protected void addSubscription(Disposable disposable) {
        disposables.add(disposable);
    }

    public void cancel() {
        disposables.clear();
    }
}
