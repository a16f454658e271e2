/*
 * Holds the API object for subclasses and collects the RxJava subscriptions they start: each
 * tracked one joins a single CompositeDisposable, and the newest is also kept alone for
 * cancelling.
 */
package com.brivetor.lib_common.data.datasource;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 网络数据源的基类。
 * 职责：管理 RxJava 的 Disposable 生命周期。
 */
public abstract class BaseDataSource<T> {

    protected T api;
    private Disposable disposable;
    private CompositeDisposable compositeDisposable;

    public BaseDataSource(T api) {
        this.api = api;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * 追踪 Disposable（单个任务）
     */
    protected void track(Disposable disposable) {
        // Overwritten on every call, so cancelRequest reaches only the newest subscription.
        this.disposable = disposable;
        if (compositeDisposable != null && disposable != null) {
            compositeDisposable.add(disposable);
        }
    }

    /**
     * 清理所有 Disposable
     */
    public void clearDisposables() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // A disposed CompositeDisposable in RxJava disposes anything added later, so requests
            // tracked after this are cancelled at once.
            compositeDisposable.dispose();
        }
    }

    /**
     * 取消当前最后一个请求
     */
    public void cancelRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
