/*
 * Fetches the initial page configuration. loadInitPage builds an InitPageRequest from
 * ConfigManager's project and user beans plus the user id, logs it as JSON, and subscribes to
 * GeneralDataSource.getInitPage. An emitted response goes to the callback's onSuccess and an error
 * goes to onError. A stream that completes empty is turned into an error, so that case reaches
 * onError rather than nothing.
 */
package com.brivetor.lib_common.presenter;

import com.dr.iptv.msg.req.page.InitPageRequest;
import com.dr.iptv.msg.res.page.InitPageResponse;
import com.google.gson.Gson;
import com.brivetor.lib_common.datasource.GeneralDataSource;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.utils.LogUtils2;

import com.brivetor.lib_common.constant.ConfigManager;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.NoSuchElementException;

import org.reactivestreams.Subscriber;

public class InitPagePresenter {
    private static final String TAG = "InitPagePresenter";
    GeneralDataSource dataSource;
    /**
     * Holds only the subscription from the latest loadInitPage call; each call overwrites it.
     */
    private Disposable disposable;

    public InitPagePresenter() {
        dataSource = new GeneralDataSource();
    }

    public void loadInitPage(InitPageCallback callback) {
        InitPageRequest request = new InitPageRequest();
        request.setAccessId(ConfigManager.getProjectBean().getAccessId());
        request.setNodeCode(ConfigManager.getProjectBean().getNodeCode());
        request.setProject(ConfigManager.getProjectBean().getProject());
        // Only an empty stored id triggers initUserId; any other value, including null, is sent as
        // it is.
        request.setUserId("".equals(UserIdUtil.getUserId()) ? UserIdUtil.initUserId() : UserIdUtil.getUserId());
        request.setProvince(ConfigManager.getUserBean().getProvinceId());
        request.setArea(ConfigManager.getProjectBean().getArea());
        request.setOrderStatus(ConfigManager.getUserBean().getOrderStatus());
        LogUtils2.debugWithTag(TAG, " getInitPage, request = " + new Gson().toJson(request));
        disposable = dataSource.getInitPage(request)
                .switchIfEmpty(new Flowable<InitPageResponse>() {
                    @Override
                    protected void subscribeActual(Subscriber<? super InitPageResponse> s) {
                        s.onError(new NoSuchElementException());
                        LogUtils2.errorWithTag(TAG, "throwable--" + "NoSuchElementException");
                    }
                })
                .subscribe(
                        (InitPageResponse response) -> {
                            notifySuccess(callback, response);
                        },
                        (Throwable throwable) -> {
                            notifyError(callback, throwable);
                        }
                );
    }

    /**
     * Exceptions from the callback are caught and printed here. Otherwise RxJava would cancel the
     * subscription and report the same failure again through the error consumer after onSuccess.
     */
    private static void notifySuccess(InitPageCallback callback, InitPageResponse response) throws Exception {
        if (callback != null) {
            try {
                callback.onSuccess(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void notifyError(InitPageCallback callback, Throwable throwable) throws Exception {
        LogUtils2.errorWithTag(TAG, "throwable--" + throwable);
        if (callback != null) {
            // In the empty-stream case the message is null, because the NoSuchElementException is
            // built without one.
            callback.onError(throwable.getMessage());
        }
    }

    public interface InitPageCallback {
        void onError(String msg);

        void onSuccess(InitPageResponse initPageResponse);
    }
}
