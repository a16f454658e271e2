/*
 * Glide transformation that crops a bitmap from the top to the screen's height-to-width proportion
 * and then blurs it with Blur.doBlur. The constructor takes the screen size from CommonUtil and
 * sets a default radius of 20. The size setters recompute the ratio that transform compares
 * against. equals and updateDiskCacheKey both use width, height and blur radius, so Glide treats
 * two instances with the same three values as the same transformation.
 */
package com.brivetor.lib_common.utils.blur;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.utils.Blur;
import com.brivetor.utils.CommonUtil;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Transformation that apply blur on the bitmap being transformed.
 * 设置屏幕高度和宽度，默认获取屏幕的
 */
class BlurBitmapTransformation extends BitmapTransformation {
    private static final String ID = "com.example.artistinfo.util.BlurBitmapTransformer";
    // id的byte数组，用于每个bitmap transformation的缓存key
    private static final byte[] ID_BYTES = "com.example.artistinfo.util.BlurBitmapTransformer".getBytes(Charset.forName(
            "UTF-8"));

    private int screenWidth;
    private int screenHeight;
    private float scale;
    private float ratio;
    private int blurRadius;

    public BlurBitmapTransformation() {
        this.screenWidth = CommonUtil.getScreenWidth(AppCommon.getInstance());
        this.screenHeight = CommonUtil.getScreenHeight(AppCommon.getInstance());
        // Height over width of the screen; for 1080 wide by 1920 high this is about 1.78, and
        // transform uses it both to detect a mismatched bitmap and to size the crop.
        this.ratio = (float) screenHeight / screenWidth;
        this.scale = 7f / 32f;
        this.blurRadius = 20;
    }

    public float getScale() {
        return scale;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setBlurRadius(int radius) {
        this.blurRadius = radius;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BlurBitmapTransformation) {
            BlurBitmapTransformation r = (BlurBitmapTransformation) o;
            // Scale and ratio are not compared; ratio follows from the two sizes already checked.
            return r.screenHeight == this.screenHeight && r.screenWidth == this.screenWidth && r.blurRadius == this
                    .blurRadius;
        }
        return false;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        // Each size setter recomputes ratio from both fields, so after setting height and then
        // width the ratio reflects the final pair.
        this.ratio = (float) screenHeight / screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        this.ratio = (float) screenHeight / screenWidth;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        // 与屏幕宽高比不同时，先从顶部裁剪到屏幕比例再模糊
        if ((float) bitmap.getHeight() / bitmap.getWidth() != ratio) {
            // Crop height follows the bitmap width: an 800x1000 bitmap with ratio 1.78 gives 1422,
            // which Math.min caps at 1000, while ratio 0.5 gives 400 and keeps only the top 400
            // rows.
            int desHeight = (int) (bitmap.getWidth() * ratio);
            Bitmap cropBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), Math.min(desHeight,
                    bitmap.getHeight()));
            Bitmap blurBitmap = Blur.doBlur(cropBitmap, blurRadius, false);
            cropBitmap.recycle();
            return blurBitmap;

        } else {
            return Blur.doBlur(bitmap, blurRadius, false);
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // After the ID, each integer goes in as four big-endian bytes, in the order width, height,
        // radius, matching the fields equals checks.
        messageDigest.update(ByteBuffer.allocate(4).putInt(screenWidth).array());
        messageDigest.update(ByteBuffer.allocate(4).putInt(screenHeight).array());
        messageDigest.update(ByteBuffer.allocate(4).putInt(blurRadius).array());
    }

}
