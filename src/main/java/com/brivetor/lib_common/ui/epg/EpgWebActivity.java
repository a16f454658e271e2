/*
 * Web activity for EPG pages. startEpg puts the page URL in KEY_HOST and launches this screen, for
 * a result when the caller is an activity. There is no default host, so the URL comes only from
 * KEY_HOST through the base class's URL building. Audio uses the library's plain MediaDelegate
 * rather than the hidden VideoView, and the background is transparent.
 */
package com.brivetor.lib_common.ui.epg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.prisazo.libweb.delegate.MediaDelegate;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.SkipNavigator;
import com.brivetor.lib_member.delegate.MemberDelegate;
import com.brivetor.utils.CommonUtil;
import com.brivetor.lib_common.constant.ConfigManager;

/**
 * 展示EPG的Activity
 */
public class EpgWebActivity extends BaseWebActivity {

    private static final String TAG = "EpgWebActivity";


    @Override
    protected void onInitData() {

    }


    public static void startEpg(Context context, String url) {
        Intent intent = new Intent(context, EpgWebActivity.class);
        // For users who are neither logged in nor VIP, the URL is first passed through
        // CommonUtil.buildParamUrl.
        if (!MemberDelegate.getInstance().isLogin() && !MemberDelegate.getInstance().isVip()) {
            url = CommonUtil.buildParamUrl(url);
        }
        intent.putExtra("KEY_HOST", url);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.startActivityForResult(intent, SkipNavigator.REQUEST_CODE);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected int getDefaultBackgroundRes() {
        return R.drawable.transparency;
    }

    @Override
    protected MediaDelegate createAudioDelegate() {

        return new MediaDelegate(this);
    }

    @Override
    protected String getDefaultHost() {

        return null;
    }

    @Override
    protected void appendExtraParams(StringBuilder stringBuilder) {

    }

    @Override
    protected String getHostUrl() {
        String url = super.getHostUrl();
        if (!TextUtils.isEmpty(url)) {
            // A built URL that contains the project's treaty URL is replaced by that URL alone,
            // which drops every appended parameter.
            if (url.contains(ConfigManager.getProjectBean().getTreatyUrl())) {
                url = ConfigManager.getProjectBean().getTreatyUrl();
            }
        }
        return url;
    }
}
