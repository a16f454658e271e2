/*
 * WebActivity plugs app values into BaseWebActivity: the default page is the navigation index
 * under CommonHost.SERVER, and the user id comes from ConfigManager. Its data-init and
 * extra-parameter hooks are empty, so the base class's behaviour applies there.
 */
package com.brivetor.lib_common.ui.epg;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.process.constant.CommonHost;

public class WebActivity extends BaseWebActivity {
    /**
     * Built once when the class loads; public and non-final, so getDefaultHost returns whatever
     * value it holds at call time.
     */
    public static String HOME_URL = CommonHost.SERVER + "navigation/index.jsp";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getDefaultHost() {
        return HOME_URL;
    }

    @Override
    protected String getCurrentUserId() {
            return ConfigManager.getUserBean().getUserId();
    }

    @Override
    protected boolean shouldInterceptUrl(String url) {
        // links that open a native page are handled here
        if (isNativeUrl(url)) {
            return true;
        }
        return super.shouldInterceptUrl(url);
    }

    private boolean isNativeUrl(String url) {
        TextUtils.isEmpty(url);
        return false;
    }

    @Override
    protected void onInitData() {
    }

    @Override
    protected void appendExtraParams(StringBuilder sb) {

    }

}
