/*
 * A CardView that paints a focus frame over its children whenever it or a descendant holds focus
 * and the app-wide focus flag is on. The frame is either a cover drawable or two stroked rounded
 * rectangles, plus an optional gradient shine that sweeps across by posting delayed redraws, plus
 * a one-time scale-up. onLayout records the size and resets the shine start and step, draw calls
 * drawFrame after the normal drawing, and child focus changes invalidate so the frame appears or
 * is removed. Styled attributes are read once in init, which also builds the paints.
 */
package tv.prisazo.cn.roundview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.brivetor.lib_common.R;

import app.AppContextHolder;

/**
 * 圆角卡片框架布局
 */
public class RoundedFrameLayout extends CardView {
    /**
     * Selects the compat-padding setup in init instead of setRadius and setElevation.
     */
    private static final boolean PRE_LOLLIPOP = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    // 需缩放时的放大比例
    public static float DEFAULT_SCALE = 1.1f;
    public static float FOCUS_SCALE = 1.2f;
    // 绘制时坐标移动的步长及每次要移动坐标增量
    private float stepX, stepY;

    private ImageView borderView;
    private String TAG = "RoundedFrameLayout";
    private float offsetX;
    private float offsetY;
    private float viewWidth;
    private float viewHeight;
    /**
     * Always overwritten in init by the ScaleRatio attribute, which defaults to DEFAULT_SCALE.
     */
    private float scaleRatio = 1.05f;
    private float borderRadius = getResources().getDimension(R.dimen.width_5);
    private float borderWidth = getResources().getDimension(R.dimen.width_3);
    /**
     * Computed from the dimen default before init runs, so setting only BorderWidth in XML leaves
     * secondWidth at twice the dimen value, not twice the attribute.
     */
    private float secondWidth = borderWidth * 2;
    private int mainColor;
    private int secondColor;
    private boolean animationEnabled;
    private boolean scaleAnimationEnabled;
    /**
     * Keeps the scale-up from restarting on every redraw while focused; resetScale clears it.
     */
    private boolean scaled;
    private boolean needBorder;
    private Paint bgPaint = null;
    private Matrix matrix = new Matrix();
    private RectF rect = new RectF();
    private Path clipPath = new Path();
    private Drawable cover;
    /**
     * When true, the border paints are never created, so only drawCover may run.
     */
    private boolean hasCover = false;

    @Override
    public void clearChildFocus(View child) {
        super.clearChildFocus(child);
        // Forces a redraw so drawFrame sees the new focus state.
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // The frame is drawn after super.draw so it sits above the children.
        super.draw(canvas);
        if (AppContextHolder.isFocusEnabled()) {
            drawFrame(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        viewWidth = getWidth();
        viewHeight = getHeight();
        // The shine gradient starts one full view size up and to the left and advances a tenth of
        // the size per frame.
        offsetX = -viewWidth;
        offsetY = -viewHeight;
        stepX = viewWidth / 10;
        stepY = viewHeight / 10;

        // Removing and re-adding on each layout makes the border the last child and so the
        // topmost; the background image follows orientation, horizontal when wider than tall.
        if (needBorder) {
            if (borderView == null) {
                borderView = new ImageView(getContext());
            }
            borderView.setBackground(getResources().getDrawable(getWidth() > getHeight() ? R.drawable.img_border_horizontal : R.drawable.img_border_vertical));
            removeView(borderView);
            addView(borderView);
            borderView.bringToFront();
            borderView.setVisibility(VISIBLE);

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        invalidate();
    }


    private void drawShine(Canvas canvas) {
        Shader mShader = new LinearGradient(offsetX, offsetY, viewWidth, viewHeight, new int[]{0x00ffffff, 0x50f2f2f2, 0x00ffffff}, new float[]{0, 0.5f, 1}, Shader.TileMode.CLAMP);
        bgPaint.setShader(mShader);
        canvas.drawRoundRect(rect, borderRadius, borderRadius, bgPaint);

        matrix.setTranslate(offsetX, offsetY);
        mShader.setLocalMatrix(matrix);

        // Example with 200x100: offsetX runs from -200 in steps of 20, and the horizontal test
        // stops posting once it reaches 220. That gives 21 frames 25 ms apart, after which the
        // offsets reset and no further redraw is posted.
        offsetX += stepX;
        offsetY += stepY;
        if (viewWidth > viewHeight) {
            if (offsetX < viewWidth + stepX) {
                postInvalidateDelayed(25);
            } else {
                offsetX = -viewWidth;
                offsetY = -viewHeight;
            }
        } else {
            if (offsetY < viewHeight + stepY) {
                postInvalidateDelayed(25);
            } else {
                offsetX = -viewWidth;
                offsetY = -viewHeight;
            }
        }
    }

    private void drawBorders(Canvas canvas) {

        // Both strokes are centred on the same edge, so the wider second stroke shows on both
        // sides of the main one.
        canvas.drawRoundRect(rect, borderRadius, borderRadius, secondBorderPaint);
        canvas.drawRoundRect(rect, borderRadius, borderRadius, borderPaint);

    }

    private void drawCover(Canvas canvas) {

        int sc = canvas.getSaveCount();
        canvas.save();
        int v = (int) borderWidth;
        int padding = (int) getResources().getDimension(R.dimen.width_2);

        // Because rect is inset by borderWidth, the cover extends width_2 beyond the view edge on
        // every side; for example, left = borderWidth - borderWidth - padding = -padding.
        cover.setBounds((int) (rect.left - v - padding), (int) (rect.top - v - padding),
                (int) (rect.right + v + padding), (int) (rect.bottom + v + padding));
        cover.draw(canvas);
        canvas.restoreToCount(sc);
    }

    private void drawFrame(Canvas canvas) {
        // Runs on every draw while unfocused, so the scale-back animation is re-issued on each
        // redraw.
        if (!isFocused() && !hasFocusChild()) {
            resetScale();
        } else {
            // The rect is inset by the stroke width, so a 200x100 view with borderWidth 3 gives
            // (3, 3, 197, 97).
            rect.left = rect.top = borderWidth;
            rect.right = getWidth() - borderWidth;
            rect.bottom = getHeight() - borderWidth;
            drawContent(canvas);
        }
    }

    private boolean hasFocusChild() {
        // findFocus returns this view or the focused descendant, so this also covers self-focus.
        return findFocus() != null;
    }

    private Paint secondBorderPaint;
    private Paint borderPaint;

    private void initPaints() {
        // Created in every case because drawShine uses it even when a cover is set.
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setAntiAlias(true);
        bgPaint.setDither(true);
        bgPaint.setFilterBitmap(true);

        if (!hasCover) {
            secondBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            secondBorderPaint.setColor(secondColor);
            secondBorderPaint.setStrokeWidth(secondWidth);
            secondBorderPaint.setStyle(Paint.Style.STROKE);
            secondBorderPaint.setAntiAlias(true);
            secondBorderPaint.setDither(true);
            secondBorderPaint.setFilterBitmap(true);

            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setColor(mainColor);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setAntiAlias(true);
            borderPaint.setDither(true);
            borderPaint.setFilterBitmap(true);
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.RoundedFrameLayout, defStyle, 0);
        borderRadius = a.getDimension(R.styleable.RoundedFrameLayout_BorderRadius, borderRadius);
        borderWidth = a.getDimension(R.styleable.RoundedFrameLayout_BorderWidth, borderWidth);
        secondWidth = a.getDimension(R.styleable.RoundedFrameLayout_BorderSecondWidth, secondWidth);
        // Colours fall back to cyan and black when the attributes are absent.
        mainColor = a.getColor(R.styleable.RoundedFrameLayout_BorderMainColor, Color.CYAN);
        secondColor = a.getColor(R.styleable.RoundedFrameLayout_BorderSecondColor, Color.BLACK);
        scaleRatio = a.getFloat(R.styleable.RoundedFrameLayout_ScaleRatio, DEFAULT_SCALE);
        animationEnabled = a.getBoolean(R.styleable.RoundedFrameLayout_EnableAnimation, true);
        scaleAnimationEnabled = a.getBoolean(R.styleable.RoundedFrameLayout_EnableScaleAnimation, true);
        needBorder = a.getBoolean(R.styleable.RoundedFrameLayout_NeedBorder, true);
        cover = a.getDrawable(R.styleable.RoundedFrameLayout_Cover);
        if (cover != null) {
            hasCover = true;
        }
        a.recycle();
        initPaints();

        // Before Lollipop the card background is made fully transparent and its padding zeroed;
        // from Lollipop on, the card radius matches borderRadius.
        if (PRE_LOLLIPOP) { // Compatibility padding for pre-Lollipop
            setUseCompatPadding(true);
            setPreventCornerOverlap(false);
            setCardElevation(0);
            setContentPadding(0, 0, 0, 0);
            getBackground().setAlpha(0);
        } else { // 5.0
            setRadius(borderRadius);
            setElevation(0);
        }
    }

    private void resetScale() {
        // Restoring the shine offsets makes the next focus sweep start from the corner.
        animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
        scaled = false;
        offsetX = -viewWidth;
        offsetY = -viewHeight;
    }

    private void drawContent(Canvas canvas) {
        if (hasCover) {
            drawCover(canvas);
        } else {
            drawBorders(canvas);
        }
        if (animationEnabled) {
            drawShine(canvas);
        }
        if (!scaled && scaleAnimationEnabled) {
            // The overshoot interpolator passes scaleRatio briefly and then settles on it.
            animate().setInterpolator(new OvershootInterpolator())
                    .scaleX(scaleRatio).scaleY(scaleRatio).setDuration(200).start();
            scaled = true;
        }
    }

    /**
     * Each constructor runs init after super, so attributes and paints are ready before the first
     * layout or draw.
     */
    public RoundedFrameLayout(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public RoundedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);

    }


    public RoundedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }
}
