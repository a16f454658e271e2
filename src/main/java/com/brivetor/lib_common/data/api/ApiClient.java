/*
 * Wraps the app's backend calls behind one shared object. Each public method takes a request bean
 * and a hostType, gets an ApiService for that hostType through createService, calls the matching
 * ApiService method, and returns the resulting RxJava Observable. The work is scheduled on
 * Schedulers.io() and results are delivered on the Android main thread. The class keeps no state
 * of its own and never interprets hostType, so callers only reach it through getInstance and pass
 * their own request objects. Request and response beans come from three packages: com.dr.iptv.msg,
 * lib_common.bean and lib_member.bean.
 */
package com.brivetor.lib_common.data.api;

import com.dr.iptv.msg.req.GetAccessOrderStatusRequest;
import com.dr.iptv.msg.req.MemberLogoutRequest;
import com.dr.iptv.msg.req.MemberOrderGetRequest;
import com.dr.iptv.msg.req.ResRankRequest;
import com.dr.iptv.msg.req.TagMenuRandListRequest;
import com.dr.iptv.msg.req.UserResMergeRequest;
import com.dr.iptv.msg.req.list.ListRequest;
import com.dr.iptv.msg.req.log.AccessLogRequest;
import com.dr.iptv.msg.req.media.MediaAddResRequest;
import com.dr.iptv.msg.req.media.MediaAddRessRequest;
import com.dr.iptv.msg.req.media.MediaModeRequest;
import com.dr.iptv.msg.req.media.MediaResListOptRequest;
import com.dr.iptv.msg.req.media.MediaResListRequest;
import com.dr.iptv.msg.req.page.ElementRdmRequest;
import com.dr.iptv.msg.req.page.ElementRequest;
import com.dr.iptv.msg.req.page.InitPageRequest;
import com.dr.iptv.msg.req.play.PlayBgListRequest;
import com.dr.iptv.msg.req.play.PlayResRequest;
import com.dr.iptv.msg.req.res.ArtistInfoRequest;
import com.dr.iptv.msg.req.res.ArtistResListRequest;
import com.dr.iptv.msg.req.res.ResInfoRequest;
import com.brivetor.lib_common.bean.req.ArtistListRequest;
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
import com.dr.iptv.msg.req.userpro.UserProductAuthSynRequest;
import com.dr.iptv.msg.res.GetAccessOrderStatusResponse;
import com.dr.iptv.msg.res.LogResponse;
import com.dr.iptv.msg.res.MemberLogoutResponse;
import com.dr.iptv.msg.res.MemberOrderGetResponse;
import com.dr.iptv.msg.res.MenuRandListResponse;
import com.dr.iptv.msg.res.PopupSalesInfoGetResponse;
import com.dr.iptv.msg.res.UserResMergeResponse;
import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.res.list.ListResponse;
import com.dr.iptv.msg.res.media.MediaAddResResponse;
import com.dr.iptv.msg.res.media.MediaModeResponse;
import com.dr.iptv.msg.res.media.MediaPlayerResponse;
import com.dr.iptv.msg.res.page.ElementRdmResponse;
import com.dr.iptv.msg.res.page.ElementResponse;
import com.dr.iptv.msg.res.page.InitPageResponse;
import com.dr.iptv.msg.res.page.PageResponse;
import com.dr.iptv.msg.res.play.PlayBgListResponse;
import com.dr.iptv.msg.res.play.PlayResResponse;
import com.dr.iptv.msg.res.res.ArtistInfoResponse;
import com.dr.iptv.msg.res.res.ResInfoResponse;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.res.search.ArtistListResponse;
import com.dr.iptv.msg.res.user.init.LoginInitResponse;
import com.dr.iptv.msg.res.user.play.PlayHisDelResponse;
import com.dr.iptv.msg.res.user.play.PlayLogAddResponse;
import com.dr.iptv.msg.res.user.play.PlayProcessUpdateResponse;
import com.dr.iptv.msg.res.user.store.StoreAddResponse;
import com.dr.iptv.msg.res.user.store.StoreDelResponse;
import com.dr.iptv.msg.res.userpro.UserProductSynResponse;
import com.brivetor.lib_common.bean.req.CDKRequest;
import com.brivetor.lib_common.bean.req.GetPlayUrlRequest;
import com.brivetor.lib_common.bean.req.NewPageRequest;
import com.brivetor.lib_common.bean.req.PageRequest;
import com.brivetor.lib_common.bean.req.PopupListRequest;
import com.brivetor.lib_common.bean.req.TagListRequest;
import com.brivetor.lib_common.bean.req.TagMenuListRequest;
import com.brivetor.lib_common.bean.req.UniteLogRequest;
import com.brivetor.lib_common.bean.response.CDKResponse;
import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.bean.response.NewPageResponse;
import com.brivetor.lib_common.bean.response.PopupListResponse;
import com.brivetor.lib_common.bean.response.TagListResponse;
import com.brivetor.lib_member.bean.FeedBackListGetRequest;
import com.brivetor.lib_member.bean.FeedBackListGetResponse;
import com.brivetor.lib_member.bean.MemberLoginInfoRequest;
import com.brivetor.lib_member.bean.MemberLoginInfoResponse;
import com.brivetor.lib_member.bean.PopupSalesInfoGetRequest;
import com.brivetor.lib_member.bean.UserFeedBackAddRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds no fields, so the shared instance carries nothing from one call to the next; every result
 * depends only on the arguments and on what RetrofitManagement returns.
 */
public class ApiClient {
    /**
     * Initialization-on-demand holder: the JVM initializes InstanceHolder only when getInstance
     * first reads instance, and class initialization runs once, so every caller of getInstance
     * gets the same ApiClient without explicit locking.
     */
    private static final class InstanceHolder {
        /**
         * Built when InstanceHolder is initialized, not when ApiClient itself is loaded, so merely
         * referencing ApiClient does not construct it.
         */
        private static final ApiClient instance = new ApiClient();
    }

    /**
     * Reading InstanceHolder.instance here is what triggers the holder's one-time initialization;
     * until the first call no shared ApiClient exists.
     */
    public static ApiClient getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Generic helper used by every public method; T is fixed by the Class argument, so the
     * explicit this.<ApiService> witness at each call site matches what the compiler would infer.
     * It takes hostType first while getService takes the class first, so the two signatures put
     * the same arguments in different positions.
     */
    private <T> T createService(int hostType, Class<T> tClass) {
        // Called afresh on every request; whether getService builds a new service or returns an
        // existing one is left to RetrofitManagement, and nothing in this class depends on either
        // behaviour.
        return RetrofitManagement.getInstance().getService(tClass, hostType);
    }


    /**
     * hostType is passed through untouched; the Observable carries PlayResResponse, the same type
     * getPlayUrl below returns from a different request.
     */
    public Observable<PlayResResponse> getPlayRes(PlayResRequest request, int hostType) {
        // subscribeOn sits closest to the source, so a subscribeOn added by a caller further down
        // the chain does not move the call off Schedulers.io(). observeOn only affects what comes
        // after it, so every operator and subscriber the caller attaches runs on
        // AndroidSchedulers.mainThread(). Every method below repeats this two-step pattern; keep both steps
        // when adding a new one.
        return this.<ApiService>createService(hostType, ApiService.class).getPlayRes(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<PlayResResponse> getPlayUrl(GetPlayUrlRequest request,int hostType){
        // Shares getPlayRes's response type but takes a GetPlayUrlRequest from lib_common.bean.req
        // rather than the com.dr.iptv.msg PlayResRequest, so callers choosing between the two
        // build different request objects.
        return this.<ApiService>createService(hostType, ApiService.class).getPlayUrl(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<PopupListResponse> getPopupList(PopupListRequest request, int hostType) {
        // PopupListRequest and PopupListResponse are both lib_common beans, whereas
        // getPopupSalesInfo below pairs a lib_member request with a com.dr.iptv.msg response.
        return this.<ApiService>createService(hostType, ApiService.class).getPopupList(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PopupSalesInfoGetResponse> getPopupSalesInfo(PopupSalesInfoGetRequest request, int hostType) {
        return this.<ApiService>createService(hostType, ApiService.class).getPopupSalesInfo(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MenuRandListResponse> getTagMenuRandList(TagMenuRandListRequest request, int hostType) {
        // Returns MenuRandListResponse, a different type from the MenuListResponse of getMenuList
        // and getTagMenuList, so one handler typed on MenuListResponse cannot take its result.
        return this.<ApiService>createService(hostType, ApiService.class).getTagMenuRandList(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ElementRdmResponse> getElementRdm(ElementRdmRequest request, int hostType) {
        // The public name ends in Rdm but the ApiService method is getElementRandom; trace it by
        // that name in the service interface.
        return this.<ApiService>createService(hostType, ApiService.class).getElementRandom(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResInfoResponse> getResInfo(ResInfoRequest request, int hostType) {
        return this.<ApiService>createService(hostType, ApiService.class).getResInfo(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询资源列表
     */
    public Observable<ResListResponse> getResList(ResListRequest request, int hostType) {
        // Uses searchRes, whereas getSearchResList below uses searchResList. Both take
        // the same request and return the same response type, so swapping them still compiles but
        // calls a different ApiService method.
        return this.<ApiService>createService(hostType, ApiService.class).searchRes(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询资源列表
     */
    public Observable<ResListResponse> getSearchResList(ResListRequest request, int hostType) {
        // Calls searchResList; getResList above is the searchRes variant.
        return this.<ApiService>createService(hostType, ApiService.class).searchResList(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取菜单列表（搜索）
     */
    public Observable<MenuListResponse> getMenuList(MenuListRequest request, int hostType) {
        // getMenuList and getTagMenuList return the same lib_common MenuListResponse from
        // different request types, so one subscriber can handle either result.
        return this.<ApiService>createService(hostType, ApiService.class).getMenuList(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取标签菜单列表
     */
    public Observable<MenuListResponse> getTagMenuList(TagMenuListRequest request, int hostType) {
        return this.<ApiService>createService(hostType, ApiService.class).getTagMenuList(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取标签列表
     */
    public Observable<TagListResponse> getTagList(TagListRequest request, int hostType) {
        // Forwards to getTagTypeList; ApiService has no call named getTagList used here.
        return this.<ApiService>createService(hostType, ApiService.class).getTagTypeList(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取播放历史资源列表
     */
    public Observable<ResListResponse> getPlayHisResList(PlayHisResListRequest request, int hostType) {
        // Seven wrappers here return ResListResponse: getResList, getSearchResList,
        // getPlayHisResList, getStoreResList, getArtistResList, getMediaResList and getResRank. A
        // list screen can therefore reuse one result handler across them.
        return this.<ApiService>createService(hostType, ApiService.class).getPlayHisResList(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取收藏列表资源
     */
    public Observable<ResListResponse> getStoreResList(StoreResListRequest request, int hostType) {
        // Same ResListResponse as the history list above, so history and favourites can feed one
        // adapter type.
        return this.<ApiService>createService(hostType, ApiService.class).getStoreResList(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取登录订单状态
     */
    public Observable<GetAccessOrderStatusResponse> getAccessOrderStatus(GetAccessOrderStatusRequest request, int hostType) {
        return this.<ApiService>createService(hostType, ApiService.class).getAccessOrderStatus(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 登出账号
     */
    public Observable<MemberLogoutResponse> memberLogout(MemberLogoutRequest request, int hostType) {
        // Nothing in this method clears any local login state; it only carries the server's
        // MemberLogoutResponse back to the main thread.
        return this.<ApiService>createService(hostType, ApiService.class).memberLogout(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UserResMergeResponse> mergeUserRes(UserResMergeRequest request, int hostType) {
        return this.<ApiService>createService(hostType, ApiService.class).mergeUserRes(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取媒体舞台候选项
     */
    public Observable<MediaPlayerResponse> getMediaPlayer(MediaResListOptRequest request, int hostType) {
        // Sends a MediaResListOptRequest to getMediaOptResList and gets the candidate list back
        // typed as MediaPlayerResponse, so the wrapper name matches neither the ApiService method
        // nor the request.
        return this.<ApiService>createService(hostType, ApiService.class).getMediaOptResList(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LogResponse> uniteLog(UniteLogRequest request, int hostType) {
        // Takes the lib_common UniteLogRequest, while addAccessLog below sends a com.dr.iptv.msg
        // AccessLogRequest; both come back as LogResponse.
        return this.<ApiService>createService(hostType, ApiService.class).uniteLog(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更新播放进度
     */
    public Observable<PlayProcessUpdateResponse> updatePlayProcess(PlayProcessUpdateRequest request, int hostType) {
        // Each progress update is a separate request whose response arrives on the main thread, so
        // a caller posting updates repeatedly gets one main-thread callback per call.
        return this.<ApiService>createService(hostType, ApiService.class).updatePlayProcess(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 同步用户产品授权
     */
    public Observable<UserProductSynResponse> syncUserProduct(UserProductAuthSynRequest request, int hostType) {
        // Forwards to syncUserProductAuth; the response is UserProductSynResponse, whose name
        // omits Auth.
        return this.<ApiService>createService(hostType, ApiService.class).syncUserProductAuth(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 登录日志统计
     */
    public Observable<LogResponse> addAccessLog(AccessLogRequest request, int hostType) {
        return this.<ApiService>createService(hostType, ApiService.class).addAccessLog(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存用户反馈
     */
    public Observable<Response> addUserFeedBack(UserFeedBackAddRequest request, int hostType) {
        // Returns the base Response type rather than a dedicated one, so callers see only the
        // fields Response itself declares. The ApiService method is spelled addUserFeedback.
        return this.<ApiService>createService(hostType, ApiService.class).addUserFeedback(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 添加播放历史
     */
    public Observable<PlayLogAddResponse> addPlayLog(PlayLogAddRequestV2 request, int hostType) {
        // Takes the V2 request bean from lib_common.bean.req, but the response is still the
        // com.dr.iptv.msg PlayLogAddResponse.
        return this.<ApiService>createService(hostType, ApiService.class).addPlayLog(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 添加收藏
     */
    public Observable<StoreAddResponse> addStore(StoreAddRequest request, int hostType) {
        // Forwards to addStoreRes; deleteStore below maps to deleteStoreRes in the same way.
        return this.<ApiService>createService(hostType, ApiService.class).addStoreRes(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 删除历史记录
     */
    public Observable<PlayHisDelResponse> deletePlayHis(PlayHisDelRequest request, int hostType) {
        // Forwards to deletePlayHistory, whose name differs from this wrapper's deletePlayHis.
        return this.<ApiService>createService(hostType, ApiService.class).deletePlayHistory(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除收藏
     */
    public Observable<StoreDelResponse> deleteStore(StoreDelRequest request, int hostType) {
        return this.<ApiService>createService(hostType, ApiService.class).deleteStoreRes(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改媒体舞台模式
     */
    public Observable<MediaModeResponse> getMediaMode(MediaModeRequest request, int hostType) {
        // Despite the get prefix, this forwards to editMediaMode, which the Javadoc describes as
        // changing the media stage mode rather than reading it.
        return this.<ApiService>createService(hostType, ApiService.class).editMediaMode(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 添加媒体舞台资源
     */
    public Observable<MediaAddResResponse> addMediaRes(MediaAddResRequest request, int hostType) {
        return this.<ApiService>createService(hostType, ApiService.class).addMediaRes(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 批量新增媒体舞台候选项
     */
    public Observable<MediaAddResResponse> addMediaRess(MediaAddRessRequest request, int hostType) {
        // addMediaRes sends one resource and addMediaRess the batch request; both report through
        // MediaAddResResponse, so one handler can serve both.
        return this.<ApiService>createService(hostType, ApiService.class).addMediaRess(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ArtistInfoResponse> getArtistInfo(ArtistInfoRequest request, int hostType) {
        return this.<ApiService>createService(hostType, ApiService.class).getArtistInfo(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ArtistListResponse> getArtistList(ArtistListRequest request, int hostType) {
        // The request is the lib_common ArtistListRequest, but the response comes from the
        // com.dr.iptv.msg search package.
        return this.<ApiService>createService(hostType, ApiService.class).getArtistList(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResListResponse> getArtistResList(ArtistResListRequest request, int hostType) {
        return this.<ApiService>createService(hostType, ApiService.class).getArtistResList(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CDKResponse> getCdk(CDKRequest request, int hostType) {
        // Forwards to getCdkReward; CDKRequest and CDKResponse are both lib_common beans.
        return this.<ApiService>createService(hostType, ApiService.class).getCdkReward(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ElementResponse> getElement(ElementRequest request, int hostType) {
        // Uses getElement with an ElementRequest; getElementRdm above is the separate call that
        // goes through getElementRandom.
        return this.<ApiService>createService(hostType, ApiService.class).getElement(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<FeedBackListGetResponse> getFeedBackList(FeedBackListGetRequest request, int hostType) {
        // Request and response are lib_member beans, as is the request of addUserFeedBack, which
        // stores the entries this list returns.
        return this.<ApiService>createService(hostType, ApiService.class).getFeedBackList(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<InitPageResponse> getInitPage(InitPageRequest request, int hostType) {
        return this.<ApiService>createService(hostType, ApiService.class).getInitPage(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ListResponse> getList(ListRequest request, int hostType) {
        // Forwards to getListDetail and returns the generic ListResponse.
        return this.<ApiService>createService(hostType, ApiService.class).getListDetail(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MemberLoginInfoResponse> getMemberLoginInfo(MemberLoginInfoRequest request, int hostType) {
        // Both bean types come from lib_member rather than com.dr.iptv.msg.
        return this.<ApiService>createService(hostType, ApiService.class).getMemberLoginInfo(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<LoginInitResponse> getLoginInit(LoginInitRequest request, int hostType) {
        // Forwards to loginInit; only the wrapper carries the get prefix.
        return this.<ApiService>createService(hostType, ApiService.class).loginInit(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResListResponse> getMediaResList(MediaResListRequest request, int hostType) {
        return this.<ApiService>createService(hostType, ApiService.class).getMediaResList(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MemberOrderGetResponse> getMemberOrder(MemberOrderGetRequest request, int hostType) {
        return this.<ApiService>createService(hostType, ApiService.class).getMemberOrder(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<NewPageResponse> getNewPage(NewPageRequest request, int hostType) {
        // getNewPage and getPage are separate ApiService calls with separate types: NewPageRequest
        // and NewPageResponse are lib_common beans, while getPage returns the com.dr.iptv.msg
        // PageResponse.
        return this.<ApiService>createService(hostType, ApiService.class).getNewPage(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<PageResponse> getPage(PageRequest request, int hostType) {
        return this.<ApiService>createService(hostType, ApiService.class).getPage(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResListResponse> getResRank(ResRankRequest request, int hostType) {
        // Forwards to getPaintRank and returns ResListResponse rather than a rank-specific type.
        return this.<ApiService>createService(hostType, ApiService.class).getPaintRank(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取播放背景列表
     */
    public Observable<PlayBgListResponse> getPlayBgList(PlayBgListRequest request, int hostType) {
        // Errors pass through observeOn as well, so, as with every wrapper here, a failed request
        // reaches the subscriber's onError on the main thread, not on the io thread.
        return this.<ApiService>createService(hostType, ApiService.class).getPlayBgList(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
