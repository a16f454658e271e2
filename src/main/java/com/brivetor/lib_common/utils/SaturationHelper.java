/*
 * Shares one lazily created instance, with one Paint and one ColorMatrix, for setting a view's
 * color saturation.
 */
package com.brivetor.lib_common.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

public class SaturationHelper {
    private static SaturationHelper instance;
    private final Paint paint;
    private final ColorMatrix colorMatrix;
    private SaturationHelper() {
        paint = new Paint();
        colorMatrix = new ColorMatrix();
    }

    public static SaturationHelper getInstance() {
        synchronized (SaturationHelper.class) {
            if (instance == null) {
                instance = new SaturationHelper();
            }

        }
        return instance;
    }

    /**
     * A saturation of 0 renders grayscale and 1 leaves colors unchanged. The filter is rebuilt on
     * the shared Paint each call and applied through a hardware layer.
     */
    public void setSaturation(View v, float saturation) {
        colorMatrix.setSaturation(saturation);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(colorMatrixColorFilter);
        //使用画笔的画笔是View的LAYER_TYPE_HARDWARE
        v.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
