/*
 * Plays a short wobble on a focused view when a D-pad key is pressed at the edge of focus
 * navigation, or on demand for any view. One shared instance decides from the key code and
 * focusSearch results whether to shake, then builds a translationX or translationY ObjectAnimator
 * and caches it together with the view it targets, so repeated presses on the same view reuse it.
 * Three animator and view pairs share this state, and starting any one of them ends the other two
 * so only one wobble plays at a time. endShakeAnimator drops every cached animator and view, and
 * setAllowShake turns every entry point off.
 */
package com.brivetor.lib_common.animate;

import android.animation.ObjectAnimator;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * @desciption 抖动动画动画类
 */
public class ShakeAnimationUtil {
    /**
     * 标签
     */
    private final static String TAG = "ShakeAnimationAssit";

    /**
     * 方向标志 VERTICAL_FLAG 垂直方向
     * HORIZONTAL_FLAG 水平方向
     */
    private static final int VERTICAL_FLAG = 1, HORIZONTAL_FLAG = 0;

    /**
     * 单例
     */
    private static volatile ShakeAnimationUtil mShakeAnimationAssit;

    /**
     * 是否需要抖动，默认为true
     */
    private boolean mIsNeedShake = true;

    /**
     * 抖动动画
     */
    private ObjectAnimator translationAnimatorX0;
    /**
     * Built and started only by bindShakeAnimator and fixBindShakeAnimator for left and right
     * keys; translationAnimatorX0 above belongs to doShakeAnimator alone.
     */
    private ObjectAnimator translationAnimatorX;
    /**
     * Shared by all three bind methods for up and down keys.
     */
    private ObjectAnimator translationAnimatorY;

    /**
     * 执行抖动动画的View引用
     */
    private View oldViewX0;
    /**
     * The view each animator was last built for, compared by identity to decide whether the cached
     * animator can be reused.
     */
    private View oldViewX;
    private View oldViewY;

    /**
     * 动画播放的时间
     */
    private static final int DURATION = 500;

    /**
     * Private, so the only instance comes from getInstance.
     */
    private ShakeAnimationUtil() {
        mIsNeedShake = true;
    }

    /**
     * 获取实例的方法
     */
    public static ShakeAnimationUtil getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // volatile field lets other threads see a fully built object.
        if (mShakeAnimationAssit == null) {
            synchronized (ShakeAnimationUtil.class) {
                if (mShakeAnimationAssit == null) {
                    mShakeAnimationAssit = new ShakeAnimationUtil();
                }
            }
        }
        return mShakeAnimationAssit;
    }

    private void endHorizontalAnimator0() {
        if (translationAnimatorX0 != null) {
            // end() after cancel() moves the property to its last keyframe, 0, so the view is not
            // left offset partway through a wobble.
            translationAnimatorX0.cancel();
            translationAnimatorX0.end();
        }
    }

    private void endHorizontalAnimator() {
        if (translationAnimatorX != null) {
            translationAnimatorX.cancel();
            translationAnimatorX.end();
        }
    }

    private void endVerticalAnimator() {
        if (translationAnimatorY != null) {
            translationAnimatorY.cancel();
            translationAnimatorY.end();
        }
    }

    /**
     * 根据事件获取滑动方向
     */
    private int getDirectorFlag(KeyEvent event) {
        // Any other key code gives -1, which matches neither flag, so the bind methods then play
        // nothing.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return VERTICAL_FLAG;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return HORIZONTAL_FLAG;
        }
        return -1;
    }

    /**
     * 是否需要执行抖动动画的方法
     * <p>
     * 1、如果mIsNeedShake为false，那么就不再执行抖动动画
     * 2、当前获取焦点的View是否处于边界位置
     */
    private boolean isNeedShake(View view, KeyEvent event) {
        // Master switch set by setAllowShake; when off, no key shakes anything.
        if (!mIsNeedShake) {
            return false;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP:
                // Shakes only at an edge: focusSearch finds nothing, or finds the view itself, so
                // focus cannot move. Example: pressing up on the top item of a list with nothing
                // above returns null, so the result is true.
                if (view.focusSearch(View.FOCUS_UP) == null || view.focusSearch(View.FOCUS_UP) == view) {
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (view.focusSearch(View.FOCUS_DOWN) == null || view.focusSearch(View.FOCUS_DOWN) == view) {
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (view.focusSearch(View.FOCUS_LEFT) == null || view.focusSearch(View.FOCUS_LEFT) == view) {
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (view.focusSearch(View.FOCUS_RIGHT) == null || view.focusSearch(View.FOCUS_RIGHT) == view) {
                    return true;
                }
                break;
        }
        // Reached when focus can move on, and for every non-D-pad key.
        return false;
    }

    /**
     * 是否需要执行抖动动画的方法
     * <p>
     * 按键方向上找不到可获焦的View时不抖动
     */
    private boolean isNeedShake0(View view, KeyEvent event) {
        // Inverse of isNeedShake: false only when focusSearch finds nothing in the key's
        // direction. When it finds the view itself, or finds another view, the result is still
        // true.
        if (!mIsNeedShake) {
            return false;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (view.focusSearch(View.FOCUS_UP) == null) {
                    return false;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (view.focusSearch(View.FOCUS_DOWN) == null) {
                    return false;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (view.focusSearch(View.FOCUS_LEFT) == null) {
                    return false;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (view.focusSearch(View.FOCUS_RIGHT) == null) {
                    return false;
                }
                break;
        }
        // Non-D-pad keys also end up here, but getDirectorFlag then returns -1, so nothing plays.
        return true;
    }

    /**
     * 设置水平方向的抖动动画动画
     */
    private void setHorizontalShakeAnimator(View view) {
        // Nine keyframes give eight linear segments, which is two full cycles of plus and minus 12
        // px. Over 500 ms that is 62.5 ms per segment.
        translationAnimatorX = ObjectAnimator.ofFloat(view, "translationX", 0f, 12f, 0f, -12f, 0f, 12f, 0f, -12f, 0f);
        translationAnimatorX.setInterpolator(new LinearInterpolator());
        translationAnimatorX.setDuration(DURATION);
    }

    /**
     * 设置水平方向的抖动动画动画
     */
    private void setHorizontalShakeAnimator0(View view) {
        // Thirteen keyframes give twelve segments and three cycles in the same 500 ms, about 41.7
        // ms per segment, so this wobble is faster than the key-driven one.
        translationAnimatorX0 = ObjectAnimator.ofFloat(view, "translationX", 0f, 12f, 0f, -12f, 0f, 12f, 0f, -12f, 0f,
                12f, 0f, -12f, 0f);
        translationAnimatorX0.setInterpolator(new LinearInterpolator());
        translationAnimatorX0.setDuration(DURATION);
    }

    /**
     * 设置垂直方向的抖动动画动画
     */
    private void setVerticalShakeAnimator(View view) {
        // Same pattern as the horizontal animator, applied to translationY.
        translationAnimatorY = ObjectAnimator.ofFloat(view, "translationY", 0f, 12f, 0f, -12f, 0f, 12f, 0f, -12f, 0f);
        translationAnimatorY.setInterpolator(new LinearInterpolator());
        translationAnimatorY.setDuration(DURATION);
    }

    /**
     * 开始水平方向的抖动动画动画
     */
    private void startHorizontalShakeAnimator0() {
        // A press during a running wobble does not restart it. The other two animators are ended
        // first, so two wobbles never overlap, even on different views.
        if (translationAnimatorX0 != null && !translationAnimatorX0.isRunning()) {
            endHorizontalAnimator();
            endVerticalAnimator();
            translationAnimatorX0.start();
        }
    }

    /**
     * 开始水平方向的抖动动画动画
     */
    private void startHorizontalShakeAnimator() {
        if (translationAnimatorX != null && !translationAnimatorX.isRunning()) {
            endHorizontalAnimator0();
            endVerticalAnimator();
            translationAnimatorX.start();
        }
    }

    /**
     * 开始垂直方向的抖动动画动画
     */
    private void startVerticalShakeAnimator() {
        if (translationAnimatorY != null && !translationAnimatorY.isRunning()) {
            endHorizontalAnimator0();
            endHorizontalAnimator();
            translationAnimatorY.start();
        }
    }

    /**
     * 绑定view和动画的方法
     */
    public void bindShakeAnimator(final View view, final KeyEvent event) {
        if (view == null) {
            return;
        }
        if (isNeedShake(view, event)) {
            if (getDirectorFlag(event) == HORIZONTAL_FLAG) {
                // The same view reuses the cached animator; a new view gets a fresh one, and the
                // old animator is simply replaced.
                if (oldViewX == null || oldViewX != view) {
                    setHorizontalShakeAnimator(view);
                }
                startHorizontalShakeAnimator();
                // Recorded after starting, so the next press compares against this view.
                oldViewX = view;
            } else if (getDirectorFlag(event) == VERTICAL_FLAG) {
                if (oldViewY == null || oldViewY != view) {
                    setVerticalShakeAnimator(view);
                }
                startVerticalShakeAnimator();
                oldViewY = view;
            }
        }
    }

    /**
     * 绑定view和动画的方法（垂直列表）
     */
    public void bindShakeAnimatorV(final View view, final KeyEvent event) {
        // Reacts only to up and down keys; left and right are ignored even at an edge.
        if (view == null) {
            return;
        }
        if (isNeedShake(view, event)) {
            if (getDirectorFlag(event) == VERTICAL_FLAG) {
                if (oldViewY == null || oldViewY != view) {
                    setVerticalShakeAnimator(view);
                }
                startVerticalShakeAnimator();
                oldViewY = view;
            }
        }
    }

    /**
     * 绑定view和动画的方法，按键方向上找不到可获焦的View时不抖动
     */
    public void fixBindShakeAnimator(final View view, final KeyEvent event) {
        if (view == null) {
            return;
        }
        // Differs from bindShakeAnimator only in using isNeedShake0 to decide.
        if (isNeedShake0(view, event)) {
            if (getDirectorFlag(event) == HORIZONTAL_FLAG) {
                if (oldViewX == null || oldViewX != view) {
                    setHorizontalShakeAnimator(view);
                }
                startHorizontalShakeAnimator();
                oldViewX = view;
            } else if (getDirectorFlag(event) == VERTICAL_FLAG) {
                if (oldViewY == null || oldViewY != view) {
                    setVerticalShakeAnimator(view);
                }
                startVerticalShakeAnimator();
                oldViewY = view;
            }
        }
    }

    /**
     * 设置是否需要抖动动画的总方法
     */
    public void setAllowShake(boolean allowShake) {
        // Checked by every bind method and by doShakeAnimator; it does not stop a wobble that is
        // already playing.
        mIsNeedShake = allowShake;
    }

    /**
     * 取消所有正在执行的抖动动画
     */
    public void cancelAllShakeAnimator() {
        // cancel() alone leaves each property at its current value, and the animators and views
        // stay cached for reuse.
        if (translationAnimatorX0 != null) {
            translationAnimatorX0.cancel();
        }
        if (translationAnimatorX != null) {
            translationAnimatorX.cancel();
        }
        if (translationAnimatorY != null) {
            translationAnimatorY.cancel();
        }
    }

    /**
     * 使正在执行的抖动动画改变为只需要完成当前动画的一个周期，循环变为1次
     */
    public void completeOneShakeCycle() {
        // Only touches animators that are running, so the current pass finishes instead of being
        // stopped.
        if (translationAnimatorX0 != null && translationAnimatorX0.isRunning()) {
            translationAnimatorX0.setRepeatCount(0);
        }
        if (translationAnimatorX != null && translationAnimatorX.isRunning()) {
            translationAnimatorX.setRepeatCount(0);
        }
        if (translationAnimatorY != null && translationAnimatorY.isRunning()) {
            translationAnimatorY.setRepeatCount(0);
        }
    }

    /**
     * 使正在执行的抖动动画改变为只需要完成当前动画的一个周期，循环变为1次
     */
    public void doCompleteOneShakeCycle() {
        // Same steps as completeOneShakeCycle.
        if (translationAnimatorX0 != null && translationAnimatorX0.isRunning()) {
            translationAnimatorX0.setRepeatCount(0);
        }
        if (translationAnimatorX != null && translationAnimatorX.isRunning()) {
            translationAnimatorX.setRepeatCount(0);
        }
        if (translationAnimatorY != null && translationAnimatorY.isRunning()) {
            translationAnimatorY.setRepeatCount(0);
        }
    }

    /**
     * 对view执行水平方向的抖动动画
     */
    public void doShakeAnimator(final View view) {
        // Needs no key event or focus check; only the master switch can block it.
        if (view == null) {
            return;
        }
        if (!mIsNeedShake) {
            return;
        }
        // Uses its own animator and view pair, so it never replaces the key-driven cache, although
        // starting it ends those animators.
        if (oldViewX0 == null || oldViewX0 != view) {
            setHorizontalShakeAnimator0(view);
        }
        startHorizontalShakeAnimator0();
        oldViewX0 = view;
    }

    /**
     * 停止上一个动画
     */
    public void endShakeAnimator() {
        // Animators are ended before their views are dropped so each view is returned to offset 0
        // first. clearAnimation only clears a view Animation, not these ObjectAnimators.
        endHorizontalAnimator0();
        endHorizontalAnimator();
        endVerticalAnimator();
        if (oldViewX0 != null) {
            oldViewX0.clearAnimation();
            oldViewX0 = null;
        }
        if (oldViewX != null) {
            oldViewX.clearAnimation();
            oldViewX = null;
        }
        if (oldViewY != null) {
            oldViewY.clearAnimation();
            oldViewY = null;
        }
        // With the views and animators cleared, the next bind or doShakeAnimator call builds new
        // animators.
        if (translationAnimatorX0 != null)
            translationAnimatorX0 = null;
        if (translationAnimatorX != null)
            translationAnimatorX = null;
        if (translationAnimatorY != null)
            translationAnimatorY = null;
    }

    /**
     * 停止上一个动画
     */
    public void endAnimator() {
        // Unlike endShakeAnimator, this keeps the cached animators and views, so the next press on
        // the same view reuses them.
        endHorizontalAnimator0();
        endHorizontalAnimator();
        endVerticalAnimator();
    }
}
