/*
 * Gives callers one shared object for making remote requests. Each public method takes a request
 * bean and an int serverType, and gets an ApiService for that serverType from RetrofitManagement.
 * It then calls the matching ApiService method with the request and returns the resulting r after
 * chaining b(e.a.k0.a.b()) and then a(a.a()). The class keeps no state between calls. The service
 * is looked up again on every call, so a caller may pass a different serverType each time.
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
import com.brivetor.lib_common.bean.req.PageRequest;
import com.dr.iptv.msg.req.play.PlayBgListRequest;
import com.dr.iptv.msg.req.play.PlayResRequest;
import com.dr.iptv.msg.req.res.ArtistInfoRequest;
import com.dr.iptv.msg.req.res.ArtistResListRequest;
import com.dr.iptv.msg.req.res.ResInfoRequest;
import com.dr.iptv.msg.req.search.ArtistListRequest;
import com.dr.iptv.msg.req.search.MenuListRequest;
import com.dr.iptv.msg.req.search.ResListRequest;
import com.dr.iptv.msg.req.user.init.LoginInitRequest;
import com.dr.iptv.msg.req.user.play.PlayHisDelRequest;
import com.dr.iptv.msg.req.user.play.PlayHisResListRequest;
import com.dr.iptv.msg.req.user.play.PlayLogAddRequest;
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
import com.brivetor.lib_common.bean.req.PopupListRequest;
import com.brivetor.lib_common.bean.req.TagListRequest;
import com.brivetor.lib_common.bean.req.TagMenuListRequest;
import com.brivetor.lib_common.bean.req.UniteLogRequest;
import com.brivetor.lib_common.bean.response.CDKResponse;
import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.bean.response.PopupListResponse;
import com.brivetor.lib_common.bean.response.TagListResponse;
import com.brivetor.lib_common.play.GetPlayUrlRequest;
import com.brivetor.lib_member.bean.FeedBackListGetRequest;
import com.brivetor.lib_member.bean.FeedBackListGetResponse;
import com.brivetor.lib_member.bean.MemberLoginInfoRequest;
import com.brivetor.lib_member.bean.MemberLoginInfoResponse;
import com.brivetor.lib_member.bean.PopupSalesInfoGetRequest;
import com.brivetor.lib_member.bean.UserFeedBackAddRequest;

import e.a.a0.b.a;
import e.a.r;

/**
 * 封装类
 */

public class ApiWrapper {

    /**
     * A holder class. Its static field is created when this nested class is first initialized, and
     * the JVM does that once, on the first getInstance call. Concurrent first callers therefore
     * get the same object without any explicit locking.
     */
    private static final class APIWrapperInnerClass {
        private static final ApiWrapper mAPIWrapper = new ApiWrapper();
    }

    public static ApiWrapper getInstance() {
        // Reading the holder's field triggers the one-time initialization. Later calls just return
        // the stored reference.
        return APIWrapperInnerClass.mAPIWrapper;
    }

    /**
     * 封装为私有方法
     */
    private <A> A getService(int serverType, Class<A> serviceClass) {
        // The argument order flips here: this method takes serverType first, while
        // RetrofitManagement.getService takes the class first and serverType second. Which
        // serverType values are accepted, and whether service objects are reused, is decided
        // inside RetrofitManagement, not here.
        return RetrofitManagement.getInstance().getService(serviceClass, serverType);
    }


    /**
     * Every wrapper below follows this template. It fetches ApiService for serverType and calls
     * the matching method with the request unchanged; no null check or defaulting happens here. It
     * then applies b with e.a.k0.a.b(), followed by a with a.a(). Keep both calls and their order
     * when adding an endpoint, so every returned r is set up the same way.
     */
    public r<LogResponse> accessLog(AccessLogRequest request, int serverType) {
        return getService(serverType, ApiService.class).accessLog(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    /**
     * Unlike the other wrappers, this result is typed as the base Response rather than an
     * endpoint-specific response class.
     */
    public r<Response> addUserFeedBack(UserFeedBackAddRequest request, int serverType) {
        return getService(serverType, ApiService.class).addUserFeedBack(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    /**
     * Play logging, playback progress and history deletion each have their own request and
     * response pair. No wrapper combines calls, so any ordering between them is up to the caller.
     */
    public r<PlayLogAddResponse> addUserPlayLog(PlayLogAddRequest request, int serverType) {
        return getService(serverType, ApiService.class).addUserPlayLog(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    public r<StoreAddResponse> addUserStore(StoreAddRequest request, int serverType) {
        return getService(serverType, ApiService.class).addUserStore(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    public r<PlayHisDelResponse> delUserPlayHis(PlayHisDelRequest request, int serverType) {
        return getService(serverType, ApiService.class).delUserPlayHis(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    public r<StoreDelResponse> delUserStore(StoreDelRequest request, int serverType) {
        return getService(serverType, ApiService.class).delUserStore(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    /**
     * Nothing in this class fills or edits request fields. Any value the MediaModeRequest needs
     * must already be set by the caller.
     */
    public r<MediaModeResponse> editMode(MediaModeRequest request, int serverType) {
        return getService(serverType, ApiService.class).editMode(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    /**
     * getAddres and getAddress differ by one letter and by request type (MediaAddResRequest versus
     * MediaAddRessRequest). Both still return MediaAddResResponse. Each forwards to its own
     * ApiService method, so choose by the request bean you hold.
     */
    public r<MediaAddResResponse> getAddres(MediaAddResRequest request, int serverType) {
        return getService(serverType, ApiService.class).getAddres(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    public r<MediaAddResResponse> getAddress(MediaAddRessRequest request, int serverType) {
        return getService(serverType, ApiService.class).getAddress(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    public r<ArtistInfoResponse> getArtistInfo(ArtistInfoRequest request, int serverType) {
        return getService(serverType, ApiService.class).getArtistInfo(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    public r<ArtistListResponse> getArtistList(ArtistListRequest request, int serverType) {
        return getService(serverType, ApiService.class).getArtistList(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    /**
     * Returns the shared ResListResponse. The same type comes back from getMediaResList,
     * getPaintRank, getResList, getSearchList and both user list wrappers, so one result handler
     * can serve all of them.
     */
    public r<ResListResponse> getArtistResList(ArtistResListRequest request, int serverType) {
        return getService(serverType, ApiService.class).getArtistResList(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    /**
     * The request and response types here come from lib_common's own bean packages rather than the
     * com.dr.iptv.msg packages.
     */
    public r<CDKResponse> getCDKData(CDKRequest request, int serverType) {
        return getService(serverType, ApiService.class).getCDKData(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    public r<ElementResponse> getElementList(ElementRequest request, int serverType) {
        return getService(serverType, ApiService.class).getElementList(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    /**
     * The feedback request and response types are imported from com.brivetor.lib_member.bean, as
     * is the request for getLoginInfo.
     */
    public r<FeedBackListGetResponse> getFeedBackList(FeedBackListGetRequest request, int serverType) {
        return getService(serverType, ApiService.class).getFeedBackList(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    public r<InitPageResponse> getInitPage(InitPageRequest request, int serverType) {
        return getService(serverType, ApiService.class).getInitPage(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    /**
     * Generic list endpoint: ListRequest in, ListResponse out. It is separate from the
     * ResListResponse family used by the resource list wrappers.
     */
    public r<ListResponse> getListResponse(ListRequest request, int serverType) {
        return getService(serverType, ApiService.class).getListResponse(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    public r<MemberLoginInfoResponse> getLoginInfo(MemberLoginInfoRequest request, int serverType) {
        return getService(serverType, ApiService.class).getLoginInfo(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    /**
     * Login initialization sends LoginInitRequest to its own ApiService method. It shares nothing
     * with getLoginInfo besides the template.
     */
    public r<LoginInitResponse> getLoginInit(LoginInitRequest request, int serverType) {
        return getService(serverType, ApiService.class).getLoginInit(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    public r<ResListResponse> getMediaResList(MediaResListRequest request, int serverType) {
        return getService(serverType, ApiService.class).getMediaResList(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    public r<MemberOrderGetResponse> getMemberOrderRecord(MemberOrderGetRequest request, int serverType) {
        return getService(serverType, ApiService.class).getMemberOrderRecord(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    /**
     * PageRequest is imported from lib_common's bean.req package, while PageResponse comes from
     * com.dr.iptv.msg.res.page.
     */
    public r<PageResponse> getPageResponse(PageRequest request, int serverType) {
        return getService(serverType, ApiService.class).getPageResponse(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    public r<ResListResponse> getPaintRank(ResRankRequest request, int serverType) {
        return getService(serverType, ApiService.class).getPaintRank(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    public r<PlayBgListResponse> getPlayBgList(PlayBgListRequest request, int serverType) {
        return getService(serverType, ApiService.class).getPlayBgList(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    public r<PlayResResponse> getPlayRes(PlayResRequest request, int serverType) {
        return getService(serverType, ApiService.class).getPlayRes(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    /**
     * Shares PlayResResponse with getPlayRes but takes GetPlayUrlRequest from lib_common's play
     * package and calls a separate ApiService method.
     */
    public r<PlayResResponse> getPlayUrl(GetPlayUrlRequest request, int serverType) {
        return getService(serverType, ApiService.class).getPlayUrl(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    public r<PopupListResponse> getPopupList(PopupListRequest request, int serverType) {
        return getService(serverType, ApiService.class).getPopupList(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    /**
     * Mixes packages: the request comes from lib_member, and the response from
     * com.dr.iptv.msg.res.
     */
    public r<PopupSalesInfoGetResponse> getPopupSalesInfo(PopupSalesInfoGetRequest request, int serverType) {
        return getService(serverType, ApiService.class).getPopupSalesInfo(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    public r<MenuRandListResponse> getRandTagData(TagMenuRandListRequest request, int serverType) {
        return getService(serverType, ApiService.class).getRandTagData(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    /**
     * The random-element variant uses its own ElementRdmRequest and ElementRdmResponse pair
     * instead of reusing getElementList's types.
     */
    public r<ElementRdmResponse> getRdmElementList(ElementRdmRequest request, int serverType) {
        return getService(serverType, ApiService.class).getRdmElementList(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    public r<ResInfoResponse> getResInfo(ResInfoRequest request, int serverType) {
        return getService(serverType, ApiService.class).getResInfo(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    /**
     * getResList and getSearchList take the same ResListRequest type and both return
     * ResListResponse. Only the ApiService method differs, so the same request bean can be sent to
     * either.
     */
    public r<ResListResponse> getResList(ResListRequest request, int serverType) {
        return getService(serverType, ApiService.class).getResList(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    public r<ResListResponse> getSearchList(ResListRequest request, int serverType) {
        return getService(serverType, ApiService.class).getSearchList(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    /**
     * getSearchMenuList and getTagMenuData both return lib_common's MenuListResponse even though
     * their request types differ.
     */
    public r<MenuListResponse> getSearchMenuList(MenuListRequest request, int serverType) {
        return getService(serverType, ApiService.class).getSearchMenuList(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    public r<MenuListResponse> getTagMenuData(TagMenuListRequest request, int serverType) {
        return getService(serverType, ApiService.class).getTagMenuData(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    public r<TagListResponse> getTagTypeList(TagListRequest request, int serverType) {
        return getService(serverType, ApiService.class).getTagTypeList(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    /**
     * The history list and the store list wrappers both return ResListResponse, matching the
     * search and rank wrappers.
     */
    public r<ResListResponse> getUserPlayHisResList(PlayHisResListRequest request, int serverType) {
        return getService(serverType, ApiService.class).getUserPlayHisResList(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    public r<ResListResponse> getUserStoreResList(StoreResListRequest request, int serverType) {
        return getService(serverType, ApiService.class).getUserStoreResList(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    /**
     * The wrapper name does not match its types. It sends GetAccessOrderStatusRequest and yields
     * GetAccessOrderStatusResponse.
     */
    public r<GetAccessOrderStatusResponse> getVisitGo(GetAccessOrderStatusRequest request, int serverType) {
        return getService(serverType, ApiService.class).getVisitGo(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    /**
     * This class holds no session or user state, so nothing local is cleared here. The caller
     * handles the returned result.
     */
    public r<MemberLogoutResponse> logout(MemberLogoutRequest request, int serverType) {
        return getService(serverType, ApiService.class).logout(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    public r<UserResMergeResponse> mergeUserRes(UserResMergeRequest request, int serverType) {
        return getService(serverType, ApiService.class).mergeUserRes(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    /**
     * Returns MediaPlayerResponse, not a list response, even though the request type is
     * MediaResListOptRequest.
     */
    public r<MediaPlayerResponse> optResList(MediaResListOptRequest request, int serverType) {
        return getService(serverType, ApiService.class).optResList(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    /**
     * uniteLog and accessLog both yield LogResponse. They differ only in request type and in the
     * ApiService method they call.
     */
    public r<LogResponse> uniteLog(UniteLogRequest request, int serverType) {
        return getService(serverType, ApiService.class).uniteLog(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    public r<PlayProcessUpdateResponse> updatePlayProcess(PlayProcessUpdateRequest request, int serverType) {
        return getService(serverType, ApiService.class).updatePlayProcess(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

    /**
     * The only wrapper whose name differs from the ApiService method it calls. userProductAuthSyn
     * forwards to productUserproAuthSynResponse, so search for that name when tracing this call
     * into ApiService.
     */
    public r<UserProductSynResponse> userProductAuthSyn(UserProductAuthSynRequest request, int serverType) {
        return getService(serverType, ApiService.class).productUserproAuthSynResponse(request)
                .b(e.a.k0.a.b())
                .a(a.a());
    }

}
