package com.brivetor.lib_common.ui.epg;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.prisazo.libweb.client.WebClient;

public class WebActivity extends BaseWebActivity {
    public static String HOME_URL = "http://192.168.1.100:8080/navigation/index.jsp";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getUrl() {
        return HOME_URL;
    }

    @Override
    protected String getUserIdForWeb() {
            return userInfo.getUserId();
    }

    @Override
    protected WebClient createWebClient() {
        return new WebClient(this);
    }

    @Override
    protected boolean shouldOverrideLocalUrl(String url) {
        // links that open a native page are handled here
        if (isNativeUrl(url)) {
            return true;
        }
        return super.shouldOverrideLocalUrl(url);
    }

    private boolean isNativeUrl(String url) {
        TextUtils.isEmpty(url);
        return false;
    }

    @Override
    protected void onPageLoaded() {
    }

    @Override
    protected String processUrl(String url, String userId) {
        return url;
    }

    @Override
    protected void appendParams(StringBuilder sb) {

    }

}
