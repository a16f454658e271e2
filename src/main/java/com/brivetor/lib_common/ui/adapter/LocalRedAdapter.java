/*
 * Shows a fixed eight rows: a header at position 0 with two fixed titles, content rows at
 * positions 1 to count-2, and a footer at count-1 whose button opens home. Each content row at
 * position p shows list item p-1. getItemViewType returns a layout resource id, and
 * onCreateViewHolder inflates that id directly, so each row kind gets its own layout.
 * setAddLocalRed stores the list and rebinds every row. Clicks and focus changes go to the
 * listener from setOnItemListener, which must be set before rows can be clicked or focused.
 */
package com.brivetor.lib_common.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dr.iptv.msg.vo.ListVo;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.utils.GlideRoundTransform;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.lib_common.view.ScrollTextView;

import com.brivetor.utils.CommonUtil;

import java.util.List;

/**
 * 本地红 adapter
 */
public class LocalRedAdapter extends RecyclerView.Adapter<LocalRedAdapter.ViewHolder> {
    private static final String TAG = "LocalRedAdapter";
    private final RequestOptions optionsRound;
    /**
     * The row count stays fixed and does not follow the list size: with 8 rows, positions 1–6 show
     * list items 0–5, and any later items are never shown.
     */
    private int count = 8;
    private BaseActivity mContext;
    private List<ListVo> mDAlbumVoList;
    private OnItemListenerAdapter mOnItemListener;

    public LocalRedAdapter(BaseActivity context) {
        mContext = context;
        // Corner radius comes from a dimension resource, cut down to whole pixels.
        int ivRadius = (int) mContext.getResources().getDimension(R.dimen.width_5);
        // Built once and shared by every content row: a default head placeholder while loading,
        // then the rounded-corner transform.
        optionsRound = GlideUtils.optionsWithCacheSkip(true).placeholder(R.drawable.head_default).transform(new GlideRoundTransform(ivRadius));
    }

    /**
     * Empties the stored list in place, so the list the caller passed in is emptied too, then
     * drops the listener; it does not notify the RecyclerView.
     */
    public void clean() {
        if (mDAlbumVoList != null) {
            mDAlbumVoList.clear();
        }
        mOnItemListener = null;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // For count 8: position 0 gives the header layout, 7 gives the footer layout, and 1–6 give
        // the item layout.
        int itemViewType;
        if (position == 0) {
            itemViewType = R.layout.item_1_of_1_tv2;
        } else if (position == count - 1) { // 底部条目的布局
            itemViewType = R.layout.item_localred_foot_view;
        } else {
            itemViewType = R.layout.item_local_red;
        }
        return itemViewType;
    }

    public void setAddLocalRed(List<ListVo> list) {
        // Keeps the caller's list reference rather than a copy, then rebinds all rows.
        mDAlbumVoList = list;
        notifyDataSetChanged();
    }

    public void setOnItemListener(OnItemListenerAdapter onItemListener) {
        mOnItemListener = onItemListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindTo(position);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType is the layout id chosen in getItemViewType.
        View mItemView = LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup, false);
        return new ViewHolder(mItemView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;
        private ScrollTextView mTvName;

        private final View iv_tag;
        private TextView tv_count;
        private TextView tvTitleone;
        private TextView tvTitletwo;
        private TextView tvBackToHome;


        /**
         * The same lookups run for all three layouts, so an id missing from the inflated layout
         * leaves that field null.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.iv_image);
            mTvName = itemView.findViewById(R.id.tv_text);
            tv_count = itemView.findViewById(R.id.tv_count);
            tvTitleone = itemView.findViewById(R.id.tv_big);
            tvTitletwo = itemView.findViewById(R.id.tv_small);
            iv_tag = itemView.findViewById(R.id.iv_tag);
            tvBackToHome = itemView.findViewById(R.id.tv_back_to_home);
        }

        public void bindTo(final int position) {
            // Before any data arrives, no row is bound, including the header titles and the footer
            // button.
            if (mDAlbumVoList == null) {
                return;
            }

            if (position == 0) {
                tvTitleone.setText("热门推荐");
                tvTitletwo.setText("精选绘本");
            } else if (position > 0 && position <= (count - 1 - 1)) {
                // Guards the p-1 lookup: with 3 items, positions 1–3 bind items 0–2, and positions
                // 4–6 take the blanking branch.
                if (mDAlbumVoList.size() > 0 && mDAlbumVoList.size() > position - 1) {  // 当有数据时在赋值
                    ListVo dAlbumListVo = mDAlbumVoList.get(position - 1);   // 取对应的数据集
                    // A null entry leaves the views as they were, but the click handler below is
                    // still set and passes null data.
                    if (dAlbumListVo != null) {
                        GlideUtils.loadImageWithOptions(CommonUtil.getUrlByRatio(dAlbumListVo.getImgjs(), 169), mImageView, optionsRound);

                        if (!TextUtils.isEmpty(dAlbumListVo.getName())) {
                            mTvName.setVisibility(View.VISIBLE);
                            mTvName.setText(dAlbumListVo.getName());
                        }

                        // A free flag of exactly 1 shows the tag; any other value hides it.
                        iv_tag.setVisibility(
                                dAlbumListVo.getFreeFlag() == 1 ? View.VISIBLE : View.GONE
                        );

                        if (tv_count != null) {
                            tv_count.setVisibility(View.GONE);
                        }
                    }
                    itemView.setOnClickListener(v -> {
                        // Reports the list index (position-1), not the adapter position, together
                        // with the line tag.
                        mOnItemListener.onItemClick(dAlbumListVo, position - 1, "LocalRed_Line_1");
                    });
                } else {
                    // Cancels any pending Glide load so that a late image cannot repaint this
                    // recycled view, then blanks it.
                    Glide.with(mImageView).clear(mImageView);
                    mImageView.setImageDrawable(null);
                    mTvName.setText("");
                    iv_tag.setVisibility(View.GONE);
                    itemView.setOnClickListener(null);
                }

                // Set on filled and empty content rows alike, and reports the adapter position,
                // unlike the click callback.
                itemView.setOnFocusChangeListener((v, isFocus) -> {
                    mTvName.setTextColor(isFocus);
                    mTvName.setMyFocus(isFocus);
                    mOnItemListener.onChildFocusChange(v, isFocus, position, "LocalRed_Line_1");
                });

            } else if(position == count - 1){ // 底部条目
                // The footer button opens home through the activity's navigator.
                tvBackToHome.setOnClickListener(v -> {
                    mContext.navigator.openHome();
                });
            }
        }

        public ImageView getImageView() {
            return mImageView;
        }
    }

    /**
     * Generic, but the adapter holds it as a raw type, so onItemClick receives the ListVo, or
     * null.
     */
    public interface OnItemListenerAdapter<T> {

        void onItemClick(T mData, int postion, String line);

        void onChildFocusChange(View view, boolean hasFocus, int position, String line);
    }

}
