/*
 * Routes navigation requests from an Activity to native screens, web pages and member flows. An
 * element described by a type and a value (from a popup or an ElementVo) goes through setSkip,
 * which dispatches on the type. Native page names go to goAndroidPage, "act" and "link" build a
 * URL for the web screen, "res" and "plist" map to a player type before the video screen opens,
 * and "vlist" opens album details. Most screens start through openActivity(Intent), which starts
 * them for a result with the shared requestCode and applies one transition animation.
 */
package com.brivetor.lib_common._base.universal;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.dr.iptv.msg.vo.ElementVo;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.application.ActivityListManager;
import com.brivetor.lib_common.bean.vo.PopupVo;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.activity.AlbumDetailsActivity;
import com.brivetor.lib_common.ui.activity.BaseSplashActivity;
import com.brivetor.lib_common.ui.activity.CDKActivity;
import com.brivetor.lib_common.ui.activity.HistoryActivity2;
import com.brivetor.lib_common.ui.activity.MainActivity;
import com.brivetor.lib_common.ui.activity.OperaListActivity;
import com.brivetor.lib_common.ui.activity.TagListActivity;
import com.brivetor.lib_common.ui.activity.TestEnterActivity;
import com.brivetor.lib_common.ui.activity.VideoActivity;
import com.brivetor.lib_common.ui.collect.CollectActivity;
import com.brivetor.lib_common.ui.epg.EpgWebActivity;
import com.brivetor.lib_common.ui.member.AboutActivity;
import com.brivetor.lib_common.ui.member.FeedBackActivity;
import com.brivetor.lib_common.ui.member.OrderHistoryActivity;
import com.brivetor.lib_common.ui.member.PersonCenterActivity;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.lib_member.delegate.MemberDelegate;
import com.brivetor.library_player.constant.ConstantPlayerKey;
import com.brivetor.library_player.constant.ConstantPlayerValue;
import com.brivetor.libsearch.act.SearchActivity;
import com.brivetor.process.constant.CommonHost;

import com.brivetor.utils.LogUtils2;
import com.brivetor.utils.ToastUtils;

@RequiresApi
public class BaseCommon {

    private static final String TAG = "BaseCommon";

    /**
     * Every start and toast goes through this Activity; setContext swaps it, for example when the
     * same helper serves a new screen.
     */
    private Activity context;

    /**
     * Static, so each instance and any caller checking returned results sees the same code.
     */
    public static int requestCode = 100;

    public BaseCommon(Activity context) {
        this.context = context;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    /**
     * 点击弹窗
     *
     * @param popupVo
     */
    public void clickPopup(PopupVo popupVo) {
        // Popups go through the same dispatch as elements, with playback position 0.
        setSkip(popupVo.eleType, popupVo.eleValue, popupVo.resType);
    }

    public void openHomeActivity() {
        // MainActivity is started first, and ActivityListManager is then called with
        // MainActivity.class, only on API 15 and above.
        context.startActivity(new Intent(context, MainActivity.class));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            ActivityListManager.getInstance().finishAllActivityExceptOne(MainActivity.class);
        }
    }

    public void openVideoActivity(String type, String value, int source, int currentDuration, int circulationTimes) {
        // A null or empty value shows a toast and opens nothing.
        if (TextUtils.isEmpty(value)) {
            ToastUtils.showLayoutToast(context, "不存在可用资源");
            return;
        }
        // "plist" and "vlist" become the resource-menu type; any other type is passed through
        // unchanged.
        type = getType(type);
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(ConstantPlayerKey.type, type);
        intent.putExtra(ConstantPlayerKey.value, value);
        // The source argument is stored under the position key.
        intent.putExtra(ConstantPlayerKey.position, source);
        intent.putExtra(ConstantPlayerKey.progress, currentDuration);
        intent.putExtra(ConstantPlayerKey.circulation, circulationTimes);
        openActivity(intent);
    }

    private String getType(String type) {
        if ("plist".equals(type) || "vlist".equals(type)) {
            return ConstantPlayerValue.type_res_menu;
        }
        return type;
    }


    public void skipOpenVideoActivity(String type, String value, int source, int currentDuration, int circulationTimes) {
        // Type and value pick the player type: ("plist", "history") gives type_history, ("plist",
        // "collect") gives type_collect, any other plist value gives type_res_menu, and "album"
        // and "res" map directly. Any other type leaves the empty string, so nothing opens.
        String playerType = "";
        if ("plist".equals(type)) {
            if ("history".equals(value)) {
                playerType = ConstantPlayerValue.type_history;
            } else if ("collect".equals(value)) {
                playerType = ConstantPlayerValue.type_collect;
            } else {
                playerType = ConstantPlayerValue.type_res_menu;
            }
        } else if ("album".equals(type)) {
            playerType = ConstantPlayerValue.type_album;
        } else if ("res".equals(type)) {
            playerType = ConstantPlayerValue.type_res;
        }
        if (!TextUtils.isEmpty(playerType)) {
            openVideoActivity(playerType, value, source, currentDuration, circulationTimes);
        }
    }

    public void openLoginActivity(boolean isFinish) {
        MemberDelegate.openLoginIfNotHandled(context, isFinish);
    }

    public void openSearchActivity() {
        openActivity(SearchActivity.class);
    }

    public void openTagListActivity(String value) {
        Intent intent = new Intent(context, TagListActivity.class);
        // The extra is added only when non-empty, so the target sees a missing key rather than an
        // empty string.
        if (!TextUtils.isEmpty(value)) {
            intent.putExtra("value", value);
        }
        openActivity(intent);
    }

    public void openOperaListActivity(String value, String classifyCode) {
        Intent intent = new Intent(context, OperaListActivity.class);
        if (!TextUtils.isEmpty(classifyCode)) {
            intent.putExtra("KEY_CATEGORYCODE", classifyCode);
        }
        if (!TextUtils.isEmpty(value)) {
            intent.putExtra("value", value);
        }
        // REORDER_TO_FRONT brings an existing instance of the screen forward instead of stacking a
        // new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        openActivity(intent);
    }

    public void openMemberActivity() {
        openActivity(PersonCenterActivity.class);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    private void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        openActivity(intent);
    }

    public void openActivity(Intent intent) {
        // The assert is checked only when assertions are enabled; otherwise a null intent goes on
        // to startActivityForResult.
        assert intent != null;

        if (this.context instanceof BaseSplashActivity) {
            this.context.startActivityForResult(intent, requestCode);
        } else {
            this.context.startActivityForResult(intent, requestCode);
        }
        //设置动画
        this.context.overridePendingTransition(R.anim.anim_in1, R.anim.anim_out1);
    }


    public void openBuy(int i, String value) {
        // Reads the project and member ID from ConfigManager, so both beans must be loaded before
        // this is called.
        MemberDelegate.openBuyWebWithResource(context, ConfigManager.getProjectBean().getProject(), i, value, ConfigManager.getUserBean().getMemberId());
    }

    public void openCDKActivity() {
        openActivity(CDKActivity.class);
    }

    public void openOrderHistoryActivity() {
        openActivity(OrderHistoryActivity.class);
    }

    public void openFeedBackActivity() {
        openActivity(FeedBackActivity.class);
    }

    private void openFeedback() {
        openActivity(FeedBackActivity.class);
    }

    public void openAboutActivity() {
        openActivity(AboutActivity.class);
    }

    public void openFamousActivity() {

    }

    public void openPayActivity(int i, String value) {
        MemberDelegate.openBuyWebForProject(context, i, value);
    }

    public void openTest() {
        openActivity(TestEnterActivity.class);
    }

    public void setSkip(String eleType, String eleValue, int resType) {
        // Callers get position 0; only the private overload takes a position.
        setSkip(eleType, eleValue, resType, 0);
    }

    public void openHistoryActivity() {
        Intent intent = new Intent(context, HistoryActivity2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        openActivity(intent);
    }

    public void openCollectActivity() {
        Intent intent = new Intent(context, CollectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        openActivity(intent);
    }

    /**
     * Bundles type, value, resType and position into an intent, then picks a target by type. Page
     * names are matched without regard to case, while the other types need an exact match. The
     * empty-type check comes after all the exact matches, so null or "" reaches its own toast, and
     * any other unknown type gets the function_no_open toast.
     */
    private void setSkip(String eleType, String eleValue, int resType, int currentDuration) {
        Intent intent = new Intent();
        LogUtils2.infoWithTag(TAG, "setSkip: " + ",,eleType = " + eleType + ",,eleValue = " + eleValue + ",,resType = " + resType + ",,currentDuration = " + currentDuration);
        Bundle bundle = new Bundle();
        bundle.putString("type", eleType);
        bundle.putString("value", eleValue);
        bundle.putInt("resType", resType);
        bundle.putInt("position", currentDuration);
        intent.putExtras(bundle);
        if (isAndroidPage(eleType)) {
            goAndroidPage(eleValue);
        } else if ("act".equals(eleType)) {
            openAct(eleType, eleValue);
        } else if ("res".equals(eleType) || "plist".equals(eleType)) {
            // The position is passed as the source argument, with 0 for progress and circulation
            // count.
            skipOpenVideoActivity(eleType, eleValue, currentDuration, 0, 0);
        } else if ("link".equals(eleType)) {
            openLink(eleType, eleValue);
        } else if ("art".equals(eleType)) {
            openArtist(eleValue);
        } else if ("vlist".equals(eleType)) {
            AlbumDetailsActivity.startAlbumDetailsOfType(context, eleValue, "vlist");
        } else if (TextUtils.isEmpty(eleType)) {
            ToastUtils.showToastMessage(context, "元素类型为空");
        } else {
            ToastUtils.showToastMessage(context, context.getResources().getString(R.string.function_no_open));
        }
    }


    private void openArtist(String eleValue) {
    }

    private void openLink(String eleType, String eleValue) {
        if (!TextUtils.isEmpty(eleValue)) {
            if (eleValue.startsWith("epg://")) {
                eleValue = eleValue.replace("epg://", "http://");
            }
            // For a matching URL, getEPGUrl adds a host only to relative paths; full http and
            // https URLs come back unchanged.
            if (isEpgUrl(eleValue)) {
                openWebView(getEPGUrl(eleValue));
            } else {
                openWebView(eleValue);
            }
        } else {
            ToastUtils.showToastMessage(context, context.getResources().getString(R.string.function_no_open));
        }
    }

    public void openWebView(String url) {
        LogUtils2.infoWithTag(TAG, "openWebView: " + url);
        // A failure to start the web screen is printed and otherwise ignored.
        try {
            EpgWebActivity.start(context, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getEPGUrl(String eleValue) {
        // isActUrl is checked first, so it wins over isTemp. For example,
        // "epg_ott/template/index.jsp?templateVer=2" gets Host_act, while
        // "x/template/index.jsp?templateVer=2" matches only isTemp and gets Host_temp.
        if (!TextUtils.isEmpty(eleValue) && !eleValue.startsWith("http://") && !eleValue.startsWith("https://")) {
            if (isActUrl(eleValue)) {
                eleValue = CommonHost.Host_act + eleValue;
            } else if (isTemp(eleValue)) {
                eleValue = CommonHost.Host_temp + eleValue;
            }
        }
        return eleValue;
    }

    private boolean isTemp(String url) {
        return url.contains("template/index.jsp?templateVer=2");
    }

    private boolean isActUrl(String url) {
        return url.contains("templateOtt")
                || (!url.contains("http://") && url.contains("epg_ott/template/index.jsp?templateVer=2"))
                || url.contains("mall_act_ott/login_ad.jsp")
                || url.contains("mall_act/login_ad.jsp");
    }

    private boolean isEpgUrl(String url) {
        return url.contains("mall_act_ott/login_ad.jsp")
                || url.contains("mall_act/login_ad.jsp")
                || url.contains("epg_ott/template/index.jsp?templateVer=2")
                || url.contains("template/index.jsp?templateVer=2")
                || url.contains("templateOtt");
    }

    private void openAct(String eleType, String eleValue) {
        if (TextUtils.isEmpty(eleValue)) {
            return;
        }
        String url;
        if (!eleValue.startsWith("http://")) {
            url = CommonHost.Host_act +
                    "act/login_ad.jsp?province=" + ConfigManager.getUserBean().getProvinceId() +//地区
                    "&accFrom=" + ConfigManager.getProjectBean().getProject() +//项目
                    "&px=2&" +//横竖屏
                    "actCode=" + eleValue + "&backUrl=activity:android";//活动码
        } else {
            url = eleValue;
        }
        openWebView(url);
    }

    public boolean isOrder(String value) {
        // Compared without regard to case; a null value gives false.
        return "order".equalsIgnoreCase(value);
    }

    public boolean isAndroidPage(String eleType) {
        // Calling equalsIgnoreCase on the literal makes a null type give false instead of
        // throwing.
        return "Android".equalsIgnoreCase(eleType) || "page".equalsIgnoreCase(eleType);
    }

    private void goAndroidPage(String value) {
        // Values are matched without regard to case; a value that matches none of them does
        // nothing and shows no toast.
        if (isOrder(value)) {
            openBuy(2, null);
        } else if ("login".equalsIgnoreCase(value)) {
            openLoginActivity(false);
        } else if ("user".equalsIgnoreCase(value)) {
            openMemberActivity();
        } else if ("feedback".equalsIgnoreCase(value)) {
            openFeedback();
        } else if ("search".equalsIgnoreCase(value)) {
            openSearchActivity();
        } else if ("dramas".equalsIgnoreCase(value)) {
            // Passes the project's tag home type ID as the value, with no category code.
            openOperaListActivity(ConfigManager.getProjectBean().getTagHomeTypeId(), null);//这里存在一个传入标签的操作
        } else if ("famous".equalsIgnoreCase(value)) { //主持人
            openFamousActivity();
        } else if ("playbackrecord".equalsIgnoreCase(value)) { //播放记录
            openHistoryActivity();
        } else if ("collection".equalsIgnoreCase(value)) {//收藏
            openCollectActivity();
        } else if ("home".equalsIgnoreCase(value)) {
            openHomeActivity();
        }
    }

    public void openPayActivity(int payType, String value, String itemId) {
        // Unlike openBuy, the resource ID comes from the caller and the user ID from UserIdUtil.
        MemberDelegate.openBuyWebWithResource(context, itemId, payType, value, UserIdUtil.getCurrentId());
    }

    public void openElementVo(ElementVo elementVo) {
        // A null element is ignored.
        if (elementVo != null) {
            setSkip(elementVo.getEleType(), elementVo.getEleValue(), elementVo.getResType());
        }
    }
}
