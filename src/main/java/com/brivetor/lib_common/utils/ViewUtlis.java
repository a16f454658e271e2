package com.brivetor.lib_common.utils;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewUtlis {
    /**
     * Hands out ids from 1 to 0x00FFFFFF, then wraps back to 1.
     */
    public static int generateViewId() {
        // Generate a non-zero ID that is not likely to be used by R.java
        for (;;) {
            final int result = sNextGeneratedId.get();
            // Aapt-compiled IDs have the high byte nonzero. Make
            // sure we don't collide with their values.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            // If another thread took this value first, the loop retries with the new current
            // value.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

}
