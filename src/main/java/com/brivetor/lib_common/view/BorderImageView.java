/*
 * An ImageView that replaces normal drawing with its drawable painted through a BitmapShader. The
 * image is clipped to a rounded rectangle when type is 0, or a circle otherwise, inset by
 * borderWidth and scaled to cover the view. While focused, a frame drawable is drawn over the
 * whole view and the view animates once up to scaleRatio. On losing focus it animates back to
 * normal scale. Values come from the BorderImageView2 styleable; the setters only assign fields,
 * so changes show on the next draw.
 */
package com.brivetor.lib_common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.brivetor.lib_common.R;

/**
 * 圆角的ImageView
 */
public class BorderImageView extends AppCompatImageView {

    private Paint fillPaint;
    private Paint imagePaint;
    private Matrix shaderMatrix;
    private Matrix scaleMatrix;
    private float scaleRatio;
    private RectF borderRect;
    @DrawableRes
    private int focusRectRes = R.drawable.focused_white_fillet;
    @DrawableRes
    private int focusCircleRes = R.drawable.focus_shape_circle;
    private float viewWidth;
    private float viewHeight;
    private float shiftX;
    private float shiftY;
    /**
     * cornerRadius is fixed from the attribute, defaulting to width_5. borderRadius starts equal
     * to it and is the value actually drawn, changeable through setBorderRadius.
     */
    private final float cornerRadius;//圆角半径
    private float borderRadius;//边框半径
    private float normalScale = 1f;
    /**
     * Only the frame drawable matching the type at construction is read from attributes; the other
     * stays null unless set. drawFocusFrame then falls back to focusRectRes or focusCircleRes.
     */
    private Drawable rectangleDrawable;//缺省矩形聚焦框
    private Drawable circleDrawable;//缺省圆形聚焦框
    private int animateTime;
    private String label = "";
    /**
     * Field initialisers run after the super constructor, so getResources is available here.
     */
    private float borderWidth = dimenToPx(R.dimen.width_5);
    private int type;
    /**
     * Keeps the grow animation from restarting on every redraw while focused.
     */
    private boolean isScaled;

    public BorderImageView(Context context) {
        this(context, null);
    }

    public BorderImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults: radius width_5, scale 1.1, type 0 and 100 ms animation. The TypedArray must be
        // recycled after reading, as done below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BorderImageView2, defStyleAttr, 0);
        cornerRadius = typedArray.getDimension(R.styleable.BorderImageView2_BorderRadius, dimenToPx(R.dimen.width_5));
        borderRadius = cornerRadius;
        scaleRatio = typedArray.getFloat(R.styleable.BorderImageView2_ScaleRatio, 1.1f);
        type = typedArray.getInt(R.styleable.BorderImageView2_Type, 0);
        animateTime = typedArray.getInt(R.styleable.BorderImageView2_AnimateTime, 100);
        if (type == 0)
            rectangleDrawable = typedArray.getDrawable(R.styleable.BorderImageView2_RectangleRes);
        else
            circleDrawable = typedArray.getDrawable(R.styleable.BorderImageView2_CircleRes);
        typedArray.recycle();

        shaderMatrix = new Matrix();
        scaleMatrix = new Matrix();
        imagePaint = new Paint();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        imagePaint.setAntiAlias(true);

        borderRect = new RectF();
    }

    public float dimenToPx(@DimenRes int dimenRes) {
        return getResources().getDimension(dimenRes);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Sizes are cached here and used by onDraw for the shape bounds, so drawing before the
        // first layout sees zero.
        viewWidth = getWidth();
        viewHeight = getHeight();
        shiftX = -viewWidth;
        shiftY = -viewHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so only the shader shape and frame appear; with no drawable
        // nothing is drawn.
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        // A BitmapDrawable reuses its own bitmap; any other drawable is rasterised into a new
        // bitmap on each draw.
        Bitmap bitmap = drawableToBitmap(getDrawable());
        BitmapShader bitmapShader = new BitmapShader(bitmap,
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = 1.0f;

        int width = getWidth();
        int height = getHeight();
        int bmWidth = bitmap.getWidth();
        int bmHeight = bitmap.getHeight();

        // Taking the larger ratio makes the bitmap cover the view. For a 200x100 view and a
        // 100x100 bitmap, scaleX is 2 and scaleY is 1, so the scale is 2. The matrix only scales,
        // so the 200x200 image is anchored top-left and its bottom half falls outside.
        if (bmWidth != width || bmHeight != height) {
            float scaleX = getWidth() * 1.0f / bitmap.getWidth();
            float scaleY = getHeight() * 1.0f / bitmap.getHeight();
            scale = Math.max(scaleX, scaleY);
        }
        shaderMatrix.setScale(scale, scale);
        bitmapShader.setLocalMatrix(shaderMatrix);
        imagePaint.setShader(bitmapShader);
        switch (type) {
            case 0:
                borderRect.left = borderWidth;
                borderRect.top = borderWidth;
                borderRect.right = viewWidth - borderWidth;
                borderRect.bottom = viewHeight - borderWidth;
                canvas.drawRoundRect(borderRect, borderRadius, borderRadius, imagePaint);
                drawFocusFrame(rectangleDrawable, canvas, type);
                break;
            default:
                // The circle is centred with diameter min minus borderWidth. A 200x100 view with a
                // border width of 5 gives a radius of 47.5.
                float min = viewWidth > viewHeight ? viewHeight : viewWidth;
                canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, (min - borderWidth) / 2.0f, imagePaint);
                drawFocusFrame(circleDrawable, canvas, type);
                break;
        }
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Drawables with no intrinsic size, reported as zero or less, are rasterised at the view's
        // current size.
        int intrinsicWidth = drawable.getIntrinsicWidth() <= 0 ? getWidth() : drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight() <= 0 ? getHeight() : drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    private void drawFocusFrame(Drawable focusDrawable, Canvas canvas, int type) {
        // The frame is drawn over the full view bounds. On each unfocused draw the shrink
        // animation starts again and isScaled is reset, so the next focus grows the view again.
        if (isFocused()) {
            if (focusDrawable == null) {
                if (type == 0) {
                    focusDrawable = getContext().getResources().getDrawable(focusRectRes);
                } else {
                    focusDrawable = getContext().getResources().getDrawable(focusCircleRes);
                }
            }
            focusDrawable.setBounds(new Rect(0, 0, (int) viewWidth, (int) viewHeight));
            focusDrawable.draw(canvas);

            if (!isScaled) {
                animate().scaleX(scaleRatio).scaleY(scaleRatio).setDuration(animateTime).start();
                isScaled = true;
            }
        } else {
            animate().scaleX(normalScale).scaleY(normalScale).setDuration(animateTime).start();
            isScaled = false;

            shiftX = -viewWidth;
            shiftY = -viewHeight;
        }
    }


    public void setCircleDrawable(Drawable circleDrawable) {
        this.circleDrawable = circleDrawable;
    }

    public void setRectangle(Drawable rectangleDrawable) {
        this.rectangleDrawable = rectangleDrawable;
    }

    /**
     * The shape changes on the next draw. If no frame drawable was set for the new type, the
     * built-in focus resource is used.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setBorderRadius(float borderRadius) {
        this.borderRadius = borderRadius;
    }

    public void setScaleRatio(float scaleRatio) {
        this.scaleRatio = scaleRatio;
    }

}
