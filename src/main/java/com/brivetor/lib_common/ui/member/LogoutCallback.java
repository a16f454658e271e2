package com.brivetor.lib_common.ui.member;

import android.app.Activity;

import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.bean.vo.LoginPayStatues;
import com.brivetor.lib_common.helper.PayLogHolder;
import com.brivetor.utils.DateUtil;
import com.brivetor.utils.ToastUtils;
import com.dr.iptv.event.LoginEvent;
import com.dr.iptv.msg.res.base.Response;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

/** PersonCenterActivity's answer to the logout request: on success the logout is sent and the screen closes. */
public class LogoutCallback implements ResultCallback<Response> {
    private final Activity activity;

    public LogoutCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetDataSuccess(Response data) {
        PayLogHolder.getInstance().getPayLog().loginOutSuccessTime = DateUtil.formatWith(Calendar.getInstance().getTime(), DateUtil.timeFormatHolder.get());
        AppCommon.getInstance().sendLogoutBroadcast(false);
        EventBus.getDefault().post(new LoginPayStatues("logout", true));
        EventBus.getDefault().post(new LoginEvent("logout"));
        activity.finish();
    }

    @Override
    public void onFailed(String msg) {
        PayLogHolder.getInstance().getPayLog().loginOutError = msg;
        ToastUtils.showToastMessage(activity, "退出失败");
        EventBus.getDefault().post(new LoginPayStatues("logout", false));
    }
}
