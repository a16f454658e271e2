/*
 * Returns a new Animator array one slot longer than the input, copying every element in order and
 * putting the given animator last; the input array itself is not modified.
 */
package com.brivetor.lib_common.utils.helper;

import android.animation.Animator;

import androidx.annotation.NonNull;

public class AnimatorArrays {
    private AnimatorArrays() {

    }

    @NonNull
    public static Animator[] appendAnimator(@NonNull Animator[] animators,
                                            @NonNull Animator animator) {
        int beginSize = animators.length;
        Animator[] items = new Animator[beginSize + 1];
        int out = 0;
        for (Animator ele : animators) {
            items[out++] = ele;
        }
        items[beginSize] = animator;
        return items;
    }
}
