/*
 * Builds endpoint URLs by appending fixed paths to a host prefix. The class has one eagerly
 * created shared instance. The paths are appended directly, so any prefix must already end with a
 * slash.
 */
package com.brivetor.lib_common.constant;

import com.brivetor.process.constant.CommonHost;

import android.text.TextUtils;

import com.brivetor.process.constant.ConstantArg;

public class ConstantHost extends ConstantArg {

    private static final ConstantHost mConstantHost = new ConstantHost();

    public static ConstantHost getInstant() {
        return mConstantHost;
    }

    public String log_unite_log(String requestUrlTag) {
        // A null or empty tag falls back to HOST_ROP; for example, "" becomes HOST_ROP +
        // "log/unite/log".
        if (TextUtils.isEmpty(requestUrlTag)) {
            requestUrlTag =CommonHost.HOST_ROP;
        }
        return requestUrlTag + "log/unite/log";
    }

    public String resPlayUrl(String requestUrlTag) {
        // Same fallback as log_unite_log.
        if (TextUtils.isEmpty(requestUrlTag)) {
            requestUrlTag =CommonHost.HOST_ROP;
        }
        return requestUrlTag + "play/get/playurl";
    }

    public String list_detail(){
        return CommonHost.HOST_ROP + "list/detail";
    }

    public String search_menu_list(){
        return CommonHost.HOST_ROP + "search/menu/list";
    }

    public String tag_menu_list(){
        return CommonHost.HOST_ROP + "tag/menu/list";
    }

    public String tag_menu_rand_list(){
        return CommonHost.HOST_ROP + "/tag/menu/rand/list";
    }

    public String tag_type_list(){
        return CommonHost.HOST_ROP + "tag/type/list";
    }
}
