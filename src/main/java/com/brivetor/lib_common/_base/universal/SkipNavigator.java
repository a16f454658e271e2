/*
 * Turns a clicked element, given as a type string, a value string and a resource type, into the
 * matching screen, web page, player or external app. Every skip entry point fills in defaults and
 * passes through doSkip, which branches on the type and then on the value. Most screen openers end
 * in startActivityWithTransition, so they share one request code and one animation. The activity
 * field is the host for every launch and can be replaced with setActivity. pageData is stored by
 * skipByPageData and read later by openTagPlay.
 */
package com.brivetor.lib_common._base.universal;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.dr.iptv.msg.vo.ElementVo;
import com.brivetor.bridge.IEllaBridge;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.application.ActivityListManager;
import com.brivetor.lib_common.bean.response.OttNewPageResponse;
import com.brivetor.lib_common.bean.vo.PopupVo;
import com.brivetor.lib_common.ui.activity.AlbumDetailsActivity;
import com.brivetor.lib_common.ui.activity.AllListActivity;
import com.brivetor.lib_common.ui.activity.AudioPlayListActivity;
import com.brivetor.lib_common.ui.activity.BaseSplashActivity;
import com.brivetor.lib_common.ui.activity.CDKActivity;
import com.brivetor.lib_common.ui.activity.FamousActivity;
import com.brivetor.lib_common.ui.activity.GetCouponActivity;
import com.brivetor.lib_common.ui.activity.HistoryActivity2;
import com.brivetor.lib_common.ui.activity.MainActivity;
import com.brivetor.lib_common.ui.activity.NewTagActivity;
import com.brivetor.lib_common.ui.activity.NoNetworkActivity;
import com.brivetor.lib_common.ui.activity.PurchasedAlbumActivity;
import com.brivetor.lib_common.ui.activity.SpecialSubjectActivity;
import com.brivetor.lib_common.ui.activity.TagListActivity;
import com.brivetor.lib_common.ui.activity.TagListPlayActivity;
import com.brivetor.lib_common.ui.activity.TestEnterActivity;
import com.brivetor.lib_common.ui.activity.VideoActivity;
import com.brivetor.lib_common.ui.collect.CollectActivity;
import com.brivetor.lib_common.ui.epg.EpgWebActivity;
import com.brivetor.lib_common.ui.member.AboutActivity;
import com.brivetor.lib_common.ui.member.FeedBackActivity;
import com.brivetor.lib_common.ui.member.NewPersonCenterActivity;
import com.brivetor.lib_common.ui.member.OrderHistoryActivity;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.lib_member.delegate.MemberDelegate;
import com.brivetor.lib_member.delegate.MemberDelegate2;
import com.brivetor.libsearch.act.SearchActivity;
import com.brivetor.process.constant.CommonHost;
import com.brivetor.utils.LogUtils2;
import com.brivetor.utils.ToastUtils;

import com.brivetor.lib_common.constant.ConfigManager;
import app.keys.ExtraKeys;
import app.keys.ResourceTypes;

import java.util.List;

/**
 * 全局跳转
 */
@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public class SkipNavigator {

    /**
     * Host for every launch made by this navigator; doSkip returns early when it is null, while
     * the open* methods use it directly.
     */
    private Activity activity;
    /**
     * 请求码
     */
    public static int REQUEST_CODE = 100;
    private static final String LOG_TAG = "BaseCommon";
    /**
     * Game URLs that start with this prefix need a logged-in user, and also a VIP unless the URL
     * contains free=1; other game URLs are opened without these checks.
     */
    private static final String GAME_SDK_SCHEME = "xingqishijiesdk://";
    /**
     * 首页跳转信息
     */
    private OttNewPageResponse.Data pageData;

    /**
     * The activity may be null here; doSkip then only logs and returns.
     */
    public SkipNavigator(Activity activity) {
        this.activity = activity;
    }

    /**
     * Passes the popup's fields to doSkip with a zero position, no theme, and a zero source type
     * and free flag.
     */
    public void skipByPopup(PopupVo popupVo) {
        doSkip(popupVo.eleType, popupVo.eleValue, popupVo.resType, 0, null, 0, 0);
    }

    /**
     * A null element is ignored, so nothing opens and no toast is shown.
     */
    public void skipByElement(ElementVo element) {
        if (element == null) {
            return;
        }
        doSkip(element.getEleType(), element.getEleValue(), element.getResType(), 0, null, 0, 0);
    }

    /**
     * Stores data before dispatching so that a later tag skip can attach its imgDesB. The resource
     * type comes from the project config rather than from data.
     */
    public void skipByPageData(OttNewPageResponse.Data data) {
        this.pageData = data;
        doSkip(pageData.eleType, pageData.eleValue, ConfigManager.getProjectBean().getResType(), 0, null, 0, 0);
    }

    /**
     * themeName is only read by the vlist branch, where it becomes the album details title.
     */
    public void skipWithExtra(String type, String url, String themeName) {
        doSkip(type, url, ConfigManager.getProjectBean().getResType(), 0, themeName, 0, 0);
    }

    /**
     * Dispatches on type first and, for native types, on the value. Type comparisons are exact and
     * case-sensitive, except for the native types, which ignore case.
     */
    public void doSkip(String type, String url, int resType, int currentDuration, String themeName, int sourceType, int freeFlag) {
        if (activity == null) {
            LogUtils2.errorWithTag(LOG_TAG, "setSkip: context is null, ignore. eleType = " + type + ", eleValue = " + url);
            return;
        }

        Intent intent = new Intent();
        LogUtils2.infoWithTag(LOG_TAG, "setSkip: ,,eleType = " + type + ",,eleValue = " + url + ",,resType = " + resType + ",,currentDuration = " + currentDuration);
        // These four keys are the same ones onNetworkRestored reads back, so a bundle saved in
        // this form can be replayed.
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("value", url);
        bundle.putInt("resType", resType);
        bundle.putInt("position", currentDuration);
        intent.putExtras(bundle);
        // "Android" or "page", in any case, marks the value as a keyword for an in-app screen.
        if (isNativeType(type)) {
            handleAccountAction(url);
        } else if ("act".equals(type)) {
            // 登录广告
            openLoginAd(type, url);
        } else if ("res".equals(type) || "plist".equals(type)) {
            // 资源详情
            Log.d(LOG_TAG, "BaseCommon eleType: " + type + " eleValue: " + url);
            // Resource type 2 opens the playlist page with url as its list code. Note that
            // sourceType lands in the episodeNum parameter there. Any other resource type goes to
            // the player.
            if (resType != 2) {
                LogUtils2.infoWithTag(LOG_TAG, "push-debug route audio: eleType=" + type + ", eleValue=" + url
                        + ", resType=" + resType + ", freeFlag=" + freeFlag + ", sourceType=" + sourceType);
                // A currentDuration of 0 is sent to the player as its start position, together
                // with a free type and episode number of 0.
                openAudioOrPlaylist(type, url, currentDuration, 0, 0);
            } else {
                openAudioPlayList(url, "", freeFlag, sourceType);
            }
        } else if ("link".equals(type)) {
            // 跳转到对应链接
            if (!TextUtils.isEmpty(url) && (url.contains("mall_act_ott/login_ad.jsp?AccFrom=ylhbad&ActCode=") || url.contains("mall_act_ott/login_ad.jsp?AccFrom=hbgsad&ActCode="))) {
                // A coupon login-ad link is recognised only by one of two exact substrings, each
                // of which includes ActCode=.
                Log.e(LOG_TAG, "setSkip: 去领取代金券页面");
                // Returns the decoded ActCode value, or null when the parameter is absent; for
                // example ...&ActCode=A1 yields "A1".
                String ActCode = Uri.parse(url).getQueryParameter("ActCode");
                if (!TextUtils.isEmpty(ActCode)) {
                    // Non-members never reach the coupon page. In pay or login mode they get the
                    // member page with source 1; otherwise they get the login flow.
                    if (!ConfigManager.getUserBean().isMember()) {
                        if (MemberDelegate2.getInstance().isPayMode() || MemberDelegate2.getInstance().isLoginMode()) {
                            MemberDelegate2.getInstance().openMemberPage(false, 1);
                        } else {
                            MemberDelegate.openLoginIfNotHandled(activity, false);
                        }
                    } else {
                        openCoupon(ActCode);
                    }
                } else {
                    // An empty or missing ActCode shows the empty-code toast instead of opening
                    // anything.
                    ToastUtils.showToastWithDuration(activity, activity.getString(R.string.empty_activity_code), 0);
                }
            } else {
                // Any other non-coupon link, including an empty one, is handled by openLink.
                openLink(type, url);
            }
        } else if ("art".equals(type)) {
            openArt(url);
        }else if ("vlist".equals(type)) {
            // With no theme given, the album id is also used as the title.
            if (TextUtils.isEmpty(themeName)) {
                themeName = url;
            }
            AlbumDetailsActivity.startAlbumDetailsWithTag(activity, url, "vlist", themeName);
        } else if ("tagClassList".equals(type)) {
            SpecialSubjectActivity.start(activity, url);
        } else if (TextUtils.equals("game", type)) {
            // An empty game URL shows the "function not open" toast and stops here.
            if (TextUtils.isEmpty(url)) {
                ToastUtils.showToastMessage(activity, activity.getResources().getString(R.string.function_no_open));
                return;
            }
            try {
                // The login check runs before the VIP check. For example, a logged-out user with a
                // free=1 URL is still sent to login or the member page.
                if (url.startsWith(GAME_SDK_SCHEME)) {
                    if (!ConfigManager.getUserBean().isLogin()) {
                        checkLoginOrVip();
                        return;
                    }
                    if (!url.contains("free=1") && !ConfigManager.getUserBean().isVIP()) {
                        checkLoginOrVip();
                        return;
                    }
                }
                // Every game URL that passes the checks becomes a VIEW intent that carries the
                // member-based token.
                Uri uri = Uri.parse(url);
                Intent gameIntent = new Intent(Intent.ACTION_VIEW, uri);
                gameIntent.putExtra("token", "mbhbgs_login_" + ConfigManager.getUserBean().getMemberId());
                PackageManager pm = activity.getPackageManager();
                // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which is
                // the category startActivity adds to implicit intents.
                List<ResolveInfo> list = pm.queryIntentActivities(gameIntent, PackageManager.MATCH_DEFAULT_ONLY);
                // If no activity matches, a toast reports that no related app is installed.
                if (!list.isEmpty()) {
                    launchMatchingApp(list, uri, gameIntent);
                } else {
                    ToastUtils.showToastMessage(activity, "未安装相关应用");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals("tag", type)) {
            // A tag skip passes the value on as the tag key.
            openTagPlay(url);
        } else if (TextUtils.isEmpty(type)) {
            ToastUtils.showToastMessage(activity, "元素类型为空");
        } else {
            // Any other non-empty type, for example "album", only shows the "function not open"
            // toast.
            ToastUtils.showToastMessage(activity, activity.getResources().getString(R.string.function_no_open));
        }
    }

    /**
     * Keywords are compared ignoring case. Any value that matches none of them is treated as a
     * page id for openNewTag, which ignores empty values.
     */
    private void handleAccountAction(String url) {
        // For order in pay mode, the source is 1 when the top activity is album details and 3
        // otherwise. Login mode uses source 5. Otherwise the login flow opens with isFirstEnter
        // true.
        if (isOrderType(url)) {
            if (MemberDelegate2.getInstance().isPayMode()) {
                int from = 3;
                if (ActivityListManager.getInstance().currentActivity() instanceof AlbumDetailsActivity) {
                    from = 1;
                }
                MemberDelegate2.getInstance().openMemberPage(true, from);
            } else if (MemberDelegate2.getInstance().isLoginMode()) {
                MemberDelegate2.getInstance().openMemberPage(true, 5);
            } else {
                openLogin(true);
            }
        } else if ("login".equalsIgnoreCase(url)) {
            if (MemberDelegate2.getInstance().isPayMode() || MemberDelegate2.getInstance().isLoginMode()) {
                MemberDelegate2.getInstance().openMemberPage(false, 3);
            } else {
                openLogin(false);
            }
        } else if ("user".equalsIgnoreCase(url)) {
            openPersonCenter();
        } else if ("feedback".equalsIgnoreCase(url)) {
            openFeedbackActivity();
        } else if ("search".equalsIgnoreCase(url)) {
            openSearch();
        } else if ("dramas".equalsIgnoreCase(url)) {
            // Uses the project's tag home type id as the list value and sets no tag id.
            openAllList(ConfigManager.getProjectBean().getTagHomeTypeId(), null);
        } else if ("famous".equalsIgnoreCase(url)) {
            openFamous();
        } else if ("playbackrecord".equalsIgnoreCase(url)) {
            openPlaybackHistory();
        } else if ("collection".equalsIgnoreCase(url)) {
            openCollect();
        } else if ("home".equalsIgnoreCase(url)) {
            openHome();
        } else if ("mbhbgs_all".equalsIgnoreCase(url)) {
            // Both arguments are empty, so openAllList adds no extras at all.
            openAllList("", "");
        } else {
            openNewTag(url);
        }
    }

    /**
     * REORDER_TO_FRONT brings an existing history screen forward instead of stacking a second one.
     */
    public void openPlaybackHistory() {

        Intent intent = new Intent(activity, HistoryActivity2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityWithTransition(intent);
    }

    /**
     * 打开游戏，优先使用本应用内能处理该链接的页面
     */
    private void launchMatchingApp(List<ResolveInfo> list, Uri uri, Intent gameIntent) {
        // Prefers an activity of this app that can handle the URI. The first match in the resolved
        // list wins.
        String packageName = activity.getPackageName();
        ResolveInfo myAppInfo = null;
        for (ResolveInfo info : list) {
            if (packageName.equals(info.activityInfo.packageName)) {
                myAppInfo = info;
                break;
            }
        }
        boolean isSelfThere = myAppInfo != null;
        if (isSelfThere) {
            // An explicit component skips the chooser. The new intent carries the same token that
            // gameIntent already has.
            Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
            intent1.setClassName(myAppInfo.activityInfo.packageName, myAppInfo.activityInfo.name);
            intent1.putExtra("token", "mbhbgs_login_" + ConfigManager.getUserBean().getMemberId());
            activity.startActivity(intent1);
        } else {
            // With no match in this app, the implicit intent is started, so the system picks among
            // the resolved apps.
            activity.startActivity(gameIntent);
        }
    }

    /**
     * In login mode the member page opens with source 5; otherwise the login flow opens.
     */
    private void checkLoginOrVip() {
        if (MemberDelegate2.getInstance().isLoginMode()) {
            MemberDelegate2.getInstance().openMemberPage(false, 5);
        } else {
            MemberDelegate.openLoginIfNotHandled(activity, false);
        }
    }

    private void openTagPlay(String url) {
        // Any open tag-play screen is finished first, so only one instance holds the new tag.
        ActivityListManager.getInstance().finishActivity(TagListPlayActivity.class);
        Intent intent = new Intent(activity, TagListPlayActivity.class);
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("tag_key", url);
            // pageData remains from the last skipByPageData call, so later tag skips on the same
            // navigator reuse its imgDesB.
            if (pageData != null) intent.putExtra("value", pageData.imgDesB);
        }
        activity.startActivity(intent);
    }

    private void openArt(String url) {
    }

    /**
     * An empty or null value opens nothing.
     */
    private void openLoginAd(String eleType, String eleValue) {
        if (TextUtils.isEmpty(eleValue)) {
            return;
        }
        String url = eleValue;
        if (!url.startsWith("http://")) {
            url = CommonHost.Host_act + "act/login_ad.jsp?province=" + ConfigManager.getUserBean().getProvinceId() + "&accFrom=" + ConfigManager.getProjectBean().getProject() + "&px=2&actCode=" + url + "&backUrl=activity:android";
        }
        openWebView(url);
    }

    /**
     * Errors thrown while starting the web screen are printed and swallowed.
     */
    public void openWebView(String url) {
        LogUtils2.infoWithTag(LOG_TAG, "openWebView: " + url);
        try {
            EpgWebActivity.startEpg(activity, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过 IEllaBridge 打开
     */
    public void openEllaBook(String url) {
        // Opens only when the bridge class can be loaded; otherwise nothing happens and no message
        // is shown.
        IEllaBridge bridge = createEllaBridge();
        if (bridge != null) {
            bridge.open(url, ConfigManager.getUserBean().isVIP());
        }
    }

    private IEllaBridge createEllaBridge() {
        try {
            // The implementation is looked up by name at runtime. A missing class, a failed
            // instantiation or a wrong type all end in the catch and return null.
            Class<?> clazz = Class.forName("com.prisazo.picbook.ellabook.EllaBridgeImpl");
            return (IEllaBridge) clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void openLink(String eleType, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("epg://")) {
                url = url.replace("epg://", "http://");
            }
            // Login-ad and template URLs are resolved against a host first; others are opened as
            // they are.
            if (isLoginAdUrl(url)) {
                openWebView(resolveTemplateUrl(url));
            } else {
                openWebView(url);
            }
        } else {
            ToastUtils.showToastMessage(activity, activity.getResources().getString(R.string.function_no_open));
        }
    }

    private boolean isLoginAdUrl(String url) {
        // Plain substring checks; a URL matches if it contains any one of the five markers
        // anywhere.
        if (url.contains("mall_act_ott/login_ad.jsp") || url.contains("mall_act/login_ad.jsp") || url.contains("epg_ott/template/index.jsp?templateVer=2") || url.contains("template/index.jsp?templateVer=2") || url.contains("templateOtt")) {
            return true;
        }
        return false;
    }

    private String resolveTemplateUrl(String url) {
        // Only relative URLs get a host. The act check runs first because
        // epg_ott/template/index.jsp?templateVer=2 also contains the general template marker. For
        // example, epg_ott/template/index.jsp?templateVer=2 gets the act host, while
        // foo/template/index.jsp?templateVer=2 gets the template host.
        if (!TextUtils.isEmpty(url) && !url.startsWith("http://") && !url.startsWith("https://")) {
            if (isActTemplate(url)) {
                url = CommonHost.Host_act + url;
            } else if (isTemplateUrl(url)) {
                url = CommonHost.Host_temp + url;
            }
        }
        return url;
    }

    private boolean isActTemplate(String url) {
        if (url.contains("templateOtt")
                || (!url.contains("http://") && url.contains("epg_ott/template/index.jsp?templateVer=2"))
                || url.contains("mall_act_ott/login_ad.jsp")
                || url.contains("mall_act/login_ad.jsp")) {
            return true;
        }
        return false;
    }

    private boolean isTemplateUrl(String url) {
        if (url.contains("template/index.jsp?templateVer=2")) {
            return true;
        }
        return false;
    }

    //跳转全部列表
    public void openAllList(String value, String search) {
        // search is sent as tag_id and value as value; each is added only when it is non-empty.
        Intent intent = new Intent(activity, AllListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (!TextUtils.isEmpty(search)) {
            intent.putExtra("tag_id", search);
        }
        if (!TextUtils.isEmpty(value)) {
            intent.putExtra("value", value);
        }
        startActivityWithTransition(intent);
    }

    //跳转搜索
    public void openSearch() {
        openActivity(SearchActivity.class);
    }

    /**
     * 打开专辑列表
     */
    public void openTagList(String idCodes) {
        Intent intent = new Intent(activity, TagListActivity.class);
        // Without ids, the tag list opens with no value extra.
        if (!TextUtils.isEmpty(idCodes)) {
            intent.putExtra("value", idCodes);
        }
        startActivityWithTransition(intent);
    }

    public void openTestEnter() {
        openActivity(TestEnterActivity.class);
    }

    public void openCoupon(String ActCode) {
        // The coupon screen starts only with a non-empty code; otherwise the same empty-code toast
        // as in doSkip is shown.
        Intent intent = new Intent(activity, GetCouponActivity.class);
        if (!TextUtils.isEmpty(ActCode)) {
            intent.putExtra("activity_code", ActCode);
            startActivityWithTransition(intent);
        } else {
            ToastUtils.showToastWithDuration(activity, activity.getString(R.string.empty_activity_code), 0);
        }
    }

    //跳转名人堂
    public void openFamous() {
        openActivity(FamousActivity.class);
    }

    /**
     * 去我的收藏
     */
    public void openCollect() {
        Intent intent = new Intent(activity, CollectActivity.class);
        // Reorders an existing collection screen to the front rather than creating another.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityWithTransition(intent);
    }

    public void openHome() {
        // A push click opens the splash with eleType/eleValue/resType; home reads them (handlePushIntent).
        activity.startActivity(new Intent(activity, MainActivity.class).putExtras(activity.getIntent()));
        ActivityListManager.getInstance().finishAllActivityExceptOne(MainActivity.class);
    }

    /**
     * Login mode opens the member page with isFirstEnter true and source 4; otherwise the login
     * flow gets the caller's flag.
     */
    public void openVipPage(boolean isFirstEnter) {
        if (MemberDelegate2.getInstance().isLoginMode()) {
            MemberDelegate2.getInstance().openMemberPage(true, 4);
        } else {
            MemberDelegate.openLoginIfNotHandled(activity, isFirstEnter);
        }
    }

    public void openLogin(boolean isFirstEnter) {
        MemberDelegate.openLoginIfNotHandled(activity, isFirstEnter);
    }

    public void openMemberPay(boolean isFirstEnter, String project, int tabId, String productId, String params, String from) {
        // Passes everything straight to the member delegate, using this navigator's activity as
        // the host.
        MemberDelegate.openLoginIfNotHandledWithParams(activity, isFirstEnter, project, tabId, productId, params, from);
    }

    public boolean isNativeType(String eleType) {
        // A null type returns false because equalsIgnoreCase(null) is false.
        return "Android".equalsIgnoreCase(eleType) || "page".equalsIgnoreCase(eleType);
    }

    public boolean isOrderType(String eleValue) {
        return "order".equalsIgnoreCase(eleValue);
    }

    /**
     * 跳转个人中心
     */
    public void openPersonCenter() {
        openActivity(NewPersonCenterActivity.class);
    }

    /**
     * 跳转订单记录
     */
    public void openOrderHistory() {
        openActivity(OrderHistoryActivity.class);
    }

    //关于我们
    public void openAbout() {
        openActivity(AboutActivity.class);
    }

    //跳转合集顶部某元素跳转页
    public void openNewTag(String tagId) {
        // An empty or null page id opens nothing and shows no message.
        if (TextUtils.isEmpty(tagId)) {
            return;
        }
        Intent intent = new Intent(activity, NewTagActivity.class);
        intent.putExtra("page_id", tagId);
        startActivityWithTransition(intent);
    }

    //跳转反馈
    public void openFeedback() {
        openFeedbackActivity();
    }
    private void openFeedbackActivity() {
        openActivity(FeedBackActivity.class);
    }

    //跳转CDK
    public void openCdk() {
        openActivity(CDKActivity.class);
    }

    //跳转播放列表页
    public void openAudioPlayList(String listcode, String audioId, int freeType, int episodeNum) {
        // An empty list code shows the no-resource toast instead of opening the playlist.
        if (TextUtils.isEmpty(listcode)) {
            ToastUtils.showLayoutToast(activity, "不存在可用资源");
            return;
        }
        AudioPlayListActivity.start(activity, listcode, audioId, freeType, episodeNum);
    }

    public void openActivity(Class<?> cls) {
        // Opens the class with no extras.
        openActivityWithBundle(cls, null);
    }

    public void openActivityWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityWithTransition(intent);
    }

    public void startActivityWithTransition(Intent intent) {
        // Every screen opened through this method is started for a result with REQUEST_CODE. The
        // transition override must follow the start call for the animation to apply.
        if (activity instanceof BaseSplashActivity) {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } else {
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
        activity.overridePendingTransition(R.anim.anim_in1, R.anim.anim_out1);
    }

    /**
     * Later launches use the new host. pageData is kept.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void openAlbumDetails(String id) {
        AlbumDetailsActivity.startAlbumDetails(activity, id);
    }

    public void openAlbumDetailsWithTitle(String albumId, String title) {
        AlbumDetailsActivity.startAlbumDetailsByTag(activity, albumId, title);
    }

    //跳转播放
    public void openVideo(String type, String listCode, int sequence, int duration, int flg) {
        // An empty list code shows the no-resource toast and starts nothing.
        if (TextUtils.isEmpty(listCode)) {
            ToastUtils.showLayoutToast(activity, "不存在可用资源");
            return;
        }
        String videoType = toVideoType(type);
        Intent intent = new Intent(activity, VideoActivity.class);
        // CLEAR_TOP finishes any activities above an existing player instance in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(ExtraKeys.TYPE, videoType); //类型
        intent.putExtra(ExtraKeys.VALUE, listCode); //数据通道
        intent.putExtra(ExtraKeys.POSITION, sequence); //跳转
        intent.putExtra(ExtraKeys.PROGRESS, duration); //进度对应集数
        intent.putExtra(ExtraKeys.CIRCULATION, flg); //控制播放器播放
        startActivityWithTransition(intent);
    }

    //跳转播放(附带标签)
    public void openVideoWithExtra(String type, String listCode, int sequence, int duration, int flg, String extra) {
        // Same checks and extras as openVideo, plus the tag id; a null extra is stored as null.
        if (TextUtils.isEmpty(listCode)) {
            ToastUtils.showLayoutToast(activity, "不存在可用资源");
            return;
        }
        String videoType = toVideoType(type);
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(ExtraKeys.TYPE, videoType); //类型
        intent.putExtra(ExtraKeys.VALUE, listCode); //数据通道
        intent.putExtra(ExtraKeys.POSITION, sequence); //跳转
        intent.putExtra(ExtraKeys.PROGRESS, duration); //进度对应集数
        intent.putExtra(ExtraKeys.CIRCULATION, flg); //控制播放器播放
        intent.putExtra(ExtraKeys.TAGID, extra);
        startActivityWithTransition(intent);
    }

    // plist、vlist 统一按资源菜单类型播放，其余类型原样传递
    private String toVideoType(String type) {
        // For example, "album" passes through unchanged, while "vlist" becomes the resource menu
        // type.
        if (!"plist".equals(type) && !"vlist".equals(type)) {
            return type;
        }
        return ResourceTypes.TYPE_RES_MENU;
    }

    public void openMemberOrder(int productLine, String productId) {
        // Sends the configured project and the logged-in member id along with the product.
        MemberDelegate.openBuyWebWithResource(activity, ConfigManager.getProjectBean().getProject(), productLine, productId, ConfigManager.getUserBean().getMemberId());
    }

    public void openMemberPurchase(int productLine, String projectId, String resCode) {
        // resCode goes where openMemberOrder passes the project, and projectId goes where it
        // passes the product id; the user id comes from UserIdUtil.
        MemberDelegate.openBuyWebWithResource(activity, resCode, productLine, projectId, UserIdUtil.getUserId());
    }

    public void openMemberProduct(int forwardType, String store) {
        // Passes forwardType and store straight through to the delegate.
        MemberDelegate.openBuyWebForProject(activity, forwardType, store);
    }

    /**
     * 已购专辑（买过的专辑详情）
     */
    public void openPurchasedAlbums() {
        openActivity(PurchasedAlbumActivity.class);
    }

    /**
     * 按元素类型、值和资源类型跳转
     */
    public void skipByTypeValueRes(String eleType, String eleValue, int resType) {
        // The caller chooses the resource type, unlike skipByTypeAndValue.
        doSkip(eleType, eleValue, resType, 0, null, 0, 0);
    }

    /**
     * 直接跳转
     *
     * @param eleType
     * @param eleValue
     */
    public void skipByTypeAndValue(String eleType, String eleValue) {
        // The resource type always comes from the project config.
        doSkip(eleType, eleValue, ConfigManager.getProjectBean().getResType(), 0, null, 0, 0);
    }

    public void openPopup(PopupVo popupVo) {
        // A null popup is ignored; otherwise it is handled like skipByPopup but read through
        // getters.
        if (popupVo == null) {
            return;
        }
        doSkip(popupVo.getEleType(), popupVo.getEleValue(), popupVo.getResType(), 0, null, 0, 0);
    }

    /**
     * 网络断开：无网页面盖在当前页面上，直到网络恢复
     */
    public void onNetworkLost(Activity current) {
        // Starts from the given activity, not from this navigator's host field.
        current.startActivity(new Intent(current, NoNetworkActivity.class));
    }

    /**
     * 网络恢复：打开 bundle 记下的元素（键与 doSkip 的 bundle 相同），没有则不跳转
     */
    public void onNetworkRestored(Bundle element) {
        if (element != null) {
            // Only a null bundle is skipped. A bundle without "type" gives a null type, so doSkip
            // shows the empty-type toast; missing ints read as 0.
            doSkip(element.getString("type"), element.getString("value"), element.getInt("resType"), element.getInt("position"), null, 0, 0);
        }
    }

    public void openAudioOrPlaylist(String eleType, String eleValue, int currentDuration, int freeType, int episodeNum) {
        String type = "";
        // For example, ("plist", "history") uses the history type, and "history" is also passed on
        // as the list code. Any type other than plist, album or res leaves type empty, so nothing
        // opens.
        if ("plist".equals(eleType)) {
            if ("history".equals(eleValue)) {
                type = ResourceTypes.TYPE_HISTORY;
            } else if ("collect".equals(eleValue)) {
                type = ResourceTypes.TYPE_COLLECT;
            } else {
                type = ResourceTypes.TYPE_RES_MENU;
            }
        } else if ("album".equals(eleType)) {
            type = ResourceTypes.TYPE_ALBUM;
        } else if ("res".equals(eleType)) {
            type = ResourceTypes.TYPE_RES;
        }
        if (!TextUtils.isEmpty(type)) {
            // Arguments shift here: currentDuration becomes the sequence (POSITION), freeType
            // becomes the duration (PROGRESS), and episodeNum becomes the flag (CIRCULATION).
            openVideo(type, eleValue, currentDuration, freeType, episodeNum);
        }
    }
}
