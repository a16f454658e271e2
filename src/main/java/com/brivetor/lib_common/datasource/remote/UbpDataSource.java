/*
 * Sends order, product and member requests as JSON POSTs to the UBP host and hands each parsed
 * reply to a ResultCallback. Every public method fills a request bean, partly from ConfigManager's
 * project and user beans, then passes it to postRequest, which wraps the HTTP call in an
 * Observable. Each chain subscribes on the io scheduler and observes on the Android main thread,
 * so callbacks run on the main thread. Each subscription is handed to the BasePresenter through
 * addSubscription. resultConsumer sorts a reply into success or failure by its code, and
 * errorConsumer turns any error into a fixed failure message.
 */
package com.brivetor.lib_common.datasource.remote;

import io.reactivex.functions.Consumer;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.brivetor.lib_common.constant.ConfigManager;
import com.dr.iptv.msg.res.base.Response;
import com.google.gson.Gson;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.bean.req.BesTVCheckOrderRequest;
import com.brivetor.lib_common.bean.req.CancelContinueRequest;
import com.brivetor.lib_common.bean.req.OrderSynRequest;
import com.brivetor.lib_common.bean.req.ProductSalesRequest;
import com.brivetor.lib_common.bean.req.UpdateMemberPhoneRequest;
import com.brivetor.lib_common.bean.response.BesTVCheckOrderResponse;
import com.brivetor.lib_common.bean.response.CancelContinueResponse;
import com.brivetor.lib_common.bean.response.MemberOrderResponse;
import com.brivetor.lib_common.bean.response.ProductSalesInfoGetResponse;
import com.brivetor.lib_common.datasource.OrderDataSource;
import com.brivetor.lib_member.bean.MemberLoginInfoRequest;
import com.brivetor.process.constant.CommonHost;
import com.brivetor.process.constant.ConstantCode;
import com.brivetor.utils.LogUtils2;
import com.brivetor.utils.SignUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.prisazo.cn.libfocuslayout.mvp.BasePresenter;
import tv.prisazo.cn.libfocuslayout.mvp.PresenterView;
import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

/**
 * UBP接口的远程数据源
 */
@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public class UbpDataSource extends BasePresenter<ResultCallback<Object>, Object> implements OrderDataSource {

    private static final String TAG = "UBPDataSource";

    /**
     * Prefix for every endpoint; postRequest joins it to the relative path by plain string
     * concatenation, adding no separator.
     */
    private static final String HOST = CommonHost.HOST_UBP;
    private Gson gson;

    /**
     * Builds the onNext handler shared by all requests. A reply counts as success only when it is
     * non-null and its code equals ConstantCode.code_success. Any other code, or a null reply, is
     * logged and passed to onFailed with the reply's text, or with the fixed data-error message
     * when the reply is null. X is inferred from the callback, so a chain that parses a subclass
     * can still deliver it to a callback typed for the base Response.
     */
    private <X extends Response> Consumer<X> resultConsumer(final ResultCallback<X> callback) {
        return new Consumer<X>() {
            @Override
            public void accept(X response) {
                if (response != null && response.getCode() == ConstantCode.code_success)
                    callback.onGetDataSuccess(response);
                else {
                    LogUtils2.errorWithTag("", response != null ? response.getText() : "数据错误");
                    callback.onFailed(response != null ? response.getText() : "数据错误");
                }
            }
        };
    }

    /**
     * Builds the onError handler: whatever the Throwable, the callback gets the same fixed
     * service-error message, so the cause reaches only the log written in postRequest. The null
     * check lets a chain without a callback fail without calling anything.
     */
    private Consumer<Throwable> errorConsumer(final ResultCallback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtils2.infoWithTag(TAG, "==>服务错误");
                if (callback != null)
                    callback.onFailed("服务错误");
            }
        };
    }

    /**
     * Creates the Gson instance on first use; here it only renders request bodies for the log.
     */
    private Gson getGson() {
        if (gson == null)
            gson = new Gson();
        return gson;
    }

    /**
     * Wraps one POST in a cold Observable: nothing is sent until subscription, and each
     * subscription sends its own request. The BeanCallback parses the reply into beanClass and
     * feeds the emitter: onSuccess emits the bean, onError emits the exception, and onAfter
     * completes the stream.
     */
    private <T, Y> Observable<T> postRequest(String url, Y postBody, final Class<T> beanClass) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(final ObservableEmitter<T> emitter) {
                // Logs the endpoint followed by the body as JSON; a null body is still sent, just
                // not logged.
                if (postBody != null)
                    LogUtils2.infoWithTag(TAG, url + getGson().toJson(postBody));
                HttpClient.postJson(HOST + url, postBody, new BeanCallback<T>(beanClass) {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // If onError has already ended the stream, the emitter ignores this
                        // completion, so a failed request reports only its error.
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Exception e) {
                        LogUtils2.logException(TAG, e);
                        emitter.onError(e);
                    }

                    @Override
                    public void onSuccess(T t) {
                        emitter.onNext(t);
                    }
                });
            }
        });
    }

    /**
     * Fulfils the OrderDataSource override by delegating straight to BasePresenter.cancel.
     */
    @Override
    public void cancel() {
        super.cancel();
    }

    /**
     * 订单消息同步
     */
    @Override
    public void cancelOrder(String orderId) {
        // Posts an order sync to pay/apk/notify, signed by SignUtils over the order id with a
        // fixed suffix appended. The reply is parsed and checked, but both methods of the callback
        // below are empty, so its outcome has no effect.
        OrderSynRequest orderSynRequest = new OrderSynRequest();
        orderSynRequest.orderId = orderId;
        orderSynRequest.sign = SignUtils.sign(orderId + "SIGN_SALT_PLACEHOLDER");
        orderSynRequest.proVersion = ConfigManager.getProjectBean().getAppVersionName();
        ResultCallback<Response> callback = new ResultCallback<Response>() {
            @Override
            public void onGetDataSuccess(Response response) {
            }

            @Override
            public void onFailed(String errMessage) {
            }
        };
        addSubscription(postRequest("pay/apk/notify", orderSynRequest, MemberOrderResponse.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer(callback), errorConsumer(callback)));
    }

    /**
     * 查询BesTV订单
     */
    @Override
    public void checkBesTVOrder(String orderNo, final ResultCallback<BesTVCheckOrderResponse> callback) {
        BesTVCheckOrderRequest request = new BesTVCheckOrderRequest();
        request.setOrderId(orderNo);
        // Looks up the order by id on product/ott/tp/getorder; the callback fires on the main
        // thread with the parsed BesTVCheckOrderResponse or a failure message.
        addSubscription(postRequest("product/ott/tp/getorder", request, BesTVCheckOrderResponse.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer(callback), errorConsumer(callback)));
    }

    /**
     * 获取会员购买订单
     */
    @Override
    public void loadMemberOrder(String userId, final ResultCallback<MemberOrderResponse> callback) {
        // An empty or null userId ends the call after a debug log. No request is sent and the
        // callback is never invoked, so a caller waiting on it gets no reply.
        if (TextUtils.isEmpty(userId)) {
            LogUtils2.debugWithTag("product/member/order/get", "userId 不能为空");
            return;
        }
        MemberLoginInfoRequest requestParams = new MemberLoginInfoRequest();
        requestParams.memberId = userId;
        requestParams.project = ConfigManager.getProjectBean().getProject();
        addSubscription(postRequest("product/member/order/get", requestParams, MemberOrderResponse.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer(callback), errorConsumer(callback)));
    }

    /**
     * 获取产品销售列表信息
     */
    @Override
    public void loadProductSalesInfo(final ResultCallback<ProductSalesInfoGetResponse> callback) {
        ProductSalesRequest request = new ProductSalesRequest();
        // The request is built entirely from current ConfigManager state: city code and project
        // from the project bean, member and province ids from the user bean. It therefore reflects
        // whoever is signed in when the call is made.
        request.areas = ConfigManager.getProjectBean().getCityCode();
        request.project = ConfigManager.getProjectBean().getProject();
        request.memberId = ConfigManager.getUserBean().getMemberId();
        request.province = ConfigManager.getUserBean().getProvinceId();
        addSubscription(postRequest("product/sales/info/get", request, ProductSalesInfoGetResponse.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer(callback), errorConsumer(callback)));
    }

    /**
     * 会员退出登录
     */
    @Override
    public void loadOrderStatus(final ResultCallback<Response> callback) {
        // Posts to product/member/logout with the current member id, project and user id. The
        // reply is parsed as MemberOrderResponse and delivered to a callback typed for plain
        // Response.
        MemberLoginInfoRequest requestParams = new MemberLoginInfoRequest();
        requestParams.memberId = ConfigManager.getUserBean().getMemberId();
        requestParams.project = ConfigManager.getProjectBean().getProject();
        requestParams.userId = ConfigManager.getUserBean().getUserId();

        addSubscription(postRequest("product/member/logout", requestParams, MemberOrderResponse.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer(callback), errorConsumer(callback)));
    }

    /**
     * 获取取消连续包月的参数
     */
    @Override
    public void cancelContinue(String memberId, final ResultCallback<CancelContinueResponse> callback) {
        // As in loadMemberOrder, an empty memberId returns after a debug log and the callback is
        // never called.
        if (TextUtils.isEmpty(memberId)) {
            LogUtils2.debugWithTag("sdk/alitv/get/cancelMonthlyOrderParams", "memberId 不能为空");
            return;
        }
        CancelContinueRequest request = new CancelContinueRequest();
        request.memberId = memberId;
        request.projectCode = ConfigManager.getProjectBean().getProject();
        // Requests the monthly-renewal cancel parameters for the given member under the current
        // project code.
        addSubscription(postRequest("sdk/alitv/get/cancelMonthlyOrderParams", request, CancelContinueResponse.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer(callback), errorConsumer(callback)));

    }

    /**
     * 更新会员手机号
     */
    @Override
    public void reportOrder(String phoneNumber, final ResultCallback<Response> callback) {
        // Sends the new phone number for the member id returned by getCurrentId to
        // ott/member/update. The reply is parsed as BesTVCheckOrderResponse and handed on to a
        // callback typed for Response.
        UpdateMemberPhoneRequest Request = new UpdateMemberPhoneRequest();
        Request.memberId = ConfigManager.getUserBean().getCurrentId();
        Request.phoneNumber = phoneNumber;
        addSubscription(postRequest("ott/member/update", Request, BesTVCheckOrderResponse.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer(callback), errorConsumer(callback)));
    }

    @Override
    protected Observable<Object> createObservable(PresenterView presenterView) {
        return null;
    }
}
