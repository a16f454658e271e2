/*
 * Pager adapter that shows each ElementVo's image in a full-width ImageView of fixed height. In
 * infinite-loop mode it reports Integer.MAX_VALUE pages and folds every pager position back onto
 * the list with a modulo of the cached size; otherwise positions map directly. Clicks and
 * Enter-type key presses report the folded list index to the OnItemClickListener. updateData
 * refills the list in place and refreshes the cached size before notifying the pager.
 */
package com.brivetor.lib_common.view;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dr.iptv.msg.vo.ElementVo;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class AutoScrollPagerAdapter extends RecyclingPagerAdapter {

    private Context mContext;
    private int size;
    private int height;
    /**
     * Held by reference, not copied: BannerView passes its own list, so updateData also changes
     * the list BannerView reads.
     */
    public List<ElementVo> mUrls;
    private boolean isInfiniteLoop;
    public OnFocusChangeListener mOnFocusChangeListener;
    private boolean mFirstLoad = true;
    private OnItemClickListener mOnItemClickListener;


    public AutoScrollPagerAdapter(Context context, List<ElementVo> urls, int width, int height) {
        this.mContext = context;
        this.mUrls = urls;
        // Size is captured here, refreshed by updateData, and drives every modulo below. Infinite loop requires it to
        // be non-zero.
        this.size = mUrls == null ? 0 : urls.size();
        this.height = height;
    }

    private int getPosition(int position) {
        // With 3 items, pager position 7 maps to index 1; without looping the position is already
        // a list index.
        return isInfiniteLoop ? position % size : position;
    }

    @Override
    public int getCount() {
        // 无限循环
        if (isInfiniteLoop) {
            return Integer.MAX_VALUE;
        } else {
            return mUrls == null ? 0 : mUrls.size();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // The first call answers POSITION_NONE so ViewPager drops and recreates the existing page
        // once; every later call defers to the superclass.
        if (mFirstLoad) {
            mFirstLoad = false;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        // Styling and height are set only on a newly created view; a reused view already carries
        // them.
        if (view == null) {
            view = new ImageView(mContext);
            ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
            view.setBackgroundColor(mContext.getResources().getColor(R.color.color_diveder));
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        // Listeners are set on every bind because a reused view may have shown another position;
        // position % size turns, say, position 5 of a 3-item list into index 2.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position % size);
                }
            }
        });

        view.setFocusable(true);
        view.setFocusableInTouchMode(false);

        GlideUtils.loadImageWithFade(mUrls.get(getPosition(position)).getImageVA(), (ImageView) view, false);

        view.setOnKeyListener((v, keyCode, event) -> {
            Log.e("TAG", "onKeyDown: " + keyCode);
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Only key-down is handled, and the event is consumed so the press is not also
                // handled elsewhere.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position % size);
                    }
                    return true;
                }
            }
            return false;
        });

        return view;
    }


    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * Returns this so the setter can be chained on the constructor, as BannerView does.
     */
    public AutoScrollPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    public interface OnFocusChangeListener {
        void onFocusChange(int position);
    }

    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.mOnFocusChangeListener = onFocusChangeListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * Size must be refreshed before notifyDataSetChanged, since the rebuilt pages wrap their
     * positions with it.
     */
    public void updateData(ArrayList<ElementVo> imageUrls) {
        mUrls.clear();
        mUrls.addAll(imageUrls);
        size = mUrls.size();
        notifyDataSetChanged();
    }
}
