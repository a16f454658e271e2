/*
 * Page record that adds an auth flag and a mac value, both read from ConfigManager when the record
 * is built.
 */
package com.brivetor.lib_common.bean;

import android.os.Build;
import android.text.TextUtils;

import com.brivetor.lib_common.constant.ConfigManager;

public class PageAccessRecordBean extends PageRecordBean {

    /**
     * 1 when the current user is VIP at construction time, otherwise 0. Later VIP changes don't
     * update it.
     */
    private int auth = ConfigManager.getUserBean().isVIP() ? 1 : 0;

    public PageAccessRecordBean() {
        this.replaceMsg();
    }

    String mac = ConfigManager.getProjectBean().getMac();

    private String replaceMsg(){
        String str = Build.SERIAL;
        // "\\n" is a backslash followed by n (two characters), not a newline, and those pairs are
        // what is removed.
        if (!TextUtils.isEmpty(str) && str.contains("\\n")){
            str = str.replace("\\n", "");
        }
        return str;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public void setUserName(String userName) {
    }


    public void setDebgu(boolean debgu) {
    }

    @Override
    public void setUserType(int userType) {
        // Writes the inherited package-visible userType field.
        this.userType = userType;
    }
}
