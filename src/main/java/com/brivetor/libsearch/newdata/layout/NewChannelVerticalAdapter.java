/*
 * Binds a floor's items as portrait cards whose size comes from the floor's items-per-row count,
 * with a 3:4 width-to-height ratio. Each bind first runs the base adapter's binding, then sizes
 * the card and loads imageVB. It then shows either an image corner tag or a free-limit text tag
 * with free icon, and the reward text. Last it rebuilds the D-pad neighbours from the floor's
 * queueType: a single row blocks left and right at its two ends, and a grid blocks them per
 * column. In compact mode the top row's up key goes to focusUpId. floor is read on every bind, so
 * lineNum and queueType drive both sizing and focus.
 */
package com.brivetor.libsearch.newdata.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisazo.core.utils.DensityUtils;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.adapter.ViewHolder;
import com.brivetor.lib_common.bean.response.OttNewPageResponse;
import com.brivetor.lib_common.utils.GlideUtils;

import app.AppContextHolder;

public class NewChannelVerticalAdapter extends NewChannelBaseAdapter {
    private Context context6;

    /**
     * Source of lineNum and queueType; read again on every bind rather than cached.
     */
    private OttNewPageResponse.Floor floor;

    /**
     * Chooses the dimension-based sizing formula and enables routing the up key from the first row
     * to focusUpId.
     */
    private final boolean compact;

    public NewChannelVerticalAdapter(Context context, boolean hasHeader, OttNewPageResponse.Floor floors,boolean compact) {
        super(context, floors.data, hasHeader);
        this.compact=compact;
        this.floor = floors;
        context6 = context;
    }

    /**
     * 根据每行个数设置条目宽高
     *
     * @param bg_view
     */
    private void applyItemSize(View bg_view) {
        // The cast assumes the item view's layout params are MarginLayoutParams, which holds for
        // RecyclerView.LayoutParams.
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) bg_view.getLayoutParams();

        int lineNum = floor.getLineNum();
        // A line count of 0 is treated as 5 items per row so the divisions below never divide by
        // zero.
        if (0==lineNum){
            lineNum=5;
        }
        if (compact){
            // Compact width is the width_1782 dimension split evenly per item, minus two width_18
            // paddings and two 5 dp margins; the height is then width*4/3 with integer division.
            int base=(int) (AppContextHolder.getContext().getResources().getDimension(R.dimen.width_1782)/lineNum);

            int padding=(int)(AppContextHolder.getContext().getResources().getDimension(R.dimen.width_18)*2 + DensityUtils.dpToPx(5.0F)*2);
            //宽度
            param.width= base-padding;
            //高度
            param.height=param.width*4/3;
        }else {
            //默认一行5个
            int base=(DensityUtils.getScreenWidth()-(int)(DensityUtils.getScreenWidth()*2*0.035)-(int)(DensityUtils.getScreenWidth()*2*0.014)*lineNum)/lineNum;
            param.width = base;
            //高度
            param.height=param.width*4/3;
        }
        bg_view.setLayoutParams(param);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        if (compact){
            return R.layout.new_item_channel_v_layout;
        }else {
            return R.layout.new_item_channel_v_layout;
        }
    }

    @Override
    public void bindItem(ViewHolder holder, OttNewPageResponse.Data data, final int realPosition) {
        super.bindItem(holder, data, realPosition);
        // Sizing is reapplied on every bind because holders can be reused and the layout params
        // are overwritten in place.
        applyItemSize(holder.itemView);

        if (data != null) {
            ImageView cover = holder.itemView.findViewById(R.id.iv_1_5_image);
            // Always the imageVB cover with the FALSE flag, independent of any display mode.
            GlideUtils.loadImageForOrientation(data.imageVB,cover, Boolean.FALSE);

            // With an image tag present, the text tag and free icon are hidden so only one kind of
            // corner mark is visible.
            if (!TextUtils.isEmpty(data.leftMark)){

                String leftMark = data.leftMark;
                    holder.itemView.findViewById(R.id.tv_1_5_single_tag).setVisibility(View.GONE);
                    holder.itemView.findViewById(R.id.iv_tag).setVisibility(View.GONE);
                    ImageView leftTagIV = holder.itemView.findViewById(R.id.iv_left_top_tag);
                    if (leftMark.isEmpty()) {
                        leftTagIV.setVisibility(View.GONE);
                    } else {
                        leftTagIV.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(leftMark, leftTagIV);
                    }
            }

            //leftMark 为空  单文字左上角标签
            if (TextUtils.isEmpty(data.leftMark)) {
                    holder.itemView.findViewById(R.id.iv_left_top_tag).setVisibility(View.GONE);
                    TextView singleTextTagTV = holder.itemView.findViewById(R.id.tv_1_5_single_tag);
                    if (data.freeLimit == 1) {
                        singleTextTagTV.setVisibility(View.VISIBLE);
                    } else {
                        singleTextTagTV.setVisibility(View.GONE);
                    }
                //1:免费 0:收费
                holder.itemView.findViewById(R.id.iv_tag).setVisibility(data.freeFlag == 1 ? View.VISIBLE : View.GONE);
            }

            //右下角reward

            TextView rewardTV = holder.itemView.findViewById(R.id.tv_reward);
                // Hidden first so a reused card drops an old reward; any non-empty reward,
                // including the text "null", is then shown.
                rewardTV.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(data.reward)) {
                String rewardText = data.reward;
                rewardTV.setText(rewardText);
                rewardTV.setVisibility(View.VISIBLE);
            }

        }

        // All three neighbours are reset because the rules below set only some of them, and a
        // reused holder would otherwise keep stale ids.
        holder.itemView.setNextFocusLeftId(View.NO_ID);
        holder.itemView.setNextFocusRightId(View.NO_ID);
        holder.itemView.setNextFocusUpId(View.NO_ID);
        // queueType 1 is a single horizontal row: position 0 blocks left, the last position blocks
        // right, and in compact mode every item sends up to focusUpId.
        if (floor.getQueueType() == 1) {
            //横向排列
            if (realPosition == 0) {
                holder.itemView.setNextFocusLeftId(holder.itemView.getId());
            }
            if (realPosition == getItemCount() - 1) {
                holder.itemView.setNextFocusRightId(holder.itemView.getId());
            }
            if (compact){
                holder.itemView.setNextFocusUpId(focusUpId);
            }
        } else if (floor.getLineNum() > 0) {
            //纵向排列
            if (realPosition % floor.getLineNum() == 0) {
                holder.itemView.setNextFocusLeftId(holder.itemView.getId());
            } else if (realPosition % floor.getLineNum() == floor.getLineNum() - 1) {
                holder.itemView.setNextFocusRightId(holder.itemView.getId());
            }
            // Only the first row (positions below lineNum) sends up to focusUpId.
            if (compact && realPosition < floor.getLineNum()) {
                holder.itemView.setNextFocusUpId(focusUpId);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type is used for every position.
        return 1;
    }
    @Override
    public int getItemCount() {
        // The count comes straight from items, so getItemCount() - 1 in the row rule is the index
        // of the last element of items.
        return items.size();
    }
}
