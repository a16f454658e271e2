/*
 * Reward popup that shows one of three layouts picked by a task type code: first login, continuous
 * sign-in, or watch-play. onCreate inflates only the binding for that type and initView fills only
 * that same binding, so the other two stay null. The watch-play layout also runs a countdown: a
 * runnable that reposts itself lowers countDown on each run and dismisses the dialog when it
 * reaches zero. onDetachedFromWindow cancels any pending post.
 */
package com.brivetor.lib_common.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.prisazo.core.utils.DelayedExecutor;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.databinding.DialogContinueSignGotActStarBinding;
import com.brivetor.lib_common.databinding.DialogFirstLoginGotActStarBinding;
import com.brivetor.lib_common.databinding.DialogWatchPlayGotActStarBinding;
import com.brivetor.lib_common.enums.ActStarTaskType;

import java.util.ArrayList;

import app.focus.FocusListenerUtils;

public class GotActStarDialog extends Dialog {

    /**
     * Compared with ActStarTaskType codes; a value matching none of them leaves the dialog without
     * content.
     */
    private int type;
    private int gotCount;
    /**
     * Zero-based position of today in the seven-day sign-in row. It is unboxed in the continuous
     * sign-in branch, so it must be non-null there.
     */
    private Integer todayIndex;
    /**
     * Star counts for the seven days. It must be non-null for continuous sign-in, and only a list
     * of exactly seven entries is written into the day labels.
     */
    private ArrayList<Integer> star7dayList;
    private DialogFirstLoginGotActStarBinding firstLoginBinding;
    private DialogContinueSignGotActStarBinding continueSignBinding;
    private DialogWatchPlayGotActStarBinding watchPlayBinding;
    /**
     * Starts at 3 and is lowered only by countDownRunnable.
     */
    private int countDown = 3;

    /**
     * The only constructor that sets the type and data; the theme-only constructor leaves type at
     * 0 and the references null.
     */
    public GotActStarDialog(@NonNull Context context, int type,
                            int gotCount, Integer todayIndex, ArrayList<Integer> star7dayList) {
        this(context, R.style.dialog_custom_style);
        this.type = type;
        this.gotCount = gotCount;
        this.todayIndex = todayIndex;
        this.star7dayList = star7dayList;
    }

    public GotActStarDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        if (this.type == ActStarTaskType.FirstLogin.getCode()) {
            this.firstLoginBinding.contentText.setText(this.gotCount + "颗萌星");
            this.firstLoginBinding.closeIv.setOnClickListener(v -> dismiss());
        } else if (this.type == ActStarTaskType.ContinueSign.getCode()) {
            // Shows todayIndex plus one as the day count, so a todayIndex of 2 displays 3.
            this.continueSignBinding.continueDayCount.setText("已连签" + (this.todayIndex + 1) + "天");
            this.continueSignBinding.gotCount.setText("+" + this.gotCount + "颗");
            this.continueSignBinding.closeIv.setOnClickListener(v -> dismiss());
            // A list of any other size leaves the layout's day labels as they are.
            if (this.star7dayList.size() == 7) {
                this.continueSignBinding.day1Count.setText(this.star7dayList.get(0).toString());
                this.continueSignBinding.day2Count.setText(this.star7dayList.get(1).toString());
                this.continueSignBinding.day3Count.setText(this.star7dayList.get(2).toString());
                this.continueSignBinding.day4Count.setText(this.star7dayList.get(3).toString());
                this.continueSignBinding.day5Count.setText(this.star7dayList.get(4).toString());
                this.continueSignBinding.day6Count.setText(this.star7dayList.get(5).toString());
                this.continueSignBinding.day7Count.setText(this.star7dayList.get(6).toString());
            }
            ArrayList<View> signViewList = new ArrayList<>();
            signViewList.add(this.continueSignBinding.day1Mask);
            signViewList.add(this.continueSignBinding.day2Mask);
            signViewList.add(this.continueSignBinding.day3Mask);
            signViewList.add(this.continueSignBinding.day4Mask);
            signViewList.add(this.continueSignBinding.day5Mask);
            signViewList.add(this.continueSignBinding.day6Mask);
            signViewList.add(this.continueSignBinding.day7Mask);

            // Reveals the masks for indexes 0 through todayIndex, so a todayIndex of 2 covers days
            // 1 to 3. The size check caps this at seven masks, so an index of 9 marks all seven
            // and no more.
            for (int i = 0; i <= this.todayIndex; i++) {
                if (i < signViewList.size()) {
                    signViewList.get(i).setVisibility(View.VISIBLE);
                }
            }
        } else if (this.type == ActStarTaskType.WatchPlay.getCode()) {
            this.watchPlayBinding.tvContent.setText(this.gotCount + "颗萌星");
            this.watchPlayBinding.ivClose.setOnClickListener(v -> dismiss());
            this.watchPlayBinding.ivNext.setOnClickListener(v -> dismiss());
            // Scales the next button to 1.1 on focus and back to 1 on blur, each over 200.
            FocusListenerUtils.setFocusListener(this.watchPlayBinding.ivNext, new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        v.animate().scaleX(1.1f).scaleY(1.1f).setDuration(200).start();
                    } else {
                        v.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                    }
                }
            });

            // Shows the starting count before the first tick; the runnable updates the label from
            // then on.
            this.watchPlayBinding.countDown.setText("(" + this.countDown + "秒跳过)");
            // The first tick is posted only here, so only the watch-play layout counts down.
            DelayedExecutor.getInstance().postDelayed(this.countDownRunnable, 1000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same type checks as initView, so initView always finds the binding it fills
        // already inflated.
        if (this.type == ActStarTaskType.FirstLogin.getCode()) {
            this.firstLoginBinding = DialogFirstLoginGotActStarBinding.inflate(this.getLayoutInflater());
            this.setContentView(this.firstLoginBinding.getRoot());
        } else if (this.type == ActStarTaskType.ContinueSign.getCode()) {
            this.continueSignBinding = DialogContinueSignGotActStarBinding.inflate(this.getLayoutInflater());
            this.setContentView(this.continueSignBinding.getRoot());
        } else if (this.type == ActStarTaskType.WatchPlay.getCode()) {
            this.watchPlayBinding = DialogWatchPlayGotActStarBinding.inflate(this.getLayoutInflater());
            this.setContentView(this.watchPlayBinding.getRoot());
        }
        initView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes a pending tick when the window goes away, so the runnable neither updates nor
        // dismisses a detached dialog.
        DelayedExecutor.getInstance().cancel(this.countDownRunnable);
    }

    /**
     * The field initializer runs during construction, so the runnable exists by the time initView
     * posts it.
     */
    private final Runnable countDownRunnable = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            // Trace from 3: the first run shows 2, the second shows 1, and the third reaches 0 and
            // dismisses without reposting.
            countDown--;
            if (countDown <= 0) {
                dismiss();
            } else {
                if (watchPlayBinding != null) {
                    watchPlayBinding.countDown.setText("(" + countDown + "秒跳过)");
                }
                DelayedExecutor.getInstance().postDelayed(countDownRunnable, 1000);
            }
        }
    };
}
