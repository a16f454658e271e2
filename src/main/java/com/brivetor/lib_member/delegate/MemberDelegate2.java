package com.brivetor.lib_member.delegate;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import app.channel.Storage;
import app.common.ApiEndpoints;
import app.state.StatusRecord;
import channel.ChannelManager;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.application.ActivityListManager;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_letv.bean.ThirdPayOrderReq;

import org.greenrobot.eventbus.EventBus;

/**
 * Per-channel switchboard: which member flow the channel uses (vendor member page, vendor login or
 * the app's own web pages) and the vendor pay (IThirdPay) that payments are handed to.
 * The channel is the one App gives ChannelManager (ChannelUtils' prefix); the session is
 * ConfigManager's user bean.
 */
public class MemberDelegate2 {

    public static final MemberDelegate2 instance = new MemberDelegate2();

    private IThirdPay thirdPay = new DefaultPay();
    private int comeFrom;

    public static MemberDelegate2 getInstance() {
        return instance;
    }

    private String channel() {
        String name = ChannelManager.getInstance().getChannelName();
        return TextUtils.isEmpty(name) ? ConfigManager.getProjectBean().getChannel() : name;
    }

    // ---- channels
    public boolean isLetv() {
        String c = channel();
        return "leshi".equals(c) || "leshisdk".equals(c) || "letv".equals(c);
    }

    public boolean isAliTv() {
        return "alitv".equals(channel());
    }

    public boolean isDangbei() {
        return channel().startsWith("dangbei");
    }

    public boolean isHuaWei() {
        return "huawei".equals(channel());
    }

    private boolean isBestv() {
        return "bestv".equals(channel());
    }

    private boolean isKukai() {
        return "kukai".equals(channel());
    }

    /** A channel whose payments go to a vendor pay (the PayWith* classes extend DefaultPay). */
    private boolean hasThirdPay() {
        return thirdPay.getClass() != DefaultPay.class;
    }

    // ---- member flow
    /** The vendor's own member (buy) page replaces the app's web pages. */
    public boolean isPayMode() {
        return isLetv();
    }

    /** The vendor account logs in (OttPayDelegate.login); buying stays on the app's pages. */
    public boolean isLoginMode() {
        return isHuaWei() || "haixin".equals(channel());
    }

    public boolean isEnabled() {
        return isPayMode();
    }

    public boolean useDelegateLogin() {
        return isPayMode() || isLoginMode();
    }

    public boolean hasLoginDelegate() {
        return useDelegateLogin();
    }

    /** A login hook class is shipped (MemberDelegate loads it by name). */
    public boolean isCustomMode() {
        try {
            Class.forName("com.brivetor.lib_member.delegate.CustomMemberDelegate");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Logged in with the vendor's account (BesTV SDK, Letv account). */
    public boolean isLoggedIn() {
        if (isBestv()) return !TextUtils.isEmpty(Storage.getString("login_Bes_TV", ""));
        if (isLetv()) return !TextUtils.isEmpty(Storage.getString("letv_uid", ""));
        return false;
    }

    /** Not a member of the app (no memberId), whatever the vendor account says. */
    public boolean isGuest() {
        return !ConfigManager.getUserBean().isMember();
    }

    public boolean isVip() {
        return ConfigManager.getUserBean().isVIP();
    }

    /** Auth 5 is what BasePayHelper makes of order state 2. */
    public boolean isTrialVip() {
        return ConfigManager.getUserBean().getAuth() == 5;
    }

    public boolean isProtocolRequired() {
        return true;
    }

    public boolean useLocalPrivateProtocol() {
        return "huangpay".equals(channel());
    }

    public boolean isSyncLoginRequired() {
        return isBestv();
    }

    public boolean isBesTvAuthEnabled() {
        return isBestv();
    }

    public boolean needReplaceHost() {
        return isBestv();
    }

    public boolean isBackHandled() {
        return isLetv();
    }

    public boolean isHomeKeyDisabled() {
        return isLetv();
    }

    public boolean isVoiceEnabled() {
        return isAliTv();
    }

    public boolean isHttpsEnabled() {
        return isHuaWei();
    }

    public boolean isSwitchPlayerOnError() {
        return isKukai();
    }

    public boolean isSkipDisabled() {
        return false;
    }

    public boolean isTextMode() {
        return hasThirdPay();
    }

    public boolean isComplainMode() {
        return isHuaWei();
    }

    public boolean isSpecialMode() {
        return isComplainMode();
    }

    public boolean isUpdateDisabled() {
        return hasThirdPay();
    }

    public boolean isUpdateRestricted() {
        return isHuaWei();
    }

    public boolean isWechatHidden() {
        return hasThirdPay();
    }

    public boolean isPersonalizedVisible() {
        return !isLetv();
    }

    public boolean useCustomBackground() {
        return isLetv();
    }

    public boolean shouldRefresh() {
        return isLetv();
    }

    public boolean shouldShowPayDialog() {
        return isPayMode();
    }

    // ---- actions
    public IThirdPay getThirdPay() {
        return thirdPay;
    }

    public void setThirdPay(IThirdPay pay) {
        thirdPay = pay == null ? new DefaultPay() : pay;
    }

    public void init(Application application) {
        OttPayDelegate.getInstance().registerPayWay(thirdPay);
        OttPayDelegate.getInstance().loadThirdPayInit(application);
    }

    public void setComeFrom(int from) {
        comeFrom = from;
    }

    /** Asks the vendor account again (Letv's login check). */
    public void refresh(int status) {
        thirdPay.letvCheckLoginStatus(status);
    }

    public void onNetworkConnected() {
        if (shouldRefresh()) refresh(0);
    }

    /**
     * Opens the member page: the vendor's (pay mode, through the StatusRecord code 5 event that
     * BaseActivity answers), the vendor login, or the app's login / buy web page.
     */
    public void openMemberPage(boolean toPay, int from) {
        Activity activity = ActivityListManager.getInstance().currentActivity();
        if (isPayMode()) {
            comeFrom = from;
            EventBus.getDefault().post(new StatusRecord(true, 5));
        } else if (activity != null && !(isLoginMode() && thirdPay.login(activity, toPay))) {
            MemberDelegate.openLoginOrPay(activity, toPay, null, from, null, "", "");
        }
    }

    public void openOrder(boolean toPay, int from) {
        openMemberPage(toPay, from);
    }

    public void gotoMember(boolean toPay, int from) {
        openMemberPage(toPay, from);
    }

    public void showPayDialog(boolean toPay, int from) {
        openMemberPage(toPay, from);
    }

    public void login(boolean toPay, int from) {
        openMemberPage(toPay, from);
    }

    public void startLogin(boolean toPay, int from) {
        openMemberPage(toPay, from);
    }

    public void showLogin(boolean toPay, int from) {
        openMemberPage(toPay, from);
    }

    /** True when the channel took the login request (MemberDelegate then opens nothing). */
    public boolean handleOpenLogin(Activity activity, boolean toPay) {
        if (isPayMode()) {
            openMemberPage(toPay, comeFrom);
            return true;
        }
        return isLoginMode() && thirdPay.login(activity, toPay);
    }

    /**
     * Single-album purchase: the order is made on the server (unified order, as
     * LetvPayActivity.createOrder makes it) and the server's order is handed to the vendor pay.
     */
    public void unifiedOrder(Activity activity, String resCode, String productCode, String salesId,
                             String productName, String productDesc) {
        ThirdPayOrderReq req = new ThirdPayOrderReq();
        req.setUserId(ConfigManager.getUserBean().getUserId());
        req.setMemberId(ConfigManager.getUserBean().getMemberId());
        req.setPayType(ConfigManager.getProjectBean().getPayType());
        req.setProductCode(productCode);
        req.setSalesId(salesId);
        req.setResCode(resCode);
        req.setResName(productName);
        req.setSeriesName(productDesc);
        req.setProject(ConfigManager.getProjectBean().getProject());
        req.setItemCode(ConfigManager.getProjectBean().getProjectItem());
        req.setProVersion(ConfigManager.getProjectBean().getAppVersionName());
        HttpClient.postJson(ApiEndpoints.unifiedOrderBackupUrl, req, new BeanCallback<String>(String.class) {
            @Override
            public void onSuccess(String order) {
                if (order != null) thirdPay.toPay(activity, order);
            }
        });
    }
}
