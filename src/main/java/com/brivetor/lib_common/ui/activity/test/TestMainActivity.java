/*
 * An activity for checking a device: it shows a text block of the user id, the project and user
 * settings from ConfigManager, Build fields and the screen size, and on creation it toasts the
 * screen density and size. onCreate sets the layout, binds views through initViews (called
 * directly and again through init), and then showDeviceInfo fills infoView. infoView must be bound
 * before showDeviceInfo runs, or setText would be called on null.
 */
package com.brivetor.lib_common.ui.activity.test;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brivetor.utils.CommonUtil;
import com.brivetor.utils.ToastUtils;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.utils.UserIdUtil;

/**
 * 测试页面
 */
public class TestMainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Bound by initViews from R.id.tv_info; showDeviceInfo writes the whole report into it.
     */
    private TextView infoView;

    private void initViews() {
        findViewById(R.id.button1).setOnClickListener(this);
        infoView = findViewById(R.id.tv_info);
    }

    private void showDeviceInfo() {
        // Each entry is written as "label=value" and ended with a newline, so the TextView shows
        // one value per line.
        StringBuilder s = new StringBuilder();
        s.append("userID:").append(UserIdUtil.getUserId()).append("\n");
        s.append("nodeCode=").append(ConfigManager.getProjectBean().getProjectItem()).append("\n");
        s.append("androidID=").append(ConfigManager.getProjectBean().getMac()).append("\n");
        s.append("channel=").append(ConfigManager.getProjectBean().getChannel()).append("\n");
        s.append("appVersionName=").append(ConfigManager.getProjectBean().getAppVersionName()).append("\n");
        s.append("provinceId=").append(ConfigManager.getUserBean().getProvinceId()).append("\n");
        s.append("SDK_ID=").append(Build.VERSION.SDK_INT).append("\n");
        s.append("SERIAL=").append(Build.SERIAL).append("\n");
        s.append("BRAND=").append(Build.BRAND).append("\n");
        s.append("MANUFACTURER=").append(Build.MANUFACTURER).append("\n");
        s.append("PRODUCT=").append(Build.PRODUCT).append("\n");
        s.append("BOARD=").append(Build.BOARD).append("\n");
        s.append("DEVICE=").append(Build.DEVICE).append("\n");
        // The height entry has no trailing newline; the next append starts with "\n" instead, so
        // one value per line still holds.
        s.append("height=").append(CommonUtil.getScreenHeight(activity));
        s.append("\nWidth=").append(CommonUtil.getScreenWidth(activity));
        s.append("\nMODEL=").append(Build.MODEL).append("\n");
        // A StringBuilder is a CharSequence, so setText takes it directly.
        infoView.setText(s);
    }

    protected void init() {
        initViews();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById searches the content view
        // and would return null without it.
        setContentView(R.layout.act_test_main);
        initViews();
        init();
        int screenHeight = CommonUtil.getScreenHeight(activity);
        int screenWidth = CommonUtil.getScreenWidth(activity);
        float dpi = CommonUtil.getDensity(activity);//屏幕密度
        // With a density of 1.5, a width of 1920 and a height of 1080, the toast reads "display =
        // 1.5  ,Width = 1920 ,,  1080".
        ToastUtils.showToastMessage(activity,"display = "+dpi + "  ,Width = " + screenWidth + " ,,  " + screenHeight);
        showDeviceInfo();
    }
}
