/*
 * Base for pay handlers that turns a login-init response into cached user state. setPayConfig
 * copies profile fields, maps the current project's order status to an auth state and a VIP
 * expiry, then writes the user back to ConfigManager and records it. The static pay fields are
 * shared by every subclass and instance. isPayEnabled decides whether the member login check
 * starts.
 */
package com.brivetor.lib_common.pay.helper;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.dr.iptv.msg.res.user.init.LoginInitResponse;
import com.dr.iptv.msg.vo.UserVo;
import com.brivetor.lib_common._base.universal.LogRecorder;
import com.brivetor.lib_common.bean.UserBean;
import com.brivetor.lib_common.datasource.remote.UbpDataSource;
import com.brivetor.lib_member.bean.ProStatus;
import com.brivetor.lib_member.delegate.MemberDelegate;
import com.brivetor.process.constant.ConstantCode;
import com.brivetor.utils.DateUtil;
import com.brivetor.utils.LogUtils2;

import java.util.Date;
import java.util.Map;

import pay.PayHandler;
import com.brivetor.lib_common.constant.ConfigManager;
import app.channel.Storage;

@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public abstract class BasePayHelper implements PayHandler {

    private String logTag = "BasePayHelper";
    /**
     * These package-private statics are written by subclasses such as LoginPayHelper.initPay, so
     * the last call sets them for every helper.
     */
    static String payType;
    static String userId;
    public static float payAmount = 0;
    public static String payDescription;
    public void onPayReset(){

    }

    void setPayConfig(LoginInitResponse response) {
        LogUtils2.infoWithTag(logTag, "setPayConfig: ");
        // A response with any code other than success leaves the cached user untouched. The
        // UserBean read here is updated and then written back with setUserBean.
        if (response != null && response.getCode() == ConstantCode.code_success) {
            UserBean userBean = ConfigManager.getUserBean();
            UserVo userVo = response.userVo;
            setUserInfo(userVo, userBean);
            Map<String, ProStatus> statusMap = response.statusMap;
            if (statusMap != null) {
                String currentProject = ConfigManager.getProjectBean().getProject();
                // Only the current project's entry counts. A missing entry keeps the previous
                // continue type, auth state and dates.
                if (statusMap.containsKey(currentProject)) {
                    ProStatus proStatus = statusMap.get(currentProject);
                    if (proStatus != null) {
                        userBean.setContinueType(proStatus.continueType);
                    }
                    if (proStatus != null) {
                        int order = proStatus.order;
                        userBean.setAuth(toAuthState(order));
                        userBean.setOrderStatus(order);
                        setUserAuthDate(userBean, proStatus.validDate);
                    }
                }
            }
            ConfigManager.setUserBean(userBean);
            LogRecorder logRecorder = new LogRecorder();
            logRecorder.recordUser(userBean);
        }
    }

    /**
     * Maps order 3 to 2, 1 to 1, 2 to 5, 0 to 0, and anything else to -10. A zero or negative
     * order is first promoted to 1 when synchronizePayState cancels a saved order. For example,
     * order 0 for a VIP member with a saved order id returns 1, while -1 without one returns -10.
     */
    private int toAuthState(int order) {
        if (order <= 0) {
            if (synchronizePayState()) {
                order = 1;
            }
        }
        if (order == 3) {
            return 2;
        } else if (order == 1) {
            return 1;
        } else if (order == 2) {
            return 5;
        } else if (order == 0) {
            return 0;
        } else {
            return -10;
        }
    }

    /**
     * vipDays is set only when now is before the parsed date, so an expired date leaves the
     * previous count in place. Exceptions are caught and printed.
     */
    private void setUserAuthDate(UserBean userBean, String validDate) {
        LogUtils2.infoWithTag(logTag, "setUserAuthDate: " + validDate);
        if (TextUtils.isEmpty(validDate)) {
            return;
        }
        try {
            Date currentDate = new Date();
            Date validDateDate = DateUtil.parseDate(validDate, "yyyy-MM-dd");
            LogUtils2.debugWithTag(logTag, "currentDate: " + currentDate + " validDate: " + validDateDate);
            userBean.setVipValidDate(validDate);
            if (currentDate.before(validDateDate)) {
                String currentDateString = DateUtil.currentDate();
                String validDateString = DateUtil.formatDate(validDateDate, "yyyy-MM-dd");
                long diffDay = DateUtil.daysBetween(currentDateString, validDateString);
                userBean.setVipDays(diffDay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setUserInfo(UserVo userVo, UserBean userBean) {
        if (userVo != null) {
            userBean.setProvinceId(userVo.getProvince());
            /**
             * 设置userImage userName
             */
            String headImg = userVo.headImg;
            userBean.setUserImage(headImg);
            String userName = userVo.nickName;
            userBean.setUserName(userName);
            ConfigManager.getProjectBean().setCityCode(userVo.getCityCode());
            ConfigManager.getProjectBean().setCityProvince(userVo.getProvince());
            // Starts the member login check with the member id already on the bean, before
            // setPayConfig writes the bean back.
            if (isPayEnabled()) {
                MemberDelegate.getInstance().startLoginCheck(userBean.getMemberId());
            }
        }
    }

    /**
     * Only for a user already flagged as VIP and member: when an order id was saved under that
     * storage key, it is cancelled through UbpDataSource and the method returns true.
     */
    private boolean synchronizePayState() {
        Log.d(logTag, "synchronizedPayState");
        if (ConfigManager.getUserBean().isVipAndMember()) {
            String orderId = Storage.getString("PrisazoOrderId", "");
            Log.d(logTag, "synchronizedPayState==>" + orderId);
            if (!TextUtils.isEmpty(orderId)) {

                UbpDataSource ubpDataSource = new UbpDataSource();
                ubpDataSource.cancelOrder(orderId);
                return true;
            }
        }
        return false;
    }

    protected abstract boolean isPayEnabled();
}
