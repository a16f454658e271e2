/*
 * Frame layout that shows a focus effect on itself. When focused, each draw paints a border
 * drawable over the children, sweeps a faint diagonal gradient across the view in steps of one
 * tenth of its size every 25 ms, and starts a single scale-up. When focus is lost, it animates
 * back to scale 1 and moves the sweep back off-screen. init reads the radius, scale ratio, type,
 * duration and border drawable from styled attributes, and onLayout records the size and the
 * sweep's starting offset.
 */
package com.brivetor.lib_common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.constant.ConstantCommon;
import com.brivetor.utils.LogUtils2;

/**
 * 实现item获得焦点时的流光特效
 */
public class GleamFrameLayout extends FrameLayout {

    static private final String TAG = "GleamFrameLayout";
    /**
     * 实现的流光特效为矩形
     */
    static private final int RECTANGLE = 0;


    /**
     * 缩放比例
     */
    private float mScale;
    /**
     * 特效类型
     */
    private int mType;
    /**
     * 圆角大小
     */
    private float mBorderRadius;
    /**
     * item缩放时执行的时间
     */
    private int mAnimateTime;

    /**
     * 矩形 框架（也可以是木条）
     */
    private Drawable mRectangle;

    /**
     * 圆形 框架（也可以是木条）
     */
    private Drawable mCircle;

    /**
     * Fallback border drawables, used when the styled attribute gave no drawable for the active
     * type.
     */
    @DrawableRes
    private final int mCircleRes = R.drawable.focus_shape_7;
    @DrawableRes
    private final int mRectangleRes = R.drawable.focus_shape_6;


    /**
     * item的宽
     */
    private float width;
    /**
     * item的高
     */
    private float height;
    /**
     * Sweep offset of the gradient. It starts at minus the view size, fully off the top-left
     * corner, and is reset there after each sweep, on focus loss and on layout.
     */
    private float translateX;
    private float translateY;
    private Paint mShapePaint = null;
    private Matrix matrix;
    /**
     * item获得焦点时的放大比例
     */
    private float mScaleRatio;

    public GleamFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public GleamFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GleamFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 配置控件
     *
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs) {
        // Clipping is turned off so the scaled-up view and its border are not cut at the padding;
        // willNotDraw false makes the draw override run even without a background.
        setClipChildren(false);    //让GleamFrameLayout内的child超出GleamFrameLayout的padding区域
        setClipToPadding(false);
        setWillNotDraw(false);    //让GleamFrameLayout执行绘制

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GleamFrameLayout);
        mBorderRadius = ta.getDimension(R.styleable.GleamFrameLayout_gflBorderRadius, getPx(R.dimen.width_16));
        // Without the attributes, the scale ratio and animation time come from the shared
        // constants and the type defaults to 0, the rectangle.
        mScaleRatio = ta.getFloat(R.styleable.GleamFrameLayout_gflScaleRatio, ConstantCommon.tranDurAnimScale_105);
        mType = ta.getInt(R.styleable.GleamFrameLayout_gflType, 0);
        mAnimateTime = ta.getInt(R.styleable.GleamFrameLayout_gflAnimateTime, ConstantCommon.tranDurAnimTime);

        // Only the drawable for the chosen type is read, so the other one stays null.
        if (mType == RECTANGLE) {
            mRectangle = ta.getDrawable(R.styleable.GleamFrameLayout_gflRectangleRes);
        } else {
            mCircle = ta.getDrawable(R.styleable.GleamFrameLayout_gflCircleRes);
        }

        // Setting the radius also invalidates, so the first draw uses the styled radius.
        setRadius(mBorderRadius);

        ta.recycle();

        // mScale is the resting scale that the view returns to when it loses focus.
        mScale = 1.0f;

        mShapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        matrix = new Matrix();
    }

    /**
     * 绘制边框和流光
     *
     * @param res 边框样式
     */
    private void drawBorder(Drawable res, Canvas canvas, int type) {
        // The focus state is checked on every draw, so a focus change takes effect on the next
        // redraw.
        if (isFocused()) {
            if (res == null) {
                // Type 0 picks the rectangle fallback and any other type picks the circle
                // fallback.
                res = type == 0 ? getContext().getResources().getDrawable(mRectangleRes) : getContext().getResources().getDrawable(mCircleRes);
            }
            res.setBounds(new Rect(0, 0, (int) width, (int) height));
            res.draw(canvas);
            // The sweep runs while either offset is below its size. The offsets go back to
            // negative values when a sweep ends, so the next redraw starts a new sweep.
            if (translateX < this.width || translateY < this.height) {
                /**
                 * android.graphics.Shader mShardow = new LinearGradient(x0, y0, x1, y1, colors, positions, tile);
                 *
                 * x0 y0    渐变开始位置
                 * x1 y2    渐变结束位置
                 * colors   渐变点颜色值(数组)
                 * positions  同colors数组参数匹配，每个渐变点的范围0到1，可为null
                 * tile       平铺方式
                 */
                Shader mShardow = new LinearGradient(translateX, translateY, width, height, new int[]{0x00ffffff, 0x17f2f2f2, 0x00ffffff}, new float[]{0, 0.5f, 1f}, Shader.TileMode.CLAMP);
                mShapePaint.setShader(mShardow);
                matrix.setTranslate(translateX, translateY);  //设置渐变shader的移动位置
                mShardow.setLocalMatrix(matrix);

                if (type == 0) {
                    RectF rect = new RectF(0, 0, width, height);
                    // The gradient is clipped to a rounded rectangle for type 0 and to the
                    // inscribed circle for the other type.
                    canvas.drawRoundRect(rect, mBorderRadius, mBorderRadius, mShapePaint);
                } else {
                    canvas.drawCircle(width / 2, height / 2, width > height ? height / 2 : width / 2, mShapePaint);
                }
                // For example, at 300x200 the offsets start at -300 and -200 and grow by 30 and 20
                // per frame, so about 20 frames of 25 ms bring translateX to 300 and end the
                // sweep.
                translateX += width / 10;
                translateY += height / 10;

                /**
                 * 处理各方向流光消失时出现固定点
                 */
                if (width > height) {
                    // The longer side decides when the sweep ends. No further redraw is posted at
                    // that point, so the effect stops until something else redraws the view.
                    if (translateX < width) {
                        postInvalidateDelayed(25);
                    } else {
                        translateX = -width;
                        translateY = -height;
                    }
                } else {
                    if (translateY < height) {
                        postInvalidateDelayed(25);
                    } else {
                        translateX = -width;
                        translateY = -height;
                    }
                }
            }
            // The flag makes the scale-up start once per focus period, even though the view
            // redraws every 25 ms while the sweep runs.
            if (!isFirstAnimate){
                animate().scaleX(mScaleRatio).scaleY(mScaleRatio).setDuration(mAnimateTime).start();
                isFirstAnimate = true;
            }

        } else {
            // Every unfocused draw starts the animation back to mScale and clears the flag, so the
            // next focus scales the view up again.
            animate().scaleX(mScale).scaleY(mScale).setDuration(mAnimateTime).start();
            isFirstAnimate = false;
            translateX = -width;
            translateY = -height;
        }

    }

    private boolean isFirstAnimate;

    private float getPx(@DimenRes int res) {
        return getResources().getDimension(res);
    }

    /**
     * 设置item的的圆角大小 单位px
     *
     * @param radius 圆角大小
     */
    private void setRadius(float radius) {
        this.mBorderRadius = radius;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // The children are drawn first, so the border and sweep are painted over them. Any
        // exception while drawing the effect is logged and not passed on.
        super.draw(canvas);
        try {
            if (canvas != null) {
                if (mType == RECTANGLE) {
                    drawBorder(mRectangle, canvas, mType);
                } else {
                    drawBorder(mCircle, canvas, mType);
                }
            }
        } catch (Exception e) {
            LogUtils2.e("GleamFrameLayout", e);
        }

    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    /**
     * Recording the laid-out size here gives drawBorder its bounds and resets the sweep to start
     * outside the new size.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        width = getWidth();
        height = getHeight();
        translateX = -width;
        translateY = -height;
    }


    /**
     * The new duration applies to the next scale animation that starts.
     */
    public void setmAnimateTime(int mAnimateTime) {
        this.mAnimateTime = mAnimateTime;
    }

    /**
     * The new ratio applies the next time the focused scale-up starts.
     */
    public void setmScaleRatio(float mScaleRatio) {
        this.mScaleRatio = mScaleRatio;
    }
}
