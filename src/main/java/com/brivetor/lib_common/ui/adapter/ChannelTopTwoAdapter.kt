/*
 * Binds a row of exactly six 3:4 posters. For a non-null item it loads the poster and any top-left
 * mark, updates the pay and free badges only when no mark exists, and shows a reward label only
 * for real text. Focus stops at the first and sixth cells.
 */
package com.brivetor.lib_common.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dr.iptv.msg.vo.ListVo
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.adapter.BaseNormalAdapter
import com.brivetor.lib_common._base.adapter.ViewHolder
import com.brivetor.lib_common.utils.GlideUtils

class ChannelTopTwoAdapter(context: Context?, datas: MutableList<out ListVo>?, isOpenLoadMore: Boolean) : BaseNormalAdapter<ListVo>(context, datas, isOpenLoadMore) {

    var focusUpId: Int? = 0

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemLayoutId(viewType: Int): Int {

        return R.layout.item_channel_top_rv_two_layout
    }


    override fun bindItem(holder: ViewHolder, vo: ListVo?, i: Int) {
        if (vo != null) {
            GlideUtils.loadImageForOrientation(vo?.imgjs?.wh34, holder.itemView.findViewById<ImageView>(R.id.iv_1_5_image), false)


            // A null mark leaves the tag view as it was; an empty one hides it.
            if (vo?.leftMark != null) {
                holder.itemView.findViewById<ImageView>(R.id.iv_left_top_tag).visibility = if (vo?.leftMark?.isNotEmpty() == true) View.VISIBLE else View.GONE
                GlideUtils.loadImage(vo?.leftMark, holder.itemView.findViewById<ImageView>(R.id.iv_left_top_tag))
            }
            // Badges change only when the mark is null or empty; otherwise they keep their earlier
            // state.
            if (TextUtils.isEmpty(vo?.leftMark)) {
                vo?.singlepay?.let { singlepay ->
                    when (singlepay) {
                        "1" -> {
                            holder.itemView.findViewById<View>(R.id.tv_1_5_single_tag).visibility = View.VISIBLE
                        }
                        else -> {
                            holder.itemView.findViewById<View>(R.id.tv_1_5_single_tag).visibility = View.GONE
                        }
                    }
                }
                holder.itemView.findViewById<View>(R.id.iv_tag).visibility = if (vo?.freeFlag == 1) View.VISIBLE else View.GONE
            }
            holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.GONE
            val reward = vo?.reward
            // A blank value or the literal text "null" leaves the label hidden.
            if (reward != null && !reward.isBlank() && "null" != reward) {
                holder.itemView.findViewById<TextView>(R.id.tv_reward).text = reward
                holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.VISIBLE

            }
        }


        // left
        if (i == 0) {
            // Left focus stays on position 0 and right focus on position 5, so sideways keys
            // cannot leave the row.
            holder.itemView.nextFocusLeftId = holder.itemView.id
        }
        if (i == 5) {
            holder.itemView.nextFocusRightId = holder.itemView.id
        }
    }

    override fun getItemCount(): Int {

        // The count is fixed at six; for a null item only the focus rules run.
        return 6
    }
}
