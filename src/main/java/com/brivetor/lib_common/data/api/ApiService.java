/*
 * Declares the Retrofit endpoints for the backend. Each method POSTs its request object as the
 * body to a path resolved against the base URL of whichever host RetrofitManagement.getService was
 * asked for, and returns an RxJava2 Observable of the typed response. Bodies and responses are
 * converted with Gson as set up in RetrofitManagement.buildRetrofit, and every call passes through
 * that client's interceptors. A returned Observable sends nothing until it is subscribed, and each
 * subscription issues a fresh request; HTTP error statuses and network failures arrive through
 * onError rather than as a response.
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
import com.dr.iptv.msg.req.user.store.StoreCodesRequest;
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
import com.dr.iptv.msg.res.user.store.StoreCodesResponse;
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

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation as a proxy, so the method signatures and annotations are the
 * whole contract; changing a path or a type changes the call sent over the network.
 */
public interface ApiService {
    /**
     * Relative paths like this one are appended to the base URL's own path, so any path segment in
     * the host string is kept.
     */
    @POST("page/element/get")
    Observable<ElementResponse> getElement(@Body ElementRequest request);

    /**
     * Several list paths in this interface share ResListResponse, so a change to that class
     * affects all of them.
     */
    @POST("media/get/reslist")
    Observable<ResListResponse> getMediaResList(@Body MediaResListRequest request);

    /**
     * Both add paths return MediaAddResResponse; they differ only in path and request type.
     */
    @POST("media/add/res")
    Observable<MediaAddResResponse> addMediaRes(@Body MediaAddResRequest request);

    @POST("media/add/ress")
    Observable<MediaAddResResponse> addMediaRess(@Body MediaAddRessRequest request);

    @POST("media/edit/mode")
    Observable<MediaModeResponse> editMediaMode(@Body MediaModeRequest request);

    /**
     * Unlike media/get/reslist, this path returns MediaPlayerResponse, not ResListResponse.
     */
    @POST("media/opt/reslist")
    Observable<MediaPlayerResponse> getMediaOptResList(@Body MediaResListOptRequest request);

    @POST("user/login/init")
    Observable<LoginInitResponse> loginInit(@Body LoginInitRequest request);

    @POST("user/store/add/res")
    Observable<StoreAddResponse> addStoreRes(@Body StoreAddRequest request);

    @POST("user/store/del/res")
    Observable<StoreDelResponse> deleteStoreRes(@Body StoreDelRequest request);

    @POST("user/store/get/codes")
    Observable<StoreCodesResponse> getStoreCodes(@Body StoreCodesRequest request);

    @POST("user/store/get/reslist")
    Observable<ResListResponse> getStoreResList(@Body StoreResListRequest request);

    @POST("user/store/res/merge")
    Observable<UserResMergeResponse> mergeUserRes(@Body UserResMergeRequest request);

    /**
     * Takes PlayLogAddRequestV2 from this module rather than a shared msg request class, while the
     * response type is the shared one.
     */
    @POST("user/play/add/res")
    Observable<PlayLogAddResponse> addPlayLog(@Body PlayLogAddRequestV2 request);

    @POST("user/play/del/res")
    Observable<PlayHisDelResponse> deletePlayHistory(@Body PlayHisDelRequest request);

    @POST("user/play/get/reslist")
    Observable<ResListResponse> getPlayHisResList(@Body PlayHisResListRequest request);

    @POST("user/play/process/update")
    Observable<PlayProcessUpdateResponse> updatePlayProcess(@Body PlayProcessUpdateRequest request);

    /**
     * Both log paths return LogResponse, so callers can handle access logs and unite logs the same
     * way.
     */
    @POST("log/access")
    Observable<LogResponse> addAccessLog(@Body AccessLogRequest request);

    @POST("log/unite/log")
    Observable<LogResponse> uniteLog(@Body UniteLogRequest request);

    /**
     * ArtistListRequest is this module's own class, while ArtistListResponse is the shared search
     * type.
     */
    @POST("search/artist/list")
    Observable<ArtistListResponse> getArtistList(@Body ArtistListRequest request);

    @POST("search/menu/list")
    Observable<MenuListResponse> getMenuList(@Body MenuListRequest request);

    /**
     * Posts to the same path with the same request and response types as searchRes, so the two
     * calls send identical requests.
     */
    @POST("search/reslist")
    Observable<ResListResponse> searchResList(@Body ResListRequest request);

    @POST("search/reslist")
    Observable<ResListResponse> searchRes(@Body ResListRequest request);

    @POST("res/artist/info")
    Observable<ArtistInfoResponse> getArtistInfo(@Body ArtistInfoRequest request);

    @POST("res/artist/reslist")
    Observable<ResListResponse> getArtistResList(@Body ArtistResListRequest request);

    @POST("res/get/info")
    Observable<ResInfoResponse> getResInfo(@Body ResInfoRequest request);

    @POST("res/get/paintrank")
    Observable<ResListResponse> getPaintRank(@Body ResRankRequest request);

    @POST("play/get/bglist")
    Observable<PlayBgListResponse> getPlayBgList(@Body PlayBgListRequest request);

    @POST("play/get/playres")
    Observable<PlayResResponse> getPlayRes(@Body PlayResRequest request);

    /**
     * Returns the same PlayResResponse type as getPlayRes, though the request is the module-local
     * GetPlayUrlRequest.
     */
    @POST("play/get/playurl")
    Observable<PlayResResponse> getPlayUrl(@Body GetPlayUrlRequest request);

    /**
     * Typed as the base Response, so only the fields common to all responses are parsed from the
     * reply.
     */
    @POST("user/feedback/add")
    Observable<Response> addUserFeedback(@Body UserFeedBackAddRequest request);

    @POST("user/feedback/getlist")
    Observable<FeedBackListGetResponse> getFeedBackList(@Body FeedBackListGetRequest request);

    /**
     * The random-element path uses its own ElementRdmRequest and ElementRdmResponse, separate from
     * getElement's types.
     */
    @POST("page/element/getrdm")
    Observable<ElementRdmResponse> getElementRandom(@Body ElementRdmRequest request);

    /**
     * PageRequest is module-local; getNewPage uses a separate host-rooted path with its own
     * NewPageRequest and NewPageResponse.
     */
    @POST("page/get")
    Observable<PageResponse> getPage(@Body PageRequest request);

    @POST("page/init")
    Observable<InitPageResponse> getInitPage(@Body InitPageRequest request);

    @POST("page/popup/get")
    Observable<PopupListResponse> getPopupList(@Body PopupListRequest request);

    /**
     * Shares MenuListResponse with getMenuList even though the paths and request types differ.
     */
    @POST("tag/menu/list")
    Observable<MenuListResponse> getTagMenuList(@Body TagMenuListRequest request);

    @POST("tag/menu/rand/list")
    Observable<MenuRandListResponse> getTagMenuRandList(@Body TagMenuRandListRequest request);

    @POST("tag/type/list")
    Observable<TagListResponse> getTagTypeList(@Body TagListRequest request);

    @POST("list/detail")
    Observable<ListResponse> getListDetail(@Body ListRequest request);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment in the base URL, unlike the relative paths elsewhere in this interface.
     */
    @POST("/coupon/get/rewarded")
    Observable<CDKResponse> getCdkReward(@Body CDKRequest request);

    /**
     * Also rooted at the host, so it bypasses any base URL path in the same way as getCdkReward.
     */
    @POST("/page/ott/get")
    Observable<NewPageResponse> getNewPage(@Body NewPageRequest request);

    @POST("product/member/login/info")
    Observable<MemberLoginInfoResponse> getMemberLoginInfo(@Body MemberLoginInfoRequest request);

    @POST("product/member/logout")
    Observable<MemberLogoutResponse> memberLogout(@Body MemberLogoutRequest request);

    /**
     * Posts a request class from the member library but expects the shared
     * PopupSalesInfoGetResponse.
     */
    @POST("product/sales/info/popup")
    Observable<PopupSalesInfoGetResponse> getPopupSalesInfo(@Body PopupSalesInfoGetRequest request);

    @POST("product/order/access")
    Observable<GetAccessOrderStatusResponse> getAccessOrderStatus(@Body GetAccessOrderStatusRequest request);

    @POST("product/member/order/get")
    Observable<MemberOrderGetResponse> getMemberOrder(@Body MemberOrderGetRequest request);

    @POST("product/userpro/auth/syn")
    Observable<UserProductSynResponse> syncUserProductAuth(@Body UserProductAuthSynRequest request);
}
