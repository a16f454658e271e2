/*
 * Wraps another adapter through AnimatorAdapter and gives each item a single slide-up entry
 * animation.
 */
package com.brivetor.lib_common.ui.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自底向上的进入动画
 */

public class SlideInBottomAnimatorAdapter<T extends RecyclerView.ViewHolder>
        extends AnimatorAdapter<T> {
    private static final String TRANSLATION_Y = "translationY";

    public SlideInBottomAnimatorAdapter(RecyclerView.Adapter<T> adapter,
                                        RecyclerView recyclerView) {
        super(adapter, recyclerView);
    }

    @NonNull
    @Override
    public Animator[] getAnimators(@NonNull View holder) {
        // Starts at half the RecyclerView's measured height, halved by integer shift so 801 px
        // gives 400, and ends at 0, the item's resting place.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(holder, TRANSLATION_Y,
                recyclerView.getMeasuredHeight() >> 1, 0);


        return new Animator[]{translationY};
    }
}
