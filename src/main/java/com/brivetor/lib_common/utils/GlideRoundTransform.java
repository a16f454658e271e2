/*
 * Glide transformation that redraws the image as a rounded rectangle, 4 pixels radius by default.
 * It draws into a pooled ARGB_8888 bitmap of the source's size, so outWidth and outHeight are not
 * used. The source is painted through a BitmapShader, so only the area inside the anti-aliased
 * rounded rectangle gets pixels.
 */
package com.brivetor.lib_common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

import org.jetbrains.annotations.NotNull;

public class GlideRoundTransform extends BitmapTransformation {
    private final float radius;

    public GlideRoundTransform() {
        this(4.0F);
    }

    public GlideRoundTransform(float radius) {
        this.radius = radius;
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }

        // The pooled bitmap matches the source size and uses ARGB_8888, so the corners can be
        // transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP tiling is never reached because the rectangle is exactly the bitmap's size; the
        // shader maps source pixels one to one.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectf = new RectF(0.0F, 0.0F, source.getWidth(), source.getHeight());
        // The same radius is used on both axes, so the corners are circular arcs measured in
        // pixels.
        canvas.drawRoundRect(rectf, this.radius, this.radius, paint);
        return result;
    }

    @Override
    protected Bitmap transform(@NotNull BitmapPool pool, @NotNull Bitmap toTransform, int outWidth, int outHeight) {
        return this.roundCrop(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(@NotNull MessageDigest messageDigest) {
    }
}
