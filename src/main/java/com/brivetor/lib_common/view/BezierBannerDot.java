package com.brivetor.lib_common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * 轮播图指示点：count 个圆点靠右排列，间距 distance；选中的点用 radius 和选中颜色画，其余用 normalRadius。
 */
public class BezierBannerDot extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selected;
    private int textSize;
    private float distance;
    private float radius;
    private float normalRadius;
    private int selectedColor = 0xFFFFFFFF;
    private int normalColor = 0x80FFFFFF;

    public BezierBannerDot(Context context) {
        super(context);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        requestLayout();
    }

    public void setDistance(float distance) {
        this.distance = distance;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
    }

    public void setNomarlRadius(float normalRadius) {
        this.normalRadius = normalRadius;
        invalidate();
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        invalidate();
    }

    public void setBannerDot(int count) {
        this.count = count;
        resetBannerDot();
    }

    public void resetBannerDot() {
        setPointTo(0);
    }

    public void setPointTo(int position) {
        selected = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.max(textSize, 2 * Math.max(radius, normalRadius)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float x = getWidth() - getPaddingRight() - Math.max(radius, normalRadius);
        for (int i = count - 1; i >= 0; i--) {
            paint.setColor(i == selected ? selectedColor : normalColor);
            canvas.drawCircle(x, cy, i == selected ? radius : normalRadius, paint);
            x -= distance + 2 * Math.max(radius, normalRadius);
        }
    }
}
