/*
 * Pager adapter that turns a list of ElementVo items into image cards. With fewer than three items
 * it shows exactly that many pages; otherwise it reports Integer.MAX_VALUE pages and maps each
 * position back into the list by modulo, so the pager can keep scrolling. Each page is inflated
 * fresh, loads its image, scales up and is highlighted on focus, reports a statistics event, and
 * passes its list index to the click listener.
 */
package com.brivetor.lib_common.exit.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.dr.iptv.msg.vo.ElementVo;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.utils.StatisticsReporter;

import java.util.ArrayList;
import java.util.List;

import app.focus.FocusListenerUtils;

public class CardPagerAdapter extends PagerAdapter implements CardItemProvider {

    /**
     * 1 gives a count equal to the list size; 0 selects the wrapped, endless count.
     */
    private int smallDataset;
    /**
     * Default value; instantiateItem overwrites it from the width_15 dimension each time a page is
     * created.
     */
    private int elevation = 9;
    private List<ElementVo> items = new ArrayList<>();
    private ItemClickListener clickListener;
    private Context context;

    public CardPagerAdapter(Context context) {
        this.context = context;
    }

    private void loadImage(Context context, String url, ImageView imageView) {
        GlideUtils.loadImage(url, imageView);
    }

    @Override
    public void setElevation(int elevation) {
        this.elevation = elevation;
    }

    @Override
    public CardView getCardView(int position) {
        return null;
    }

    @Override
    public int getElevation() {
        return this.elevation;
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough
        // here.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void addItems(List<ElementVo> elementVos) {
        items.addAll(elementVos);
        // The check uses the total after appending: two calls adding one item each give size 2 and
        // set the flag, and an empty list sets it too, so an empty adapter reports 0 pages.
        if (items != null && items.size() < 3) {
            smallDataset = 1;
        }
    }

    @Override
    public int getCount() {
        if (smallDataset == 1) {
            return items.size();
        }
        // Integer.MAX_VALUE lets the pager keep scrolling; instantiateItem wraps the position back
        // into the list.
        return Integer.MAX_VALUE;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        if (smallDataset != 1) {
            // Example: 5 items at position 12 gives 12 % 5 = 2, so the third item is shown.
            position = position % items.size();
        }

        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.home_dialog_item_remmend, container, false);

        // The click reports the wrapped list index, not the pager position.
        final int index = position;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(index);
                }
            }
        });

        container.addView(view);

        final CardView cardView = (CardView) view.findViewById(R.id.cardView);
        cardView.setBackgroundResource(R.color.transparent);
        ImageView imageView = (ImageView) view.findViewById(R.id.img_view);

        final RelativeLayout imageContainer = view.findViewById(R.id.rl_imageView);
        elevation = (int) context.getResources().getDimension(R.dimen.width_15);
        cardView.setMaxCardElevation(elevation);
        // A positive default image id is used as the placeholder; otherwise the image loads
        // without one.
        if (items.get(position).getImageVADefalut() > 0) {
            GlideUtils.loadImageWithPlaceholder(items.get(position).getImageVA(), imageView, items.get(position).getImageVADefalut(), false);
        } else {
            //没有默认图时加载这个
            loadImage(context, items.get(position).getImageVA(), imageView);
        }
        // Focus scales the card by 1.1 and brings it to the front so the enlarged card draws over
        // its neighbours; losing focus sets the scale back to 1.0.
        FocusListenerUtils.setFocusListener(cardView, new View.OnFocusChangeListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    imageContainer.setBackground(context.getResources().getDrawable(R.drawable.common_focus_white_2));
                    cardView.setScaleX(1.1f);
                    cardView.setScaleY(1.1f);
                    cardView.bringToFront();
                } else {
                    imageContainer.setBackgroundResource(context.getResources().getColor(R.color.transparent));
                    cardView.setScaleX(1.0f);
                    cardView.setScaleY(1.0f);
                }
            }
        });
        //上报
        StatisticsReporter.getInstance().reportNamedEvent("exit_guide", TextUtils.isEmpty(items.get(position).getEleName())?"":items.get(position).getEleName(),null);
        // The statistics event just before this line is sent every time a page is instantiated,
        // the same item included, with an empty name when the item has none.
        return view;
    }

}
