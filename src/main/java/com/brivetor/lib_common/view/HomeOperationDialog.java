/*
 * Full-screen dialog built by its Builder. It shows an ad image, a positive button whose image
 * follows its focus state, and a negative button with a visible countdown. create inflates the
 * layout, styles the window, wires the clicks, the back key, focus and dismiss, plays a pop-in
 * animation and starts a 10-second countdown on the main looper that dismisses the dialog. Each
 * button click and each dismissal stops the countdown, and every dismissal notifies the optional
 * HomeDialogInterface. The Builder keeps the view references and countdown state, so calling
 * create again replaces them and restarts the countdown.
 */
package com.brivetor.lib_common.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.utils.CommonUtil;
import com.brivetor.utils.StatisticsReporter;

import app.AppContextHolder;

/**
 * 弹框
 */
public class HomeOperationDialog extends Dialog {

    public HomeOperationDialog(Context context, int theme) {
        super(context, theme);
    }

    protected HomeOperationDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private HomeOperationDialog(Context context) {
        super(context);
    }

    /**
     * Called from the dismiss listener on each dismissal, whether by timeout, back key or button.
     */
    public interface HomeDialogInterface {
        void cancelDismiss();
    }

    public static class Builder {

        private static final int AUTO_CLOSE_SECONDS = 10;

        private Context context;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private String positiveDefaultImage;
        private String positiveFocusedImage;
        private View btn_positive_custom_dialog;
        private View btn_negative_custom_dialog;
        private ImageView iv_home_operation_ad;
        private HomeDialogInterface homeDialogInterface;

        /**
         * The handler posts to the main looper, so the countdown updates the text view and
         * dismisses the dialog on the UI thread.
         */
        private final Handler countdownHandler = new Handler(Looper.getMainLooper());
        private Runnable countdownRunnable;
        private int remainSeconds = AUTO_CLOSE_SECONDS;
        private TextView btn_negative_countdown_tv;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveDefaultImage(String positiveDefaultImage) {
            this.positiveDefaultImage = positiveDefaultImage;
            return this;
        }

        public Builder setPositiveFocusedImage(String positiveFocusedImage) {
            this.positiveFocusedImage = positiveFocusedImage;
            return this;
        }

        public Builder setPositionButton(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public Builder setHomeDialogInterface(HomeDialogInterface homeDialogInterface) {
            this.homeDialogInterface = homeDialogInterface;
            return this;
        }

        /**
         * 根据是否选中加载对应的图片
         */
        private void setDefaultImg(boolean focused) {
            String posUrl = positiveDefaultImage;
            if (focused) {
                if (!TextUtils.isEmpty(positiveFocusedImage)) {
                    posUrl = positiveFocusedImage;
                }
            } else {
                if (TextUtils.isEmpty(posUrl) && !TextUtils.isEmpty(positiveFocusedImage)) {
                    posUrl = positiveFocusedImage;
                }
            }
            GlideUtils.loadImage(posUrl, iv_home_operation_ad);
        }

        /**
         * Scales the view from 0.2 to full size on both axes together over 500 ms.
         */
        public void initAnimator(View view) {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.2f, 1.0f); //x轴从0.2倍放大到原尺寸
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.2f, 1.0f); //y轴从0.2倍放大到原尺寸
            scaleX.setDuration(500);
            scaleY.setDuration(500);
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.start();
        }

        /**
         * The text shows "(10s)" at once and counts down once per second. The tenth tick brings
         * remainSeconds to 0 and dismisses the dialog, about 10 seconds after the start.
         */
        private void startCountdown(final HomeOperationDialog dialog) {
            // Cancelling any pending tick first keeps at most one countdown runnable queued.
            stopCountdown();
            remainSeconds = AUTO_CLOSE_SECONDS;
            updateNegativeText();
            countdownRunnable = new Runnable() {
                @Override
                public void run() {
                    remainSeconds--;
                    if (remainSeconds <= 0) {
                        dialog.dismiss();
                    } else {
                        updateNegativeText();
                        countdownHandler.postDelayed(this, 1000);
                    }
                }
            };
            countdownHandler.postDelayed(countdownRunnable, 1000);
        }

        /**
         * Clearing the reference makes repeated calls, such as from a click followed by dismiss,
         * do nothing.
         */
        private void stopCountdown() {
            if (countdownRunnable != null) {
                countdownHandler.removeCallbacks(countdownRunnable);
                countdownRunnable = null;
            }
        }

        /**
         * Does nothing until create has found the countdown text view.
         */
        private void updateNegativeText() {
            if (btn_negative_countdown_tv != null) {
                btn_negative_countdown_tv.setText("(" + remainSeconds + "s)");
            }
        }

        public HomeOperationDialog create() {
            final HomeOperationDialog dialog = new HomeOperationDialog(context);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_layout_home_operation, null);
            // The window feature must be requested before setContentView, as the platform requires
            // features to be set before content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            /**
             * 得到view
             */
            btn_positive_custom_dialog = layout.findViewById(R.id.btn_positive_custom_dialog);
            btn_negative_custom_dialog = layout.findViewById(R.id.btn_negative_custom_dialog);
            btn_negative_countdown_tv = (TextView) layout.findViewById(R.id.tv_negative_countdown);
            iv_home_operation_ad = (ImageView) layout.findViewById(R.id.iv_home_operation_ad);

            // Whether the buttons take focus depends on the app-wide focus setting.
            btn_positive_custom_dialog.setFocusable(AppContextHolder.isFocusEnabled());
            btn_negative_custom_dialog.setFocusable(AppContextHolder.isFocusEnabled());
            // Fullscreen flag, transparent background, zero decor padding and match-parent size
            // together let the layout cover the whole screen.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The positive click does not dismiss by itself, so the countdown keeps the dialog
            // open only if the listener does not dismiss it; the click is reported after the
            // listener runs.
            btn_positive_custom_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopCountdown();
                    if (positiveListener != null)
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    StatisticsReporter.getInstance().reportNamedInfo("startup_popup", "开机弹窗", null);
                }
            });

            // Without a negative listener the dialog dismisses itself; with one, dismissing is
            // left to the listener.
            btn_negative_custom_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopCountdown();
                    if (negativeListener != null)
                        negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    else dialog.dismiss();
                }
            });

            // The dismiss path is shared by the timeout, the back key and the buttons, so the
            // countdown is stopped here as well.
            dialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    stopCountdown();
                    if (homeDialogInterface != null)
                        homeDialogInterface.cancelDismiss();
                }
            });
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only the key-down of back is consumed; the up event and other keys fall
                    // through to default handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                        dialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });

            btn_positive_custom_dialog.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    setDefaultImg(hasFocus);
                }
            });

            // The first image shown is the unfocused variant, before any focus change.
            setDefaultImg(false);

            CommonUtil.applyFocusFromTouch(btn_positive_custom_dialog);

            initAnimator(layout.findViewById(R.id.dialog_home_operation_container));

            // The countdown starts when create runs, not when the dialog is shown.
            startCountdown(dialog);
            return dialog;
        }

    }

}
