/*
 * ViewPager whose user swiping can be switched off and which can attach a ShadowTransformer when
 * its adapter implements CardItemProvider.
 */
package com.brivetor.lib_common.exit.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class BezierViewPager extends ViewPager {

    /**
     * When false both touch hooks return false, so swipes are ignored while setCurrentItem still
     * changes pages.
     */
    private boolean touchable = true;

    public BezierViewPager(Context context) {
        super(context);
    }

    public BezierViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ShadowTransformer transformer;

    public void setShadowScale(final float scale) {
        // Does nothing unless the adapter is already set and implements CardItemProvider. The
        // transformer is created and attached once; later calls only change its scale.
        if (this.getAdapter() instanceof CardItemProvider) {
            if (this.transformer == null) {
                this.transformer = new ShadowTransformer();
                this.transformer.attach(this, (CardItemProvider) this.getAdapter());
            }
            this.transformer.setScale(scale);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchable) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchable) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
}
