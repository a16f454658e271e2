/*
 * Runs the splash screen, with an optional popup ad and countdown plus a minimum wait, before
 * handing over to the base class's onInitPageEnd to open the next page. Four flags gate that
 * handover in tryEnterMain. dataLoaded is set when the base calls onInitPageEnd and timeUp by
 * onTimeout. adPending is raised while a popup ad shows and cleared by the countdown or a skip
 * key, and mainEntered makes the handover happen once. startSplash requests a reward ad and the
 * popup list and schedules a 3-second timeout.
 */
package com.brivetor.liyuanhang_ott.act;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivetor.lib_common.bean.PageOnclickRecordBean;
import com.brivetor.lib_common.bean.req.PopupListRequest;
import com.brivetor.lib_common.bean.response.PopupListResponse;
import com.brivetor.lib_common.bean.vo.PopupVo;
import com.brivetor.lib_common.datasource.remote.CommonRemoteDataSource;
import com.brivetor.lib_common.ui.activity.BaseSplashActivity;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.lib_member.delegate.MemberDelegate2;
import com.brivetor.liyuanhang_ott.R;
import com.brivetor.utils.DateUtil;
import com.brivetor.utils.LogUtils2;

import app.channel.Storage;
import com.brivetor.lib_common.constant.ConfigManager;
import ads2.AdManager;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public class SplashActivity extends BaseSplashActivity {
    private static final String TAG = "SplashActivity";
    private ImageView adImageView;
    private PopupVo popup;
    private TextView countDownView;
    private TextView tipView;

    private CountDownTimer countDownTimer;
    private boolean adShowing = false;
    private boolean dataLoaded = false;
    private boolean timeUp = false;
    private boolean timerFinished;
    private boolean adPending = false;
    private boolean mainEntered = false;

    /**
     * Adds the logo_dangbei image at the left of the splash root only when isDangbei is true, and
     * returns whether it was added; a missing root layout also returns false.
     */
    private boolean addDangbeiLogo() {
        if (MemberDelegate2.getInstance().isDangbei()) {
            ViewGroup rlActivitySplash = (RelativeLayout) findViewById(R.id.rl_activity_splash);
            if (rlActivitySplash == null) return false;
            ImageView logo = new ImageView(activity);
            logo.setImageResource(R.drawable.logo_dangbei);
            Resources res = getResources();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    (int) res.getDimension(R.dimen.width_240),
                    (int) res.getDimension(R.dimen.height_81));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.setMargins(
                    (int) res.getDimension(R.dimen.width_40),
                    (int) res.getDimension(R.dimen.width_40),
                    0,
                    (int) res.getDimension(R.dimen.width_140)
            );
            logo.setLayoutParams(layoutParams);
            rlActivitySplash.addView(logo);
            return true;
        }
        return false;
    }

    private void startCountDown() {
        if (loadLayout != null) {
            loadLayout.setVisibility(View.GONE);
        }
        // The countdown lasts 4.6 seconds with 1-second ticks, so the label reads roughly "(4)",
        // "(3)", "(2)", "(1)", because integer division drops the fraction of each remaining time.
        countDownTimer = new CountDownTimer(4600, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                countDownView.setText("(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                // The timerFinished guard makes the finish act only once. Clearing adPending then
                // lets tryEnterMain proceed if data has loaded.
                if (!timerFinished) {
                    timerFinished = true;
                    LogUtils2.infoWithTag(TAG, "onFinish: ");
                    adPending = false;
                    onTimeout();
                }
            }

        }.start();
    }

    private void loadPopups() {
        PopupListRequest request = new PopupListRequest();
        request.position = 1;
        request.item = ConfigManager.getProjectBean().getProjectItem();
        request.nodeCode = ConfigManager.getProjectBean().getNodeCode();
        request.project = ConfigManager.getProjectBean().getProject();
        request.userType = ConfigManager.getUserBean().getUserType();

        CommonRemoteDataSource remote = new CommonRemoteDataSource();
        remote.loadPopupList(request, new ResultCallback<PopupListResponse>() {
            @Override
            public void onGetDataSuccess(PopupListResponse result) {
                if (pickPopup(result)) {
                    showPopupAd();
                } else {
                    onNoPopup();
                }
            }

            @Override
            public void onFailed(String result) {
                onNoPopup();
            }
        });
        adImageView.setOnClickListener(this::onAdClick);
    }

    /**
     * Picks the popup with the highest layer, and ties keep the earlier one. If no layer exceeds
     * 0, the first entry is used; for layers 2, 5, 5 the pick is index 1. The pick is stored in
     * popup even when the daily rule then rejects it.
     */
    private boolean pickPopup(PopupListResponse response) {
        if (response == null || response.getPopups() == null || response.getPopups().size() <= 0) {
            return false;
        }
        int layer = 0;
        int position = 0;
        for (int i = 0; i < response.popups.size(); i++) {
            if (response.popups.get(i).layer > layer) {
                layer = response.popups.get(i).layer;
                position = i;
            }
        }
        popup = response.getPopups().get(position);
        if (popup.rule == 1) {
            // 1昼夜只投放一次 0不限制
            if (Storage.getBoolean(DateUtil.currentDate() + popup.getEleId(), Boolean.FALSE)) {
                return false;
            } else {
                Storage.put(DateUtil.currentDate() + popup.getEleId(), Boolean.TRUE);
            }
        }
        return true;
    }

    private void onAdClick(View v) {
        if (popup != null) {
            // With the countdown cancelled, its onFinish never clears adPending, so after a click
            // only the skip key can still lead to the handover.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            PageOnclickRecordBean pageOnclickRecordBean = createDefaultPageRecord();
            pageOnclickRecordBean.setButtonName("lyh13001");
            pageOnclickRecordBean.setType(popup.eleType);
            pageOnclickRecordBean.setValue(popup.eleValue);
            recorder.recordOnclick(pageOnclickRecordBean);
            navigator.openPopup(popup);
        }
    }

    private void onTimeout() {
        timeUp = true;
        tryEnterMain();
    }

    private void onNoPopup() {
        // addDangbeiLogo runs while the log message is built, so the logo is added whenever there
        // is no popup to show.
        LogUtils2.infoWithTag(TAG, "showPrisaZoAdEnd: dangbei=" + addDangbeiLogo());
        onTimeout();
    }

    private void showPopupAd() {
        if (adImageView == null || tipView == null) return;
        adShowing = true;
        // Setting adPending stops the 3-second timeout from opening the next page while the ad and
        // its countdown are on screen.
        adPending = true;
        adImageView.setVisibility(View.VISIBLE);
        tipView.setVisibility(View.VISIBLE);
        GlideUtils.loadImage(popup.imgFocus, adImageView);
        adImageView.requestFocus();
        startCountDown();
    }

    // 跳过广告
    private void handleSkipKey(KeyEvent event) {
        // A right key press on a showing ad clears adPending and ends the wait. Repeated presses
        // do no harm, because mainEntered blocks a second handover.
        if (adShowing && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
            LogUtils2.infoWithTag(TAG, "skipAD: ");
            adPending = false;
            onTimeout();
        }
    }

    private void startSplash() {
        AdManager.getInstance().loadReward(this, splashHandler);
        loadPopups();
        if (splashHandler != null) {
            // This posted timeout sets the minimum wait. With no popup, onNoPopup may set timeUp
            // earlier.
            splashHandler.postDelayed(this::onTimeout, 3000);
        }
    }

    // 数据加载完成、等待结束且没有广告待展示时才进入下一页
    private void tryEnterMain() {
        if (dataLoaded && timeUp && !adPending && !mainEntered) {
            mainEntered = true;
            super.onInitPageEnd();
        }
    }

    @Override
    public boolean onCustomKeyEvent(KeyEvent event) {
        // Key-up events return false at once, so a skip fires only on key down.
        if (event.getAction() == KeyEvent.ACTION_UP) return false;
        handleSkipKey(event);
        return super.onCustomKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A hot start has already opened home and finished, without the splash views.
        if (!isFinishing()) {
            startSplash();
        }
    }

    @Override
    protected void onDestroy() {
        // Setting mainEntered before teardown stops a late timeout or countdown callback from
        // calling onInitPageEnd on a destroyed screen.
        mainEntered = true;
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onInitPageEnd() {
        // This override only records dataLoaded. The base version runs from tryEnterMain once the
        // other conditions also hold.
        dataLoaded = true;
        tryEnterMain();
    }

    @Override
    protected void initViews() {
        super.initViews();
        adImageView = (ImageView) findViewById(R.id.iv_ad);
        countDownView = (TextView) findViewById(R.id.text_view_count_down);
        tipView = (TextView) findViewById(R.id.tv_tip);
    }
}
