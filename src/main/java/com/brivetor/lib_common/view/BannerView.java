/*
 * Banner built in code: a FrameLayout stacking an AutoScrollViewPager of ElementVo images, a
 * bottom gradient with the current item's title, a dot indicator and a hidden no-data image, all
 * clipped to rounded corners. setData hands the list to a new AutoScrollPagerAdapter on each call
 * and enables cycling and auto-scroll only when there is more than one item. The page listener
 * wraps pager positions to list indexes to move the dots and title. setHeight must come before
 * setData for the adapter's pages to use it, while the click listener may be set before or after.
 */
package com.brivetor.lib_common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dr.iptv.msg.vo.ElementVo;
import com.brivetor.lib_common.R;

import java.util.List;

public class BannerView extends FrameLayout {
    /**
     * 滚动控件
     */
    AutoScrollViewPager viewPager;

    /**
     * 无趋势提示
     */
    ImageView ivNoTrendsTip;

    /**
     * banner数据源
     */
    List<ElementVo> mUrls;

    /**
     * viewpager adapter
     */
    AutoScrollPagerAdapter mAdapter;

    /**
     * banner的指示点
     */
    BezierBannerDot smallRadioView;

    /**
     * Page height handed to the adapter when mHeight is 0.
     */
    private int mDefaultHeight;


    private int mHeight;


    private View mBottomShadowView;
    private TextView mBottomTitleView;

    public BannerView(Context context) {
        super(context);
        init();
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Children are added pager first, then shadow, title, dots and tip, and FrameLayout draws
     * later children on top, so the overlays sit over the images.
     */
    private void init() {
        viewPager = new AutoScrollViewPager(getContext());
        addView(viewPager);

        mBottomShadowView = new View(getContext());
        mBottomShadowView.setBackgroundResource(R.drawable.bg_card_title_gradient);
        addView(mBottomShadowView);

        // addView has already given the child FrameLayout params, which is why the cast works;
        // calling getLayoutParams before addView would return null.
        FrameLayout.LayoutParams shadowParams = (FrameLayout.LayoutParams) mBottomShadowView.getLayoutParams();
        shadowParams.width = LayoutParams.MATCH_PARENT;
        shadowParams.height = getResources().getDimensionPixelSize(R.dimen.height_84);
        shadowParams.gravity = Gravity.BOTTOM;
        mBottomShadowView.setLayoutParams(shadowParams);

        mBottomTitleView = new TextView(getContext());
        mBottomTitleView.setTextColor(Color.WHITE);
        mBottomTitleView.setSingleLine(true);
        mBottomTitleView.setEllipsize(TextUtils.TruncateAt.END);
        // The dimension is already in pixels, so the unit is PX to avoid scaling it again.
        mBottomTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.width_30));
        addView(mBottomTitleView);

        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) mBottomTitleView.getLayoutParams();
        titleParams.width = LayoutParams.MATCH_PARENT;
        titleParams.height = LayoutParams.WRAP_CONTENT;
        titleParams.gravity = Gravity.BOTTOM;
        titleParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.width_16);
        titleParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.width_16);
        titleParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.height_10);
        mBottomTitleView.setLayoutParams(titleParams);

        smallRadioView = new BezierBannerDot(getContext());
        addView(smallRadioView);
        smallRadioView.setTextSize(getResources().getDimensionPixelSize(R.dimen.height_18));
        smallRadioView.setDistance(getResources().getDimension(R.dimen.width_18));
        smallRadioView.setRadius(getResources().getDimension(R.dimen.width_12));
        smallRadioView.setNomarlRadius(getResources().getDimension(R.dimen.width_12));
        smallRadioView.setSelectedColor(0xFFFFE68C);

        LayoutParams lp = (LayoutParams) smallRadioView.getLayoutParams();
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.WRAP_CONTENT;
        // Dots sit at the bottom, inset from the right and bottom edges.
        lp.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.width_40), getResources()
                .getDimensionPixelSize(R.dimen.height_12));
        lp.gravity = Gravity.BOTTOM;
        smallRadioView.setLayoutParams(lp);


        ivNoTrendsTip = new ImageView(getContext());
        ivNoTrendsTip.setVisibility(GONE);
        addView(ivNoTrendsTip);

        setRightCornerRadius();

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Pager positions grow without bound in loop mode; with 4 items page 9 becomes
                // index 1, and reaching index 0 resets the dots before pointing at the first.
                if (mUrls != null) {
                    arg0 = arg0 % mUrls.size();
                    if (arg0 == 0) {
                        smallRadioView.resetBannerDot();
                    }
                    smallRadioView.setPointTo(arg0);
                    updateBottomTitle(arg0);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Takes a list index, not a pager position; a null element gives an empty title, and an empty
     * title hides the text view so only the gradient shows.
     */
    private void updateBottomTitle(int position) {
        if (mBottomTitleView == null) {
            return;
        }

        if (mUrls == null || mUrls.isEmpty()) {
            return;
        }

        ElementVo ele = mUrls.get(position);

        final String title = ele == null ? "" : ele.getEleName();

        mBottomTitleView.setText(title);

        mBottomTitleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }


    public int getCurrentItem() {
        if (mUrls == null || mUrls.isEmpty()) {
            return 0;
        }
        // Returns the list index of the shown page by wrapping the pager's position, or 0 when
        // there is no data or pager.
        return viewPager == null ? 0 : viewPager.getCurrentItem() % mUrls.size();
    }

    public int getMHeight() {
        return mHeight;
    }

    public AutoScrollViewPager getViewPager() {
        return viewPager;
    }

    public void hideNoDataViewAndOptionView() {
        ivNoTrendsTip.setVisibility(GONE);
    }

    public boolean isAutoScroll() {
        return viewPager.isAutoScroll();
    }

    public void removeAllCallbacksAndMessages() {
        // A null token removes every pending callback and message on the pager's handler;
        // getHandler is null while the view is detached, so nothing is done then.
        if (viewPager.getHandler() != null) {
            viewPager.getHandler().removeCallbacksAndMessages(null);
        }
    }


    /**
     * urls must not be null, since its size is read before any check. Each call replaces the
     * adapter, so pages, listener and height are rebuilt from the current fields.
     */
    public void setData(List<ElementVo> urls) {
        this.mUrls = urls;

        if (urls.size() > 1) {
            smallRadioView.setVisibility(VISIBLE);
            smallRadioView.setBannerDot(mUrls.size());
            viewPager.setCycle(true);
            viewPager.startAutoScroll();
        } else {
            smallRadioView.setVisibility(GONE);
            viewPager.setCycle(false);
            viewPager.stopAutoScroll();
        }
        // The context must be an Activity for this cast; the display width is passed to the
        // adapter.
        Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
        //获取Display显示的数据
        int mDisplayWidth = display.getWidth();


        AutoScrollPagerAdapter adapter = new AutoScrollPagerAdapter(getContext(), mUrls,
                mDisplayWidth, mHeight == 0 ? mDefaultHeight : mHeight)
                .setInfiniteLoop(urls.size() > 1);

        if (urls.size() > 1) {
            adapter.setInfiniteLoop(true);
        } else {
            adapter.setInfiniteLoop(false);
        }
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        mAdapter = adapter;

        // Starting at page 0 shows the first item in either mode, and its title is set directly
        // rather than waiting for a page-selected callback.
        updateBottomTitle(0);

        // Carries a listener registered before setData onto the new adapter.
        if (mOnItemClickListener != null) {
            mAdapter.setOnItemClickListener(mOnItemClickListener);
        }
    }

    public void setHeight(int height) {
        // Only the pager's layout params change now; the stored height reaches the pages through
        // the next setData.
        this.mHeight = height;
        viewPager.getLayoutParams().height = height;
    }

    AutoScrollPagerAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(AutoScrollPagerAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(listener);
        }
    }

    /**
     * On API 21 and above the whole banner, overlays included, is clipped to a rectangle of the
     * view's current size with corners rounded by width_10; older versions skip clipping.
     */
    public void setRightCornerRadius() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override

            public void getOutline(View view, Outline outline) {
                int curveRadius = getResources().getDimensionPixelSize(R.dimen.width_10);

                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), curveRadius);

            }

        });
    }

    /**
     * Adjusts only the no-data image's top margin; its other params stay as added in init.
     */
    public void setTopMarginOfNoDataTip(int margin) {
        LayoutParams lp = (LayoutParams) ivNoTrendsTip.getLayoutParams();
        lp.topMargin = margin;
        ivNoTrendsTip.setLayoutParams(lp);
    }

    public void setTvNoTrendsTip(String noTrendsTip) {
    }

    public void showNoDataView() {
        ivNoTrendsTip.setVisibility(VISIBLE);
    }

    public void showNoDataViewWithOptionView() {
        ivNoTrendsTip.setVisibility(VISIBLE);
    }

    public void startAutoScroll() {
        viewPager.startAutoScroll();
    }

    /**
     * Passed straight to the pager, which decides what a touch does to auto-scroll.
     */
    public void stopScrollWhenTouch(boolean stopScrollWhenTouch) {
        viewPager.setStopScrollWhenTouch(stopScrollWhenTouch);
    }
}
