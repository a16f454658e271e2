/*
 * Listens to a ViewPager's page changes to scale the cards on either side of a scroll and to keep
 * a looping pager away from its ends. attach must run before any event arrives, since every
 * callback reads the adapter. During a scroll the card being left shrinks and the one arriving
 * grows by up to scaleFactor. On idle at the first or last page it jumps without animation to a
 * matching inner page.
 */
package com.brivetor.lib_common.exit.viewpager;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    /**
     * Static, so shared by every instance; setScale on any instance rewrites both.
     */
    public static boolean enabled = true;
    public static float scaleValue = 1.1f;

    private String tag = "QDX";
    private ViewPager viewPager;
    private CardItemProvider adapter;
    private float lastOffset;
    private int currentPosition;
    private float scaleFactor = 0.1f;
    private boolean looping = true;

    public void attach(ViewPager viewPager, CardItemProvider adapter) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
        this.adapter = adapter;
    }

    public void setScale(float scaleFactor) {
        enabled = true;
        this.scaleFactor = scaleFactor;
        scaleValue = scaleFactor + 1;
    }

    @Override
    public void transformPage(View page, float position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // Direction comes from comparing with the previous offset, so lastOffset must be saved at
        // the end of every call.
        boolean isScrollDown = this.lastOffset > positionOffset;
        int currentIndex = 0;
        int toBeScaled = 0;
        // This local shadows the field; this.scaleFactor below is the configured amount.
        float scaleFactor = 0f;

        if (isScrollDown) { // scroll <-- (left)
            currentIndex = position + 1;
            toBeScaled = position;
            scaleFactor = 1 - positionOffset;
        } else { // scroll --> (right)
            currentIndex = position;
            toBeScaled = position + 1;
            scaleFactor = positionOffset;
        }

        // Stops when either index is past the last page, as when scrolling right from the last
        // position.
        if (toBeScaled > this.adapter.getCount() - 1 || currentIndex > this.adapter.getCount() - 1) {
            return;
        }

        CardView toBeScaledCard = this.adapter.getCardView(currentIndex);
        if (toBeScaledCard != null) {
            // Example: field 0.1, scrolling right at offset 0.3 gives 1 + 0.1 * 0.7 = 1.07 for the
            // current card and 1 + 0.1 * 0.3 = 1.03 for the next one.
            float value = 1f + this.scaleFactor * (1 - scaleFactor);
            toBeScaledCard.setScaleX(value);
            toBeScaledCard.setScaleY(value);
        }

        CardView previousScaledCard = this.adapter.getCardView(toBeScaled);
        if (previousScaledCard != null) {
            float value = 1f + this.scaleFactor * scaleFactor;
            previousScaledCard.setScaleX(value);
            previousScaledCard.setScaleY(value);
        }

        if (scaleFactor == 1f) {
            CardView outOfSightCard = null;
            if (isScrollDown && (position + 2) < this.adapter.getCount()) {
                outOfSightCard = this.adapter.getCardView(position + 2);
            } else if (!isScrollDown && (position - 2) > 0) {
                outOfSightCard = this.adapter.getCardView(position - 2);
            }
            if (outOfSightCard != null) {
                outOfSightCard.setScaleX(1f);
                outOfSightCard.setScaleY(1f);
            }
        }

        this.lastOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
        this.currentPosition = position;
        CardView cardView = this.adapter.getCardView(position);
        if (cardView != null) {
            cardView.bringToFront();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                int count = this.adapter.getCount();
                if (count < 1 || !looping) {
                    return;
                }

                // Example: with 5 pages, settling on 0 jumps to 3 and settling on 4 jumps to 1;
                // currentPosition comes from onPageSelected.
                if (currentPosition == 0) {
                    this.viewPager.setCurrentItem(count - 2, false);
                } else if (currentPosition == count - 1) {
                    this.viewPager.setCurrentItem(1, false);
                }

                return;
        }
    }
}
