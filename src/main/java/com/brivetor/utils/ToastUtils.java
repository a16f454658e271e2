/*
 * Shows toasts through two shared Toast objects: a plain text toast and one holding a built view
 * with a grey or drawable background. Each is created once from the application context and then
 * reused. Showing either kind cancels the other first. Exceptions while building or showing are
 * swallowed, so a failure simply shows nothing.
 */
package com.brivetor.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivetor.lib_common.R;

public class ToastUtils {

    private static final int GRAVITY_CENTER = Gravity.CENTER;
    /**
     * 上一次提示
     */
    private static Toast currentToast;
    /**
     * 上一次自定义视图提示
     */
    private static Toast layoutToast;

    /**
     * 灰底白字的提示显示
     *
     * @param context
     * @param resId
     */
    public static void showToast(Context context, int resId) {
        showLayoutToast(context, context.getResources().getString(resId));
    }

    /**
     * 灰底白字的自定义提示
     *
     * @param context
     * @param text
     */
    public static void showLayoutToast(Context context, String text) {
        if (context == null) {
            return;
        }
        try {
            RelativeLayout layout = new RelativeLayout(context.getApplicationContext());
            layout.setBackgroundColor(Color.parseColor("#4A4A4A"));

            TextView textView = new TextView(context.getApplicationContext());
            int width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            int height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            textView.setLayoutParams(params);
            textView.setTextColor(Color.WHITE);
            // setTextSize takes sp here, so the text is 30 sp whatever the density.
            textView.setTextSize(30);
            textView.setGravity(Gravity.CENTER);

            layout.addView(textView);
            textView.setText(text);
            showViewToast(context, layout);
        } catch (Exception e) {
        }
    }

    /**
     * 自定义弹出框
     *
     * @param context
     * @param text
     * @param size
     */
    public static void showStyledToast(Context context, String text, int size) {
        if (context == null) {
            return;
        }
        try {
            RelativeLayout layout = new RelativeLayout(context.getApplicationContext());
            TextView textview = new TextView(context.getApplicationContext());
            int width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            int height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            // The padding comes from dimension resources converted to px and truncated by the int
            // cast; size is applied as sp by setTextSize.
            final int padding_horizontal = (int) context.getResources().getDimension(R.dimen.width_48);
            final int padding_inner_v = (int) context.getResources().getDimension(R.dimen.width_24);
            layout.setBackground(context.getResources().getDrawable(R.drawable.shape_toast));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            textview.setLayoutParams(params);
            textview.setTextColor(Color.WHITE);
            textview.setPadding(padding_horizontal, padding_inner_v, padding_horizontal, padding_inner_v);
            textview.setTextSize(size);
            textview.setGravity(Gravity.CENTER);
            textview.setAlpha((float) 0.8);
            layout.addView(textview);
            textview.setText(text);
            showViewToast(context, layout);
        } catch (Exception e) {

        }
    }

    public static void cancelToast() {
        try {
            if (layoutToast != null) {
                layoutToast.cancel();
                // Clearing the field makes the next custom-view toast build a fresh Toast; the
                // plain text toast is left as it is.
                layoutToast = null;
            }
        } catch (Exception e) {
        }
    }

    private static void showCurrentToast() {
        // Cancelling the custom-view toast first keeps the two kinds from overlapping;
        // showLayoutToastView does the mirror step.
        if (layoutToast != null) {
            layoutToast.cancel();
        }
        if (null != currentToast) {
            currentToast.show();
        }
    }

    private static void showLayoutToastView() {
        if (currentToast != null) {
            currentToast.cancel();
        }
        if (null != layoutToast) {
            layoutToast.show();
        }
    }

    /**
     * Toast 位于屏幕中间
     *
     */
    public static void showToastWithDuration(Context context, String contentText, int duration) {
        try {
            if (currentToast == null) {
                // The toast is created only on the first call, with that caller's text and
                // duration; later calls override both through setText and setDuration.
                currentToast = Toast.makeText(context.getApplicationContext(), contentText, duration);
            }
            currentToast.setText(contentText);
            currentToast.setDuration(duration);
            currentToast.setGravity(Gravity.CENTER, 0, 0);
            showCurrentToast();
        } catch (Exception e) {
        }
    }

    /**
     * 显示Toast方法
     *
     * @param context
     * @param contentText
     */
    public static void showToastMessage(Context context, String contentText) {
        // A duration of 0 equals Toast.LENGTH_SHORT, and the int forwarded here is used by
        // showToastWithOffset only as the duration.
        showToastWithOffset(context, contentText, 0);
    }

    /**
     * 显示Toast方法
     *
     * @param context
     * @param contentText
     * @param duration
     */
    public static void showToastWithOffset(Context context, String contentText, int duration) {
        if (context == null) {
            return;
        }
        try {
            if (currentToast == null) {
                currentToast = Toast.makeText(context.getApplicationContext(), contentText, duration);
            }
            currentToast.setText(contentText);
            currentToast.setDuration(duration);
            // Toast 定位在屏幕上方
            int height = CommonUtil.getScreenHeight(context);
            // Shifts the centred toast up by half the screen height minus 60. With a height of
            // 1080 the y offset is -(540-60) = -480, which is 480 px above the centred position.
            currentToast.setGravity(Gravity.CENTER, 0, -(height / 2 - 60));
            showCurrentToast();
        } catch (Exception e) {
        }
    }

    /**
     * 根据View将自定义的Toast显示出来
     *
     * @param context
     * @param textView
     */
    private static void showViewToast(Context context, View textView) {
        if (layoutToast == null) {
            // Created once from the first caller's application context; later calls replace only
            // its view, gravity and duration.
            layoutToast = new Toast(context.getApplicationContext());
        }
        try {
            layoutToast.setView(textView);
            layoutToast.setGravity(GRAVITY_CENTER, 0, 0);
            layoutToast.setDuration(Toast.LENGTH_SHORT);
            showLayoutToastView();
        } catch (Exception e) {
        }
    }

}
