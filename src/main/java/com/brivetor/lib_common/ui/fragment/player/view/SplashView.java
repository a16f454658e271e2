/*
 * Manages a playback guide overlay that is shown only on TV devices and at most three times per
 * day, as judged by DateUtil.isTodayText. The daily count lives in Storage under "splashCount" and
 * is reset whenever the stored "LastTime" is empty or not today. The overlay is inflated lazily
 * into the given parent, which must be a ViewGroup. show() picks images by how many times the tip
 * has already appeared, slides it in, runs a countdown label and posts hideTip() after 5000 ms.
 * tipShowing is static, so all instances share its state.
 */
package com.brivetor.lib_common.ui.fragment.player.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.channel.Storage;

import com.prisazo.core.utils.DeviceIdUtils;
import com.brivetor.lib_common.R;
import com.brivetor.utils.DateUtil;
import com.brivetor.utils.LogUtils2;

import animation.AnimationUtil;

import java.text.ParseException;

public class SplashView {


    public static boolean tipShowing;
    private final String logTag = "SplashView";
    private View rootView;
    private TextView countdownText;
    private ImageView textImage;
    private ImageView tipsImage;
    private ImageView remoteImage;
    /**
     * Seconds shown in the countdown label; startCountdown resets it to 5, and each tick
     * decrements it.
     */
    private int countdownSeconds = 5;
    /**
     * Value of splashCount read by the last canShowSplash call, before any increment; 3 or more
     * blocks further shows without reading storage.
     */
    private int shownCount = 0;

    private final View parentView;

    /**
     * Checks eligibility without counting a show and, if allowed, pre-inflates the overlay hidden.
     * The check still rewrites LastTime and may reset the daily count.
     */
    public SplashView(View viewById) {
        parentView = viewById;
        if (canShowSplash(false)) {
            inflateView();
            rootView.setVisibility(View.GONE);
        }
    }

    /**
     * 按需初始化
     */
    private void inflateView() {
        // Views are built only when none exist; inflating with attach false and then calling
        // addView keeps a single copy in the container.
        if (rootView == null) {
            if (parentView == null) return;
            ViewGroup container = (ViewGroup) parentView;
            rootView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.view_play_splash, container, false);
            countdownText = rootView.findViewById(R.id.tv_text_second);
            textImage = rootView.findViewById(R.id.iv_text);
            tipsImage = rootView.findViewById(R.id.iv_play_tips);
            remoteImage = rootView.findViewById(R.id.iv_remote);
            container.addView(rootView);
        }

    }

    /**
     * Example: a stored count of 2 with update true gives shownCount 2 and stores 3, returning
     * true; the next call reads 3 and returns false. LastTime is overwritten on every call, so the
     * day check compares against the most recent call. A ParseException in this block yields
     * false.
     */
    private boolean canShowSplash(boolean update) {
        if (!DeviceIdUtils.isTv()) return false;
        if (shownCount >= 3) return false;
        try {
            Storage.MmkvStore store = Storage.MmkvStore;
            String lastPlayMediaTime = store.getString("LastTime", "");
            LogUtils2.infoWithTag(logTag, "isCanSplash: lastPlayMediaTime ==> " + lastPlayMediaTime);
            if (TextUtils.isEmpty(lastPlayMediaTime) || !DateUtil.isTodayText(lastPlayMediaTime)) {
                store.put("splashCount", 0);
            }
            String currentDataTime = DateUtil.formatTimestamp(System.currentTimeMillis());
            store.put("LastTime", currentDataTime);
            LogUtils2.infoWithTag(logTag, "isCanSplash: LastTime ==> currentDataTime = " + currentDataTime);
            shownCount = store.getInt("splashCount", 0);
            if (update) store.put("splashCount", shownCount + 1);
            return shownCount < 3;
        } catch (ParseException e) {
            LogUtils2.logException(logTag, e);
        }
        return false;
    }

    /**
     * Clears the view references so that a later inflateView builds a fresh overlay.
     */
    private void removeSplashView() {
        if (rootView != null) {
            LogUtils2.error("xiao---------removeSplashView-");
            if (parentView == null) return;
            ViewGroup container = (ViewGroup) parentView;
            container.removeView(rootView);
            rootView = null;
            countdownText = null;
            textImage = null;
            remoteImage = null;
        }
    }

    /**
     * Returns early unless tipShowing is already set. Removing the pending tick before posting
     * keeps only one countdown chain alive.
     */
    private void startCountdown() {
        if (countdownText == null || !tipShowing) return;
        countdownSeconds = 5;
        String countdownText = " " + countdownSeconds + "秒";
        this.countdownText.setText(countdownText);
        this.countdownText.removeCallbacks(countdownRunnable);
        this.countdownText.postDelayed(countdownRunnable, 1000);
    }

    /**
     * Decrements and redraws every second, reposting itself until hideTip clears tipShowing or the
     * views are removed; the local string shadows the field, hence the SplashView.this qualifier.
     */
    private final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdownText == null || !tipShowing) return;
            countdownSeconds--;
            String countdownText = " " + countdownSeconds + "秒";
            SplashView.this.countdownText.setText(countdownText);
            SplashView.this.countdownText.postDelayed(this, 1000);
        }
    };

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideTip();
        }
    };


    /**
     * Returns true only when a visible tip was slid out; false when nothing is inflated or the tip
     * is already hidden.
     */
    public boolean hideTip() {
        if (rootView == null) return false;
        if (tipShowing) {
            rootView.clearAnimation();
            tipShowing = false;
            AnimationUtil.slideView(rootView, "down", "end", null);
            LogUtils2.infoWithTag(logTag, "run: 隐藏播放引导提示");
            return true;
        }
        return false;
    }

    public void show() {
        // This check also increments the stored daily count, so each successful call uses one of
        // the three daily shows.
        if (!canShowSplash(true)) {
            removeSplashView();
            return;
        }
        inflateView();
        rootView.setVisibility(View.VISIBLE);

        // 显示不同内容
        int textRes, tipsRes;
        // shownCount is the count before this show: 0 uses the click-right image, 1 the click-down
        // image with the tips picture, and 2 or more the click-OK image.
        if (shownCount == 0) {
            textRes = R.mipmap.video_course_click_right;
            tipsRes = R.mipmap.image_video_explain;
        } else if (shownCount == 1) {
            textRes = R.mipmap.video_course_click_down;
            tipsRes = R.mipmap.image_video_tips;
        } else {
            textRes = R.mipmap.video_course_click_ok;
            tipsRes = R.mipmap.image_video_explain;
        }
        if (textImage != null) textImage.setImageResource(textRes);
        if (tipsImage != null) tipsImage.setImageResource(tipsRes);
        // The slide-in runs only when the tip is not already showing, so a repeat call does not
        // restart the animation.
        if (!tipShowing) {
            rootView.clearAnimation();
            tipShowing = true;
            AnimationUtil.slideView(rootView, "up", "start", null);
        }
        // Posting the hide timer again means the tip stays 5000 ms after the latest show call.
        rootView.removeCallbacks(hideRunnable);
        rootView.postDelayed(hideRunnable, 5000);
        startCountdown();

    }
}
