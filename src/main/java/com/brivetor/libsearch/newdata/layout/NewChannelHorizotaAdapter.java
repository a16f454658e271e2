/*
 * Binds one floor's Data items as 16:9 image tiles with tag and reward overlays and D-pad focus
 * edges. The constructor takes the floor's data list as the adapter's items. The floor's lineNum
 * and queueType, together with the isFirstRow flag from the floor adapter, then drive tile size
 * and focus rules in bindItem. Each bind also goes through the base class's reporting.
 * onViewRecycled cancels the tile's Glide image.
 */
package com.brivetor.libsearch.newdata.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prisazo.core.utils.DensityUtils;
import com.brivetor.utils.LogUtils2;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.adapter.ViewHolder;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.bean.response.OttNewPageResponse;
import com.brivetor.lib_common.utils.GlideUtils;

import app.AppContextHolder;

public class NewChannelHorizotaAdapter extends NewChannelBaseAdapter {

    private OttNewPageResponse.Floor floor;

    /**
     * True only for the floor at position 0 of the outer list; it lets upward focus from this
     * floor go to focusUpId.
     */
    private final boolean isFirstRow;

    public NewChannelHorizotaAdapter(Context context, boolean hasMore, OttNewPageResponse.Floor floor,boolean isFirstRow) {
        super(context, floor.data, hasMore);
        this.floor = floor;
        this.isFirstRow=isFirstRow;

    }

    // 按每行个数计算item的宽高, 高为宽的9/16
    private void adjustItemSize(View view,boolean isFirst) {

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        int lineNum = floor.getLineNum();

        // A lineNum of 0 is treated as 3 tiles per row for sizing.
        if (lineNum == 0) {
            lineNum = 3;
        }

        // The first row and 3-per-row floors size tiles from the fixed width_1782 dimension. For
        // example, if it resolves to 1782px, width_18 to 18px and 5dp to 5px, lineNum 3 gives
        // 1782/3 = 594, minus 46 = 548 wide and 548*9/16 = 308 high.
        if (isFirst || lineNum == 3) {
            int childWidth = (int) (AppContextHolder.getContext().getResources().getDimension(R.dimen.width_1782) / lineNum);
            childWidth -= (int) (AppContextHolder.getContext().getResources().getDimension(R.dimen.width_18) *2 + DensityUtils.dpToPx(5.0F) * 2);
            layoutParams.width = childWidth;
            layoutParams.height = childWidth * 9 / 16;
        } else {
            // Other floors divide the screen width, less width_60 on each side, so their tile size
            // follows the device width.
            int parentWidth = DensityUtils.getScreenWidth();
            float paddingLeft = AppContextHolder.getContext().getResources().getDimension(R.dimen.width_60);
            parentWidth -= (int) (paddingLeft * 2);  //-左右的padding
            int childWidth = parentWidth / lineNum;
            childWidth -= (int) (AppContextHolder.getContext().getResources().getDimension(R.dimen.width_18) * 2 + DensityUtils.dpToPx(5.0F) * 2);

            layoutParams.width = childWidth;
            layoutParams.height = childWidth * 9 / 16;

        }

        view.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.new_item_channel_h_layout;
    }

    @Override
    public void bindItem(ViewHolder viewHolder, OttNewPageResponse.Data item, int position) {
        super.bindItem(viewHolder, item, position);

        adjustItemSize(viewHolder.itemView,isFirstRow);

        ImageView mIvImage = viewHolder.itemView.findViewById(R.id.iv_1_3_new_image);

        GlideUtils.loadImageForOrientation(item.imageVA, mIvImage, Boolean.TRUE);

        TextView tvReward=viewHolder.itemView.findViewById(R.id.tv_reward);
        // The reward label starts hidden on every bind and is shown again only further down, so a
        // reused tile never keeps an old reward.
        tvReward.setVisibility(View.GONE);

        ImageView ivLeftTopTag=viewHolder.itemView.findViewById(R.id.iv_left_top_tag);
        if(!TextUtils.isEmpty(item.leftMark)){
            ivLeftTopTag.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(item.leftMark, ivLeftTopTag);
        }else{
            ivLeftTopTag.setVisibility(View.GONE);
        }

        // The free tags are shown only when there is no left mark.
        if(TextUtils.isEmpty(item.leftMark)){
            TextView tvTag=viewHolder.itemView.findViewById(R.id.tv_1_3_new_single_tag);
            if (item.freeLimit == 1) {
                tvTag.setVisibility(View.VISIBLE);
            } else {
                tvTag.setVisibility(View.GONE);
            }
            View ivTag = viewHolder.itemView.findViewById(R.id.iv_tag);
            ivTag.setVisibility(item.freeFlag==1?View.VISIBLE:View.GONE);
        }else{
            viewHolder.itemView.findViewById(R.id.tv_1_3_new_single_tag).setVisibility(View.GONE);
            viewHolder.itemView.findViewById(R.id.iv_tag).setVisibility(View.GONE);
        }
        // The reward shows only for a non-empty value that is not the literal string "null".
        if(!TextUtils.isEmpty(item.reward)&&!TextUtils.isEmpty(item.reward)&&!"null".equals(item.reward)){
            tvReward.setText(item.reward);
            tvReward.setVisibility(View.VISIBLE);
        }

        // All three focus overrides are reset first, because a reused view may still carry edge
        // stops from another position.
        viewHolder.itemView.setNextFocusLeftId(View.NO_ID);
        viewHolder.itemView.setNextFocusRightId(View.NO_ID);
        viewHolder.itemView.setNextFocusUpId(View.NO_ID);
        if (floor.getQueueType()==1) { //横排滑动
            if(position == 0) {
                //第一个左侧抵到边界
                viewHolder.itemView.setNextFocusLeftId(viewHolder.itemView.getId());
            }
            // In a sliding row, the last tile keeps rightward focus on itself instead of leaving
            // the row.
            if(position == getItemCount()-1) { //最后一个
                viewHolder.itemView.setNextFocusRightId(viewHolder.itemView.getId());
            }

            if (isFirstRow) {
                viewHolder.itemView.setNextFocusUpId(focusUpId);
            }
        } else if (floor.getLineNum() > 0) {
            // In a grid, position % lineNum gives the column. With 4 per row, positions 0, 4 and 8
            // stop focus on the left, and 3, 7 and 11 stop it on the right. A lineNum of 0 sets no
            // edge stops.
            if (position % floor.getLineNum() == 0) {
                //第一个左侧抵到边界
                viewHolder.itemView.setNextFocusLeftId(viewHolder.itemView.getId());
            } else if (position % floor.getLineNum() == floor.getLineNum() - 1) { //每行最后一个
                viewHolder.itemView.setNextFocusRightId(viewHolder.itemView.getId());
            }

            // Only the first lineNum tiles of the first floor send focus up. For example, with
            // lineNum 4, positions 0 to 3 do.
            if (isFirstRow) {
                if(position < floor.getLineNum()){
                    viewHolder.itemView.setNextFocusUpId(focusUpId);
                }
            }
        }

    }

    /**
     * Clears Glide's memory cache for the whole application, not only this adapter's images.
     */
    public void releaseMemory(){
        LogUtils2.log("alex---12---onDestroy");
        Glide.get( AppCommon.getInstance()).clearMemory();
    }

    /**
     * No footer here, so the count equals the floor's data size.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A single view type, so every tile uses the one layout from getItemLayoutId.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Clears the Glide request on the recycled tile's image so it does not keep showing or loading
     * its previous item's picture.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        ImageView mIvImage = holder.itemView.findViewById(R.id.iv_1_3_new_image);
        if (mIvImage != null) {
            Glide.with(AppCommon.getInstance()).clear(mIvImage);
        }

    }

}
