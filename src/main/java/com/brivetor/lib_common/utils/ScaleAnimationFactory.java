package com.brivetor.lib_common.utils;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

public class ScaleAnimationFactory {
    /**
     * A 200 ms scale about the view's centre that keeps its end state (focus zoom in and out).
     */
    public static AnimationSet createScaleAnimation(float fromX, float toX, float fromY, float toY) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(fromX, toX, fromY, toY,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.setDuration(200);
        set.setFillAfter(true);
        return set;
    }
}
