/*
 * Keeps process-wide project and user configuration in static fields. The user bean is loaded
 * lazily from Storage key "MemberConfig" as Gson JSON and falls back to an empty bean. setUserBean
 * writes JSON back to storage but leaves the cached field alone, so the cache is read again only
 * after cleanMemberInfo nulls it.
 */
package com.brivetor.lib_common.constant;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import app.channel.Storage;
import com.brivetor.lib_common.bean.ProjectBean;
import com.brivetor.lib_common.bean.UserBean;
import com.brivetor.lib_common.delegate.HistroyDelegate;
import com.brivetor.lib_common.utils.UserIdUtil;

@RequiresApi
public class ConfigManager {
    private static ProjectBean projectBean;
    private static UserBean userBean;
    private static String TAG = "UserConfig";

    public static void cleanDeviceUserInfo(@NonNull Context context) {
        // Clears history data kept for the current device user id, passing null as the third
        // argument.
        String deviceId = UserIdUtil.getUserId();
        HistroyDelegate.getInstance().cleanAllData(context, deviceId, null);
    }

    public static void cleanMemberInfo(@NonNull Context context) {
        cleanDeviceUserInfo(context);
        getUserBean().clean();
        // Nulling the cache makes the next getUserBean read storage again.
        userBean = null;
    }

    /**
     * 初始化域名配置
     */
    public static synchronized ProjectBean getProjectBean() {
        if (projectBean == null) projectBean = new ProjectBean();
        return projectBean;
    }

    public static UserBean getUserBean() {
        if (userBean == null) {
            String json = Storage.getString("MemberConfig", "");
            // Missing or empty JSON skips parsing. The null check below also covers fromJson
            // returning null, so callers always get a bean.
            if (!TextUtils.isEmpty(json)) {
                userBean = new Gson().fromJson(json, UserBean.class);
            }
            if (userBean == null) {
                userBean = new UserBean();
            }
        }
        return userBean;
    }

    /** Whether the screens offer login and logout; the app always does. */
    public static boolean isLoginEnabled() {
        return true;
    }

    public static boolean isOtt() {
        // The constant is on the left, so a null node code gives false.
        return NodeCodeConstant.NodeCode_OTT_Country.equals(getProjectBean().getNodeCode());
    }

    public static void setPayed(boolean payed) {
        UserBean config = getUserBean();
        if (config == null) config = new UserBean();
        // Stores auth as 1 when paid and 0 otherwise, then persists the whole bean.
        config.setAuth(payed ? 1 : 0);
        setUserBean(config);
    }

    public static void setUserBean(UserBean userBean) {
        if (userBean != null) {
            // A null bean is ignored; the cached field is not replaced by the argument.
            Storage.put("MemberConfig", new Gson().toJson(userBean));
        }
    }
}
