/*
 * Scroller whose every five-argument startScroll runs for the requested duration times a settable
 * factor; the default factor of 1 leaves durations unchanged.
 */
package com.brivetor.lib_common.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * scroller可以自定义滚动时长
 */

public class CustomDurationScroller extends Scroller {
    private double scrollFactor = 1;

    public CustomDurationScroller(Context context) {
        super(context);
    }

    public void setScrollDurationFactor(double scrollFactor) {
        this.scrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The scaled duration is cut to an int, e.g. 250 ms with factor 2.5 gives 625 ms and with
        // factor 0.5 gives 125 ms.
        super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
    }

    public CustomDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }


}
