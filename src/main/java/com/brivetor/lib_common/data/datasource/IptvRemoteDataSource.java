/*
 * Wraps IPTV backend calls on ApiClient: each public method takes or builds a request, subscribes
 * to the matching api observable, forwards the emitted response to ResultCallback.onSuccess and an
 * error's message to onFailed, then hands the subscription to track. Most requests are built by
 * callers, but initPage, loginInit and getAccessOrderStatus assemble theirs from the project and
 * user beans from ConfigManager. Each instance keeps its own tracked subscriptions, so
 * cancelRequest and clearDisposables reach only calls started through that same instance.
 */
package com.brivetor.lib_common.data.datasource;

import com.brivetor.lib_common.constant.ConfigManager;
import com.dr.iptv.msg.req.GetAccessOrderStatusRequest;
import com.dr.iptv.msg.req.TagMenuRandListRequest;
import com.dr.iptv.msg.req.list.ListRequest;
import com.dr.iptv.msg.req.page.InitPageRequest;
import com.dr.iptv.msg.req.play.PlayResRequest;
import com.dr.iptv.msg.req.res.ResInfoRequest;
import com.dr.iptv.msg.req.search.MenuListRequest;
import com.dr.iptv.msg.req.search.ResListRequest;
import com.dr.iptv.msg.req.user.init.LoginInitRequest;
import com.dr.iptv.msg.req.user.play.PlayHisDelRequest;
import com.dr.iptv.msg.req.user.play.PlayHisResListRequest;
import com.brivetor.lib_common.bean.req.PlayLogAddRequestV2;
import com.dr.iptv.msg.req.user.play.PlayProcessUpdateRequest;
import com.dr.iptv.msg.req.user.store.StoreAddRequest;
import com.dr.iptv.msg.req.user.store.StoreDelRequest;
import com.dr.iptv.msg.req.user.store.StoreResListRequest;
import com.dr.iptv.msg.res.GetAccessOrderStatusResponse;
import com.dr.iptv.msg.res.LogResponse;
import com.dr.iptv.msg.res.MenuRandListResponse;
import com.dr.iptv.msg.res.list.ListResponse;
import com.dr.iptv.msg.res.play.PlayResResponse;
import com.dr.iptv.msg.res.res.ResInfoResponse;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.res.user.init.LoginInitResponse;
import com.dr.iptv.msg.res.user.play.PlayHisDelResponse;
import com.dr.iptv.msg.res.user.play.PlayLogAddResponse;
import com.dr.iptv.msg.res.user.play.PlayProcessUpdateResponse;
import com.dr.iptv.msg.res.user.store.StoreAddResponse;
import com.dr.iptv.msg.res.user.store.StoreDelResponse;
import com.brivetor.lib_common.bean.ProjectBean;
import com.brivetor.lib_common.bean.UserBean;
import com.brivetor.lib_common.bean.req.CDKRequest;
import com.brivetor.lib_common.bean.req.GetPlayUrlRequest;
import com.brivetor.lib_common.bean.req.PageRequest;
import com.brivetor.lib_common.bean.req.TagListRequest;
import com.brivetor.lib_common.bean.req.TagMenuListRequest;
import com.brivetor.lib_common.bean.req.UniteLogRequest;
import com.brivetor.lib_common.bean.response.CDKResponse;
import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.bean.response.TagListResponse;
import com.brivetor.lib_common.data.api.ApiClient;
import io.reactivex.disposables.Disposable;

/**
 * Binding the type parameter to ApiClient makes the inherited api field the client every method
 * below calls.
 */
public class IptvRemoteDataSource extends BaseDataSource<ApiClient> {

    /**
     * Read once when the instance is created; loginInit builds its request from these two
     * references, while initPage and getAccessOrderStatus ask ConfigManager again on every call.
     */
    private final UserBean userBean = ConfigManager.getUserBean();
    private final ProjectBean projectBean = ConfigManager.getProjectBean();


    /**
     * Private, so instances come only from getInstance; the base constructor stores the client in
     * api and creates a fresh CompositeDisposable.
     */
    private IptvRemoteDataSource() {
        super(ApiClient.getInstance());
    }

    /**
     * 每次调用均返回一个新实例。
     */
    public static synchronized IptvRemoteDataSource getInstance() {
        // Nothing is cached despite the name: synchronized guards only this constructor call, and
        // two callers get two instances with separate subscription sets, so a caller must keep the
        // returned reference to cancel or clear what it started.
        return new IptvRemoteDataSource();
    }


    public void redeemCdk(CDKRequest cdkRequest, ResultCallback<CDKResponse> callback) {
        // Subscribing starts the request; the first consumer passes the response to the caller
        // unchanged and the second turns the error into its message. The second argument is 8
        // here, where most calls in this class pass 15.
        Disposable disposable = api.getCdk(cdkRequest, 8)
                .subscribe(
                        callback::onSuccess,
                        t -> onRedeemCdkFailed(callback, t)
                );

        // Recording the subscription makes this the request cancelRequest targets until another
        // method of this instance calls track, and adds it to the set clearDisposables disposes.
        track(disposable);
    }

    /**
     * Declared to throw Exception so the lambda fits RxJava's Consumer.accept;
     * Throwable.getMessage can return null, in which case onFailed receives null.
     */
    private static void onRedeemCdkFailed(ResultCallback<CDKResponse> callback, Throwable t) throws Exception {
        callback.onFailed(t.getMessage());
    }

    /**
     * 获取收藏资源列表
     */
    public void getStoreResList(StoreResListRequest request, ResultCallback<ResListResponse> callback) {
        // Delivers ResListResponse, the same response type getPlayHistoryResList and getResList
        // deliver, so one callback implementation can serve all three.
        Disposable disposable = api.getStoreResList(request, 15)
                .subscribe(
                        callback::onSuccess,
                        t -> onStoreResListFailed(callback, t)
                );

        track(disposable);
    }

    /**
     * Only the message reaches the caller; the exception type and stack trace are dropped here, as
     * in every failure helper of this class.
     */
    private static void onStoreResListFailed(ResultCallback<ResListResponse> callback, Throwable t) throws Exception {
        callback.onFailed(t.getMessage());
    }

    /**
     * 获取播放历史资源列表
     *
     * @param request  请求参数
     * @param callback 回调
     */
    public void getPlayHistoryResList(PlayHisResListRequest request, ResultCallback<ResListResponse> callback) {
        // Same subscribe-then-track sequence; calling another method of this instance before this
        // one finishes moves cancelRequest's target away from it.
        Disposable disposable = api.getPlayHisResList(request, 15)
                .subscribe(
                        callback::onSuccess,
                        t -> onPlayHistoryResListFailed(callback, t)
                );

        track(disposable);
    }

    private static void onPlayHistoryResListFailed(ResultCallback<ResListResponse> callback, Throwable t) throws Exception {
        callback.onFailed(t.getMessage());
    }

    /**
     * Takes no request from the caller: every field is copied from the beans ConfigManager returns
     * at call time rather than from the fields set at construction.
     */
    public void initPage(ResultCallback callback) {

        InitPageRequest request = new InitPageRequest();
        ProjectBean currentProject = ConfigManager.getProjectBean();
        request.setAccessId(currentProject.getAccessId());
        request.setProject(currentProject.getProject());
        request.setNodeCode(currentProject.getNodeCode());
        // Province comes from the user bean's province id, whereas loginInit takes it from the
        // project bean.
        request.setProvince(ConfigManager.getUserBean().getProvinceId());
        request.setArea(currentProject.getArea());
        UserBean currentUser = ConfigManager.getUserBean();
        // Sends getCurrentId, while loginInit and getAccessOrderStatus send getUserId.
        request.setUserId(currentUser.getCurrentId());
        request.setOrderStatus(currentUser.getOrderStatus());

        // The callback is a raw ResultCallback, so onSuccess receives the response with no
        // compile-time check of its type on the caller's side.
        Disposable disposable = api.getInitPage(request, 15)
                .subscribe(
                        callback::onSuccess,
                        t -> onInitPageFailed(callback, t)
                );

        track(disposable);
    }

    private static void onInitPageFailed(ResultCallback callback, Throwable t) throws Exception {
        callback.onFailed(t.getMessage());
    }

    public void getList(ListRequest listRequest, ResultCallback<ListResponse> callback) {

        // The caller builds the whole ListRequest; nothing from ConfigManager is added here.
        Disposable disposable = api.getList(listRequest, 15)
                .subscribe(
                        callback::onSuccess,
                        t -> onListFailed(callback, t)
                );

        track(disposable);
    }

    private static void onListFailed(ResultCallback<ListResponse> callback, Throwable t) throws Exception {
        callback.onFailed(t.getMessage());
    }

    /**
     * Like initPage, takes a raw callback, so the response type is not fixed by this signature.
     */
    public void getPage(PageRequest pageRequest, ResultCallback callback) {

        Disposable disposable = api.getPage(pageRequest, 15)
                .subscribe(
                        callback::onSuccess,
                        t -> onPageFailed(callback, t)
                );

        track(disposable);
    }

    private static void onPageFailed(ResultCallback callback, Throwable t) throws Exception {
        callback.onFailed(t.getMessage());
    }


    public void getPlayRes(PlayResRequest playResRequest, ResultCallback<PlayResResponse> callback) {
        // Sends a PlayResRequest; getPlayUrl delivers the same PlayResResponse type from a
        // different request and api method.
        Disposable disposable = api.getPlayRes(playResRequest, 15)
                .subscribe(
                        callback::onSuccess,
                        t -> onPlayResFailed(callback, t)
                );

        track(disposable);
    }

    private static void onPlayResFailed(ResultCallback<PlayResResponse> callback, Throwable t) throws Exception {
        callback.onFailed(t.getMessage());
    }

    public void getPlayUrl(GetPlayUrlRequest playUrlRequest, ResultCallback<PlayResResponse> callback) {
        // Its failure helper takes a raw callback even though this method's callback is typed.
        Disposable disposable = api.getPlayUrl(playUrlRequest, 15)
                .subscribe(
                        callback::onSuccess,
                        t -> onPlayUrlFailed(callback, t)
                );

        track(disposable);
    }

    private static void onPlayUrlFailed(ResultCallback callback, Throwable t) throws Exception {
        callback.onFailed(t.getMessage());
    }

    public void getTagMenuRandList(TagMenuRandListRequest tagMenuRandListRequest, ResultCallback<MenuRandListResponse> callback) {
        // The request type comes from the shared message package while the other tag calls use
        // request classes from this library's bean package.
        Disposable disposable = api.getTagMenuRandList(tagMenuRandListRequest, 15)
                .subscribe(
                        callback::onSuccess,
                        t -> onTagMenuRandListFailed(callback, t)
                );

        track(disposable);
    }

    private static void onTagMenuRandListFailed(ResultCallback callback, Throwable t) throws Exception {
        callback.onFailed(t.getMessage());
    }

    public void getResInfo(ResInfoRequest resInfoRequest, ResultCallback<ResInfoResponse> callback) {
        // Single-resource lookup; the request is passed through unchanged.
        Disposable disposable = api.getResInfo(resInfoRequest, 15)
                .subscribe(
                        callback::onSuccess,
                        t -> onResInfoFailed(callback, t)
                );

        track(disposable);
    }

    private static void onResInfoFailed(ResultCallback<ResInfoResponse> callback, Throwable t) throws Exception {
        callback.onFailed(t.getMessage());
    }

    public void getResList(ResListRequest resListRequest, ResultCallback<ResListResponse> callback) {
        // Searches resources with a caller-built ResListRequest and reuses the list response type
        // of the store and history calls.
        Disposable disposable = api.getResList(resListRequest, 15)
                .subscribe(
                        callback::onSuccess,
                        t -> onResListFailed(callback, t)
                );

        track(disposable);
    }

    private static void onResListFailed(ResultCallback<ResListResponse> callback, Throwable t) throws Exception {
        callback.onFailed(t.getMessage());
    }

    public void getMenuList(MenuListRequest menuListRequest, ResultCallback<MenuListResponse> callback) {
        // getMenuList and getTagMenuList both deliver MenuListResponse from this library's
        // response package, differing only in request type and api method.
        Disposable disposable = api.getMenuList(menuListRequest, 15)
                .subscribe(
                        callback::onSuccess,
                        t -> onMenuListFailed(callback, t)
                );

        track(disposable);
    }

    private static void onMenuListFailed(ResultCallback<MenuListResponse> callback, Throwable t) throws Exception {
        callback.onFailed(t.getMessage());
    }

    public void getTagMenuList(TagMenuListRequest tagMenuListRequest, ResultCallback<MenuListResponse> callback) {
        // Same flow as getMenuList with a TagMenuListRequest.
        Disposable disposable = api.getTagMenuList(tagMenuListRequest, 15)
                .subscribe(
                        callback::onSuccess,
                        t -> onTagMenuListFailed(callback, t)
                );

        track(disposable);
    }

    private static void onTagMenuListFailed(ResultCallback<MenuListResponse> callback, Throwable t) throws Exception {
        callback.onFailed(t.getMessage());
    }

    public void getTagList(TagListRequest tagListRequest, ResultCallback<TagListResponse> callback) {
        // Returns TagListResponse; the failure helper below is the only one separated by an extra
        // blank line, with no difference in behaviour.
        Disposable disposable = api.getTagList(tagListRequest, 15)
                .subscribe(
                        callback::onSuccess,
                        t -> onTagListFailed(callback, t)
                );

        track(disposable);
    }


    private static void onTagListFailed(ResultCallback<TagListResponse> callback, Throwable t) throws Exception {
        callback.onFailed(t.getMessage());
    }


    public void loginInit(ResultCallback<LoginInitResponse> callback) {
        // Builds the request from the userBean and projectBean references captured at
        // construction, not from a fresh ConfigManager read.
        LoginInitRequest loginInitRequest = new LoginInitRequest();

        loginInitRequest.setUserId(userBean.getUserId());
        loginInitRequest.setMemberId(userBean.getMemberId());
        loginInitRequest.setItem(projectBean.getProjectItem());
        // The project code is wrapped in a one-element array because this request field takes an
        // array.
        loginInitRequest.setProject(new String[]{projectBean.getProject()});
        // Platform and resolution pass through String.valueOf because the request takes them as
        // text.
        loginInitRequest.setPlatform(String.valueOf(projectBean.getPlatform()));
        loginInitRequest.setResolution(String.valueOf(projectBean.getResolution()));
        loginInitRequest.setStbType(projectBean.getStbType());
        loginInitRequest.setProvince(projectBean.getProvince());
        loginInitRequest.setMidwareVersion(projectBean.getMidwareVersion());
        loginInitRequest.setMacAddr(projectBean.getMac());
        loginInitRequest.setCityCode(projectBean.getCityCode());
        loginInitRequest.setUserToken(userBean.getUserToken());
        loginInitRequest.setDevice(projectBean.getMidwareVersion());
        loginInitRequest.setProVersion(projectBean.getAppVersionName());
        loginInitRequest.setChanel(projectBean.getChannel());
        loginInitRequest.setStbNo(projectBean.getMac());

        // Passes 8 as the second argument, like redeemCdk and getAccessOrderStatus.
        Disposable disposable = api.getLoginInit(loginInitRequest, 8)
                .subscribe(
                        callback::onSuccess,
                        t -> onLoginInitFailed(callback, t)
                );

        track(disposable);
    }

    private static void onLoginInitFailed(ResultCallback<LoginInitResponse> callback, Throwable t) throws Exception {
        callback.onFailed(t.getMessage());
    }

    public void getAccessOrderStatus(int entryType, ResultCallback<GetAccessOrderStatusResponse> callback) {
        GetAccessOrderStatusRequest request = new GetAccessOrderStatusRequest();
        // These locals shadow the projectBean and userBean fields, so this method reads what
        // ConfigManager returns now; entryType is sent unchanged.
        ProjectBean projectBean = ConfigManager.getProjectBean();
        UserBean userBean = ConfigManager.getUserBean();
        request.setProject(projectBean.getProject());        // 项目代码
        request.setUserId(userBean.getUserId());             // 用户 ID
        request.setEntryType(entryType);

        // The response arrives through the typed callback; on error only the message is passed on.
        Disposable disposable = api.getAccessOrderStatus(request, 8)
                .subscribe(
                        callback::onSuccess,
                        t -> onAccessOrderStatusFailed(callback, t)
                );

        track(disposable);
    }

    private static void onAccessOrderStatusFailed(ResultCallback<GetAccessOrderStatusResponse> callback, Throwable t) throws Exception {
        callback.onFailed(t.getMessage());
    }

    public void uploadUniteLog(UniteLogRequest request, ResultCallback<LogResponse> callback) {
        // Log uploads are tracked like any other call, so cancelRequest called right after this
        // cancels the upload rather than an earlier request.
        Disposable disposable = api.uniteLog(request, 15)
                .subscribe(
                        callback::onSuccess,
                        t -> onUniteLogFailed(callback, t)
                );

        track(disposable);

    }

    private static void onUniteLogFailed(ResultCallback<LogResponse> callback, Throwable t) throws Exception {
        callback.onFailed(t.getMessage());
    }

    /**
     * 更新播放进度
     *
     * @param request  请求参数
     * @param callback 回调
     */
    public void updatePlayProcess(PlayProcessUpdateRequest request, ResultCallback<PlayProcessUpdateResponse> callback) {
        // Sends the caller's progress request unchanged; a later call to any method of this
        // instance replaces it as cancelRequest's target.
        Disposable disposable = api.updatePlayProcess(request, 15)
                .subscribe(
                        callback::onSuccess,
                        t -> onPlayProcessUpdateFailed(callback, t)
                );

        track(disposable);
    }

    private static void onPlayProcessUpdateFailed(ResultCallback<PlayProcessUpdateResponse> callback, Throwable t) throws Exception {
        callback.onFailed(t.getMessage());
    }

    /**
     * 添加播放记录
     *
     * @param request  请求参数
     * @param callback 回调
     */
    public void addPlayLog(PlayLogAddRequestV2 request, ResultCallback<PlayLogAddResponse> callback) {
        // The request type is PlayLogAddRequestV2 from this library, while the response type comes
        // from the shared message package.
        Disposable disposable = api.addPlayLog(request, 15)
                .subscribe(
                        callback::onSuccess,
                        t -> onPlayLogAddFailed(callback, t)
                );

        track(disposable);
    }

    private static void onPlayLogAddFailed(ResultCallback<PlayLogAddResponse> callback, Throwable t) throws Exception {
        callback.onFailed(t.getMessage());
    }

    /**
     * 删除收藏
     *
     * @param request  请求参数
     * @param callback 回调
     */
    public void deleteStore(StoreDelRequest request, ResultCallback<StoreDelResponse> callback) {
        // Removes a stored item; the response is handed to onSuccess without checking any status
        // it carries.
        Disposable disposable = api.deleteStore(request, 15)
                .subscribe(
                        callback::onSuccess,
                        t -> onDeleteStoreFailed(callback, t)
                );

        track(disposable);
    }

    private static void onDeleteStoreFailed(ResultCallback<StoreDelResponse> callback, Throwable t) throws Exception {
        callback.onFailed(t.getMessage());
    }

    /**
     * 删除播放历史
     *
     * @param request  请求参数
     * @param callback 回调
     */
    public void deletePlayHistory(PlayHisDelRequest request, ResultCallback<PlayHisDelResponse> callback) {
        // Same flow as deleteStore, for play history.
        Disposable disposable = api.deletePlayHis(request, 15)
                .subscribe(
                        callback::onSuccess,
                        t -> onDeletePlayHistoryFailed(callback, t)
                );

        track(disposable);
    }

    private static void onDeletePlayHistoryFailed(ResultCallback<PlayHisDelResponse> callback, Throwable t) throws Exception {
        callback.onFailed(t.getMessage());
    }

    /**
     * 添加收藏（用户收藏）
     *
     * @param request  请求参数
     * @param callback 回调
     */
    public void addStore(StoreAddRequest request, ResultCallback<StoreAddResponse> callback) {
        // Adds a stored item; like every method here, nothing is returned, and the outcome reaches
        // the caller only through the callback.
        Disposable disposable = api.addStore(request, 15)
                .subscribe(
                        callback::onSuccess,
                        t -> onAddStoreFailed(callback, t)
                );

        track(disposable);
    }

    private static void onAddStoreFailed(ResultCallback<StoreAddResponse> callback, Throwable t) throws Exception {
        // Last of the per-call failure helpers, each of which forwards only the error's message.
        callback.onFailed(t.getMessage());
    }
}
