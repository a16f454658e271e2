package com.brivetor.lib_common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

/**
 * 首页 tab 栏：每页一个 tab（图标 + 标题），tab 获焦或点击时切到该页，翻页时选中对应 tab。
 * 结构：本控件 → tabsContainer → 各 tab（LinearLayout）。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    public interface IconTabProvider {
        int getPageIconResId(int position);
    }

    public interface OnlineIconTabProvider {
        String getPageOnlineIconUrl(int position);
    }

    private final LinearLayout tabsContainer;
    private ViewPager pager;
    private int selectedPosition;
    private int textColor = Color.WHITE;
    private int selectedTextColor = Color.WHITE;
    private Drawable tabSelectedBackground;
    private final SparseIntArray tabIds = new SparseIntArray();

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePostion(position);
            }
        });
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            tabsContainer.addView(createTab(adapter, i));
        }
        updatePostion(pager.getCurrentItem());
    }

    private View createTab(PagerAdapter adapter, final int position) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setId(getChildId(position));
        tab.setGravity(Gravity.CENTER);
        tab.setFocusable(true);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        tab.setPadding(padding, 0, padding, 0);
        ImageView icon = new ImageView(getContext());
        if (adapter instanceof IconTabProvider && ((IconTabProvider) adapter).getPageIconResId(position) != 0) {
            icon.setImageResource(((IconTabProvider) adapter).getPageIconResId(position));
            tab.addView(icon);
        } else if (adapter instanceof OnlineIconTabProvider
                && !TextUtils.isEmpty(((OnlineIconTabProvider) adapter).getPageOnlineIconUrl(position))) {
            Glide.with(this).load(((OnlineIconTabProvider) adapter).getPageOnlineIconUrl(position)).into(icon);
            tab.addView(icon);
        }
        TextView title = new TextView(getContext());
        title.setText(adapter.getPageTitle(position));
        title.setSingleLine(true);
        tab.addView(title);
        tab.setOnClickListener(v -> pager.setCurrentItem(position));
        tab.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) pager.setCurrentItem(position);
        });
        return tab;
    }

    public LinearLayout getTabsContainer() {
        return tabsContainer;
    }

    /** The id of the tab at position; pages may ask for it before the tabs are built. */
    public int getChildId(int position) {
        int id = tabIds.get(position, View.NO_ID);
        if (id == View.NO_ID) {
            id = View.generateViewId();
            tabIds.put(position, id);
        }
        return id;
    }

    /**
     * 选中 position 的 tab：改文字颜色和背景，并滚动到可见
     */
    public void updatePostion(int position) {
        selectedPosition = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setBackground(selected ? tabSelectedBackground : null);
            ((TextView) tab.getChildAt(tab.getChildCount() - 1)).setTextColor(selected ? selectedTextColor : textColor);
        }
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
    }

    public void setTabSelectedTextColor(int colorRes) {
        selectedTextColor = getResources().getColor(colorRes);
        updatePostion(selectedPosition);
    }

    public Drawable getTabSelectedBackground() {
        return tabSelectedBackground;
    }

    public void setTabSelectedBackground(Drawable background) {
        tabSelectedBackground = background;
        updatePostion(selectedPosition);
    }
}
