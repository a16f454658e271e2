/*
 * Converts between dp, sp and pixel sizes using the system display metrics, and reads the full
 * display size. It also measures views before layout and posts a callback to a view's UI-thread
 * queue. Every method is static, and the private constructor throws, so the class cannot be
 * instantiated.
 */
package com.brivetor.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 屏幕相关工具类
 */
public class ScreenUtils {

    private ScreenUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * dp转px
     */
    public static int dpToPx(final float dpValue) {
        // Resources.getSystem() gives system-wide metrics, not those of an app Context. Adding 0.5
        // before the int cast rounds the result, so 3 dp at density 1.5 gives (int)(4.5+0.5) = 5.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * @return 屏幕宽度
     */
    public static int getScreenWidth(Context activity) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Point outPoint = new Point();
        // getRealSize reports the whole display without subtracting window decor such as system
        // bars; the width and height methods each query it anew.
        windowManager.getDefaultDisplay().getRealSize(outPoint);
        return outPoint.x;
    }

    /**
     * @return 屏幕高度
     */
    public static int getScreenHeight(Context activity) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Point outPoint = new Point();
        windowManager.getDefaultDisplay().getRealSize(outPoint);
        return outPoint.y;
    }

    /**
     * @return view宽度
     */
    public static int getViewWidth(View view) {
        int[] sizes = measureView(view);
        return sizes[0];
    }

    /**
     * @return view高度
     */
    public static int getViewHeight(View view) {
        int[] sizes = measureView(view);
        return sizes[1];
    }

    /**
     * 测量view
     * @return int[] {width, height}
     */
    public static int[] measureView(View view) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            // A view without layout params is measured as match-parent wide and wrap-content tall;
            // this default is not stored on the view.
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // With a parent spec of 0 (UNSPECIFIED, size 0), a fixed width in px gives an EXACTLY
        // spec. Match-parent or wrap-content gives UNSPECIFIED, so the view picks its own width.
        int width = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int height;
        int tempHeight = p.height;
        // Unlike the width, a height of 0 is measured as UNSPECIFIED rather than as exactly zero.
        if (tempHeight > 0) {
            height = View.MeasureSpec.makeMeasureSpec(tempHeight, View.MeasureSpec.EXACTLY);
        } else {
            height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        // measure() replaces the view's measured size, and getViewWidth and getViewHeight each
        // trigger a separate measure pass.
        view.measure(width, height);

        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    /**
     * @param value 值
     * @param unit  单位
     * @return float 值
     */
    public static float convertUnit(float value, int unit) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        switch (unit) {
            case TypedValue.COMPLEX_UNIT_DIP:
                return value * dm.density;
            case TypedValue.COMPLEX_UNIT_SP:
                return value * dm.scaledDensity;
            case TypedValue.COMPLEX_UNIT_PT:
                // A point is 1/72 inch and a millimetre is 1/25.4 inch, both based on the
                // horizontal dpi; for example, 72 pt at xdpi 320 gives 320 px. Units not listed
                // fall through and return 0.
                return value * dm.xdpi * (1f / 72);
            case TypedValue.COMPLEX_UNIT_IN:
                return value * dm.xdpi;
            case TypedValue.COMPLEX_UNIT_MM:
                return value * dm.xdpi * (1f / 25.4f);
            case TypedValue.COMPLEX_UNIT_PX:
                return value;
        }
        return 0;
    }

    /**
     * px转dp
     */
    public static int pxToDp(float pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * px转sp
     */
    public static int pxToSp(float pxValue) {
        // scaledDensity includes the user's font scale, so the same px value maps to fewer sp when
        // larger text is chosen.
        final float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * sp转px
     */
    public static int spToPx(float spValue) {
        final float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * View.post(callback) 框架
     */
    public static void postCallback(final View view, final ViewCallback callback) {
        view.post(new Runnable() {
            @Override
            public void run() {
                // The null check happens when the runnable runs on the UI thread, not when it is
                // posted.
                if (callback != null) {
                    callback.onViewReady(view);
                }
            }
        });
    }

    /**
     * View准备完成回调接口
     */
    public interface ViewCallback {
        void onViewReady(View view);
    }
}
