/*
 * Renders the items of a one-row floor of large images into a single item layout. Each bind loads
 * the cover, choosing imageVA or imageVB by displayMode, then shows either an image corner tag or
 * a text tag plus free icon, and the reward text. It also sets D-pad neighbours: up goes to
 * focusUpId, and the first and last items point left and right at themselves. focusUpId is read
 * only inside bindItem, so setFocusUpId affects only items bound afterwards.
 */
package com.brivetor.libsearch.newdata.layout;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.adapter.BaseNormalAdapter;
import com.brivetor.lib_common._base.adapter.ViewHolder;
import com.brivetor.lib_common.bean.response.OttNewPageResponse;
import com.brivetor.lib_common.utils.GlideUtils;

import java.util.List;

/**
 * 1*3 大图单图floor
 */
public class NewChannelTopAdapter extends BaseNormalAdapter<OttNewPageResponse.Data> {

    /**
     * Starts at 0 and is copied into every bound item's next-focus-up id; a null value makes
     * bindItem write -1 instead.
     */
    private Integer focusUpId=0;

    /**
     * 0 selects data.imageVA for the cover; every other value selects data.imageVB.
     */
    private int displayMode;

    public NewChannelTopAdapter(Context context, List<OttNewPageResponse.Data> list, boolean hasHeader, int displayMode) {
        super(context, list, hasHeader);
        this.displayMode = displayMode;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_channel_top_rv_one_layout;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void bindItem(ViewHolder holder, OttNewPageResponse.Data data, final int realPosition) {
        if (data != null) {
            ImageView imageView = holder.itemView.findViewById(R.id.iv_1_3_new_image);
            GlideUtils.loadImageForOrientation(displayMode==0?data.imageVA:data.imageVB,imageView, Boolean.TRUE);
            // A null focusUpId cannot be unboxed into setNextFocusUpId, so -1 (the value of
            // View.NO_ID) is used to clear the up neighbour.
            if (this.focusUpId != null) {
                holder.itemView.setNextFocusUpId(focusUpId);
            } else {
                holder.itemView.setNextFocusUpId(-1);
            }

            String leftMark = data.leftMark;
            // When leftMark is null the tag view is not touched at all and keeps whatever
            // visibility it already had; only a non-null value decides between hidden (empty) and
            // a loaded image.
            if (leftMark != null) {
                ImageView leftTagIV = holder.itemView.findViewById(R.id.iv_left_top_tag);
                if (leftMark.isEmpty()) {
                    leftTagIV.setVisibility(View.GONE);
                } else {
                    leftTagIV.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(leftMark, leftTagIV);
                }
            }

            // TextUtils.isEmpty is true for both null and "", so this branch covers exactly the
            // items without an image tag; the text tag shows only when freeLimit is 1 and the free
            // icon only when freeFlag is 1.
            if (TextUtils.isEmpty(data.leftMark)) {
                //单文字左上角标签
                TextView singleTextTagTV = holder.itemView.findViewById(R.id.tv_1_3_new_single_tag);
                if (data.freeLimit == 1) {
                    singleTextTagTV.setVisibility(View.VISIBLE);
                } else {
                    singleTextTagTV.setVisibility(View.GONE);
                }

                //1:免费 0:收费
                holder.itemView.findViewById(R.id.iv_tag).setVisibility(data.freeFlag == 1 ? View.VISIBLE : View.GONE);
            }

            TextView rewardTV = holder.itemView.findViewById(R.id.tv_reward);
            // The reward is hidden first so that a reused holder never keeps an earlier item's
            // text. It is shown only for a non-empty value that is not the literal string "null".
            rewardTV.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(data.reward)&&!TextUtils.isEmpty(data.reward)&&!"null".equals(data.reward)) {
                String rewardText = data.reward;
                rewardTV.setText(rewardText);
                rewardTV.setVisibility(View.VISIBLE);
            }
        }
        /*判断是左右边界设置焦点的规则*/
        if (realPosition == 0) {
            holder.itemView.setNextFocusLeftId(holder.itemView.getId());
        } else if (realPosition == getItemCount() - 1) {
            holder.itemView.setNextFocusRightId(holder.itemView.getId());
        }

    }

    /**
     * Multiplies by screen density and adds 0.5 before truncating, which rounds to the nearest
     * pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
     */
    public int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dp * density + 0.5F);
    }


    /**
     * Each position becomes its own view type. getItemLayoutId ignores the type, so every position
     * still inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * 上面的fragment要跳转the focusUpId.
     *
     * @return the focusUpId
     */
    public Integer getFocusUpId() {
        return focusUpId;
    }

    /**
     * 上面的fragment要跳转the focusUpId.
     *
     * @param focusUpId the focusUpId to set
     */
    public void setFocusUpId(Integer focusUpId) {
        this.focusUpId = focusUpId;
    }



}
