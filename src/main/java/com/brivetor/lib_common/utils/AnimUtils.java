/*
 * Builds and starts view animations: a 200 ms fade in or out, a 500 ms scale that keeps its final
 * state, and 500 ms slides measured as fractions of the view's own size. getTranslAnimation turns
 * a direction ("up", "down", "left", "right") and a phase ("start" slides in to the resting place,
 * "end" slides out of it) into from/to offsets. Both translAnim overloads start the animation only
 * when that pair is recognised.
 */
package com.brivetor.lib_common.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * 一些动画的工具类
 */
public class AnimUtils {
    /**
     * 对应的透明度的变换的动画
     *
     * @param alpha true为淡入，false为淡出
     */
    public static void alphaAnimation(View view, boolean alpha) {
        float as = 0f;
        float ae = 1f;
        // Fading out swaps the range to run from 1 to 0.
        if (!alpha) {
            as = 1f;
            ae = 0f;
        }
        // Any running animation is cleared first so the new fade starts from its own start value.
        view.clearAnimation();
        AlphaAnimation alphaAnimation = new AlphaAnimation(as, ae);
        // Fill-after keeps the final alpha, so a faded-out view stays invisible after 200 ms.
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(200);
        view.startAnimation(alphaAnimation);
        alphaAnimation.start();
    }





    /**
     * 获取对应的申请的动画
     *
     * @param distance  位移距离(相对自身大小的比例)
     * @param direction 运动方向
     * @param startEnd  开始还是结束的点的位移
     * @return
     */
    private static TranslateAnimation getTranslAnimation(float distance, String direction, String startEnd) {
        float edx = 0f;
        float fdur = distance;
        // "start" slides into place: fdur is the from-offset and the to-offset is 0. With distance
        // 1, "down" gives from -1 to 0 (enters from above), and "up" gives from 1 to 0 (enters
        // from below).
        if ("start".equals(startEnd)) {
            if ("down".equals(direction) || "right".equals(direction)) {
                fdur = -fdur;
            } else if (!"up".equals(direction) && !"left".equals(direction)) {
                fdur = 0f;
            }
            edx = 0f;
        } else if ("end".equals(startEnd)) {
            // "end" slides out of place: the from-offset is 0. With distance 1, "up" gives 0 to -1
            // and "right" gives 0 to 1.
            if ("up".equals(direction) || "left".equals(direction)) {
                edx = -fdur;
                fdur = 0f;
            } else if ("down".equals(direction) || "right".equals(direction)) {
                edx = fdur;
                fdur = 0f;
            } else {
                edx = 0f;
                fdur = 0f;
            }

        } else {
            edx = 0f;
            fdur = 0f;
        }
        TranslateAnimation translateAnimation;
        // Offsets use RELATIVE_TO_SELF, so 1 means one full view height (vertical) or width
        // (horizontal).
        if ("up".equals(direction) || "down".equals(direction)) {
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, fdur, Animation.RELATIVE_TO_SELF, edx);
        } else if ("left".equals(direction) || "right".equals(direction)) {
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fdur, Animation.RELATIVE_TO_SELF, edx, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        } else {
            // An unrecognised direction gives no animation at all.
            return null;
        }
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        return translateAnimation;

    }

    //缩放
    public static AnimationSet scaleAnimation(float sx, float ex, float sy, float ey) {
        AnimationSet set = new AnimationSet(true);
        // The pivot is the horizontal centre of the bottom edge (0.5, 1.0), so the view grows or
        // shrinks toward its base.
        ScaleAnimation scaleAnimation = new ScaleAnimation(sx,ex,sy,ey,
                ScaleAnimation.RELATIVE_TO_SELF,0.5f,
                ScaleAnimation.RELATIVE_TO_SELF,1.0f
        );
        set.addAnimation(scaleAnimation);
        set.setFillAfter(true);
        // The duration set on the AnimationSet applies to its child scale animation.
        set.setDuration(500);
        return set;
    }
    public static void translAnim(View view, float distance, String direction, String startEnd, Animation.AnimationListener listener)
    {
        TranslateAnimation translateAnimation = getTranslAnimation(distance, direction, startEnd);
        // For an unknown direction nothing is started and the listener is never called.
        if (translateAnimation != null) {
            translateAnimation.setAnimationListener(listener);
            view.startAnimation(translateAnimation);
        }
    }
    public static void translAnim(View view, String direction, String startEnd, Animation.AnimationListener listener)
    {
        // A distance of 1 moves the view by exactly its own height or width.
        translAnim(view, 1, direction, startEnd, listener);
    }

}
