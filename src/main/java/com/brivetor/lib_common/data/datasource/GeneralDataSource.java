/*
 * Wraps each backend call of the ApiWrapper behind a method that takes a request object and a
 * Callback. Every request method passes its request and a number (15 in most, 8 in getCDKData,
 * loginInit and productOrderAccess) to one mAPIWrapper method. It then hands two handlers to the
 * returned object's a(...): the success value goes unchanged to callback.onSuccess, and a
 * throwable's message goes to callback.onFailed. The result of a(...) is passed to the inherited
 * addSubscription. Three methods (getInitPage, loginInit, productOrderAccess) build their request
 * themselves from ConfigManager's UserBean and ProjectBean instead of taking one from the caller.
 */
package com.brivetor.lib_common.data.datasource;

import android.annotation.SuppressLint;

import androidx.annotation.RequiresApi;

import com.dr.iptv.msg.req.GetAccessOrderStatusRequest;
import com.dr.iptv.msg.req.TagMenuRandListRequest;
import com.dr.iptv.msg.req.list.ListRequest;
import com.dr.iptv.msg.req.page.InitPageRequest;
import com.brivetor.lib_common.bean.req.PageRequest;
import com.dr.iptv.msg.req.play.PlayResRequest;
import com.dr.iptv.msg.req.res.ResInfoRequest;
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
import com.brivetor.lib_common.bean.req.TagListRequest;
import com.brivetor.lib_common.bean.req.TagMenuListRequest;
import com.brivetor.lib_common.bean.req.UniteLogRequest;
import com.brivetor.lib_common.bean.response.CDKResponse;
import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.bean.response.TagListResponse;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.data.api.ApiWrapper;
import com.brivetor.lib_common.play.GetPlayUrlRequest;

/**
 * Data source for the user, play, search, tag and login requests; each method returns immediately
 * and reports its outcome only through the given Callback.
 */
@SuppressLint("WrongConstant")
@RequiresApi
public class GeneralDataSource extends AbstractDataSource<ApiWrapper> {

    /**
     * Read from ConfigManager once, when the instance is built; only loginInit uses these two
     * fields, so its request carries the values as they were when getInstance was called.
     */
    private final UserBean userBean = ConfigManager.getUserBean();
    private final ProjectBean projectBean = ConfigManager.getProjectBean();

    /**
     * Private, so instances come only from getInstance; passes ApiWrapper.getInstance() up to
     * AbstractDataSource.
     */
    private GeneralDataSource() {
        super(ApiWrapper.getInstance());
    }

    /**
     * Constructs a new GeneralDataSource on every call, so each caller gets its own instance with
     * its own userBean and projectBean snapshot; synchronized only serialises that construction.
     */
    public static synchronized GeneralDataSource getInstance() {
        return new GeneralDataSource();
    }

    /**
     * 用户播放记录添加
     *
     * @param playLogAddRequest 请求实体
     * @param callback          回调
     */
    public void addUserPlayLog(PlayLogAddRequest playLogAddRequest, Callback<PlayLogAddResponse> callback) {
        // Pattern shared by the request methods: the request and 15 go to the wrapper, and a
        // failure reaches onFailed only as throwable.getMessage(), which is null for a throwable
        // created without a message.
        addSubscription(mAPIWrapper.addUserPlayLog(playLogAddRequest, 15)
                .a(callback::onSuccess, throwable -> callback.onFailed(throwable.getMessage())));

    }

    /**
     * 用户收藏添加
     *
     * @param storeAddRequest 请求实体
     * @param callback        回调
     */
    public void addUserStore(StoreAddRequest storeAddRequest, Callback<StoreAddResponse> callback) {
        addSubscription(mAPIWrapper.addUserStore(storeAddRequest, 15)
                .a(callback::onSuccess, throwable -> callback.onFailed(throwable.getMessage())));
    }

    /**
     * 用户播放历史删除
     *
     * @param playHisDelRequest 请求实体
     * @param callback          回调
     */
    public void delUserPlayLog(PlayHisDelRequest playHisDelRequest, Callback<PlayHisDelResponse> callback) {
        // Calls the wrapper's delUserPlayHis, so this deletes play history entries even though the
        // method is named delUserPlayLog.
        addSubscription(mAPIWrapper.delUserPlayHis(playHisDelRequest, 15)
                .a(callback::onSuccess, throwable -> callback.onFailed(throwable.getMessage())));
    }

    /**
     * 用户收藏删除
     *
     * @param storeDelRequest 请求实体
     * @param callback        回调
     */
    public void delUserStore(StoreDelRequest storeDelRequest, Callback<StoreDelResponse> callback) {
        addSubscription(mAPIWrapper.delUserStore(storeDelRequest, 15)
                .a(callback::onSuccess, throwable -> callback.onFailed(throwable.getMessage())));
    }

    /**
     * 获取CDK数据
     *
     * @param request  请求实体
     * @param callback 回调
     */
    public void getCDKData(CDKRequest request, Callback<CDKResponse> callback) {
        // Passes 8 instead of the 15 used by most methods; loginInit and productOrderAccess also
        // pass 8.
        addSubscription(mAPIWrapper.getCDKData(request, 8)
                .a(callback::onSuccess, throwable -> callback.onFailed(throwable.getMessage())));
    }

    /**
     * 用户收藏资源列表
     *
     * @param storeResListRequest 请求实体
     * @param callback            回调
     */
    public void getCollectListData(StoreResListRequest storeResListRequest, Callback<ResListResponse> callback) {
        // The collect, history and search lists all deliver ResListResponse, so one
        // Callback<ResListResponse> implementation can serve all three.
        addSubscription(mAPIWrapper.getUserStoreResList(storeResListRequest, 15)
                .a(callback::onSuccess, throwable -> callback.onFailed(throwable.getMessage())));
    }

    /**
     * 用户播放历史资源列表
     *
     * @param playHisResListRequest 请求实体
     * @param callback              回调
     */
    public void getHistoryListData(PlayHisResListRequest playHisResListRequest, Callback<ResListResponse> callback) {
        addSubscription(mAPIWrapper.getUserPlayHisResList(playHisResListRequest, 15)
                .a(callback::onSuccess, throwable -> callback.onFailed(throwable.getMessage())));
    }

    /**
     * 获取首页数据
     *
     * @param callback 回调
     */
    public void getInitPage(Callback callback) {
        // Builds the request from current ConfigManager values instead of a caller-supplied
        // object; the callback is a raw Callback, so the compiler does not check the type of the
        // result passed to onSuccess.
        InitPageRequest initPageRequest = new InitPageRequest();
        // This local shadows the field, so the project bean is read fresh on each call rather than
        // taken from the construction-time snapshot.
        ProjectBean projectBean = ConfigManager.getProjectBean();
        initPageRequest.setAccessId(projectBean.getAccessId());
        initPageRequest.setProject(projectBean.getProject());
        initPageRequest.setNodeCode(projectBean.getNodeCode());
        // Province comes from the user bean's provinceId, while the other location fields here
        // come from the project bean.
        initPageRequest.setProvince(ConfigManager.getUserBean().getProvinceId());
        initPageRequest.setArea(projectBean.getArea());
        UserBean userBean = ConfigManager.getUserBean();
        // Sends getCurrentId(), whereas loginInit and productOrderAccess send getUserId().
        initPageRequest.setUserId(userBean.getCurrentId());
        initPageRequest.setOrderStatus(userBean.getOrderStatus());
        addSubscription(mAPIWrapper.getInitPage(initPageRequest, 15)
                .a(callback::onSuccess, throwable -> callback.onFailed(throwable.getMessage())));
    }

    /**
     * 列表
     *
     * @param listRequest 请求实体
     * @param callback    回调
     */
    public void getListData(ListRequest listRequest, Callback<ListResponse> callback) {
        addSubscription(mAPIWrapper.getListResponse(listRequest, 15)
                .a(callback::onSuccess, throwable -> callback.onFailed(throwable.getMessage())));
    }

    /**
     * 页面数据
     *
     * @param pageRequest 请求实体
     * @param callback    回调
     */
    public void getPage(PageRequest pageRequest, Callback callback) {
        // Raw Callback as in getInitPage; PageRequest is this module's own bean, not one of the
        // msg package request classes.
        addSubscription(mAPIWrapper.getPageResponse(pageRequest, 15)
                .a(callback::onSuccess, throwable -> callback.onFailed(throwable.getMessage())));
    }

    /**
     * 资源播放信息
     *
     * @param playResRequest 请求实体
     * @param callback       回调
     */
    public void getPlayRes(PlayResRequest playResRequest, Callback<PlayResResponse> callback) {
        addSubscription(mAPIWrapper.getPlayRes(playResRequest, 15)
                .a(callback::onSuccess, throwable -> callback.onFailed(throwable.getMessage())));
    }

    /**
     * 获取播放链接
     * @param getPlayUrlRequest 请求实体
     * @param callback 回调
     */
    public void getPlayUrl(GetPlayUrlRequest getPlayUrlRequest, Callback<PlayResResponse> callback) {
        // Delivers the same PlayResResponse type as getPlayRes, but sends a GetPlayUrlRequest to
        // mAPIWrapper.getPlayUrl.
        addSubscription(mAPIWrapper.getPlayUrl(getPlayUrlRequest, 15)
                .a(callback::onSuccess, throwable -> callback.onFailed(throwable.getMessage())));
    }

    /**
     *  换一换
     *
     * @param tagMenuRandListRequest 请求实体
     * @param callback               回调
     */
    public void getRandTagData(TagMenuRandListRequest tagMenuRandListRequest, Callback<MenuRandListResponse> callback) {
        // Random tag menu request; the result arrives as MenuRandListResponse, unlike
        // getTagMenuData, which delivers MenuListResponse.
        addSubscription(mAPIWrapper.getRandTagData(tagMenuRandListRequest, 15)
                .a(callback::onSuccess, throwable -> callback.onFailed(throwable.getMessage())));
    }

    /**
     * 获取资源详情
     *
     * @param resInfoRequest 请求实体
     * @param callback       回调
     */
    public void getResInfoData(ResInfoRequest resInfoRequest, Callback<ResInfoResponse> callback) {
        addSubscription(mAPIWrapper.getResInfo(resInfoRequest, 15)
                .a(callback::onSuccess, throwable -> callback.onFailed(throwable.getMessage())));
    }

    /**
     * 搜索资源列表
     */
    public void getSearchList(ResListRequest resListRequest, Callback<ResListResponse> callback) {
        // The search request goes through getSearchList with no changes to the caller's request
        // object.
        addSubscription(mAPIWrapper.getSearchList(resListRequest, 15)
                .a(callback::onSuccess, throwable -> callback.onFailed(throwable.getMessage())));
    }

    /**
     * 搜索联想词列表
     *
     * @param menuListRequest 请求实体
     * @param callback        回调
     */
    public void getSearchMenuList(MenuListRequest menuListRequest, Callback<MenuListResponse> callback) {
        // Search suggestions and tag menu data both resolve to this module's MenuListResponse.
        addSubscription(mAPIWrapper.getSearchMenuList(menuListRequest, 15)
                .a(callback::onSuccess, throwable -> callback.onFailed(throwable.getMessage())));
    }

    /**
     * 标签栏目下资源列表
     *
     * @param tagMenuListRequest 请求实体
     * @param callback           回调
     */
    public void getTagMenuData(TagMenuListRequest tagMenuListRequest, Callback<MenuListResponse> callback) {
        addSubscription(mAPIWrapper.getTagMenuData(tagMenuListRequest, 15)
                .a(callback::onSuccess, throwable -> callback.onFailed(throwable.getMessage())));
    }

    /**
     * 标签类型列表
     */
    public void getTagTypeList(TagListRequest tagListRequest, Callback<TagListResponse> callback) {
        // Tag type list request; TagListRequest and TagListResponse are this module's beans.
        addSubscription(mAPIWrapper.getTagTypeList(tagListRequest, 15)
                .a(callback::onSuccess, throwable -> callback.onFailed(throwable.getMessage())));
    }

    /**
     * 用户登陆初始化
     *
     * @param callback 回调
     */
    public void loginInit(Callback<LoginInitResponse> callback) {

        // Assembled entirely from the userBean and projectBean fields, so values changed in
        // ConfigManager after this instance was built are not sent.
        LoginInitRequest loginInitRequest = new LoginInitRequest();
        loginInitRequest.setUserId(userBean.getUserId());
        loginInitRequest.setMemberId(userBean.getMemberId());
        loginInitRequest.setItem(projectBean.getProjectItem());
        // The single project value is wrapped in a one-element array for this request.
        loginInitRequest.setProject(new String[]{projectBean.getProject()});
        loginInitRequest.setPlatform(projectBean.getPlatform());
        loginInitRequest.setResolution(projectBean.getResolution());
        loginInitRequest.setStbType(projectBean.getStbType());
        loginInitRequest.setProvince(projectBean.getProvince());
        loginInitRequest.setMidwareVersion(projectBean.getMidwareVersion());
        loginInitRequest.setMacAddr(projectBean.getMac());
        loginInitRequest.setCityCode(projectBean.getCityCode());
        loginInitRequest.setUserToken(userBean.getUserToken());
        // device is filled from the midware version, the same value already set as midwareVersion,
        // and stbNo below repeats the MAC already set as macAddr.
        loginInitRequest.setDevice(projectBean.getMidwareVersion());
        loginInitRequest.setProVersion(projectBean.getAppVersionName());
        loginInitRequest.setChanel(projectBean.getChannel());
        loginInitRequest.setStbNo(projectBean.getMac());
        // Uses 8 like getCDKData and productOrderAccess; the login response reaches the caller
        // only through onSuccess.
        addSubscription(mAPIWrapper.getLoginInit(loginInitRequest, 8)
                .a(callback::onSuccess, throwable -> callback.onFailed(throwable.getMessage())));
    }

    /**
     * 设置产品订购请求
     *
     * @param visitType 入口类型
     * @param callback  回调
     */
    public void productOrderAccess(int visitType, Callback<GetAccessOrderStatusResponse> callback) {
        // Re-reads ConfigManager on each call, like getInitPage; only project, userId and the
        // caller's visitType are sent.
        GetAccessOrderStatusRequest getAccessOrderStatusRequest = new GetAccessOrderStatusRequest();
        ProjectBean projectBean = ConfigManager.getProjectBean();
        UserBean userBean = ConfigManager.getUserBean();
        getAccessOrderStatusRequest.setProject(projectBean.getProject());
        getAccessOrderStatusRequest.setUserId(userBean.getUserId());
        // visitType is passed through unchanged as the entry type; no range is checked here.
        getAccessOrderStatusRequest.setEntryType(visitType);
        // The order-status request goes through the wrapper's getVisitGo.
        addSubscription(mAPIWrapper.getVisitGo(getAccessOrderStatusRequest, 8)
                .a(callback::onSuccess, throwable -> callback.onFailed(throwable.getMessage())));
    }

    /**
     * 用户统一日志上报
     *
     * @param uniteLogRequest 请求实体
     * @param callback        回调
     */
    public void uniteLog(UniteLogRequest uniteLogRequest, Callback<LogResponse> callback) {
        // Log reporting follows the same callback path, so a caller that does not care about the
        // result still has to supply a Callback.
        addSubscription(mAPIWrapper.uniteLog(uniteLogRequest, 15)
                .a(callback::onSuccess, throwable -> callback.onFailed(throwable.getMessage())));
    }

    /**
     * 用户播放进度更新
     *
     * @param playProcessUpdateRequest 请求实体
     * @param callback                 回调
     */
    public void updatePlayProcess(PlayProcessUpdateRequest playProcessUpdateRequest, Callback<PlayProcessUpdateResponse> callback) {
        // Progress updates use 15 like the other user-action calls; a failure gives the caller
        // only a message string, not the throwable type.
        addSubscription(mAPIWrapper.updatePlayProcess(playProcessUpdateRequest, 15)
                .a(callback::onSuccess, throwable -> callback.onFailed(throwable.getMessage())));

    }


}
