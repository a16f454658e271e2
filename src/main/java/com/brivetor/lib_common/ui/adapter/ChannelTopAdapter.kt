/*
 * Binds a fixed eight-cell channel header. Positions 0–2 use a wide 16:9 card layout and positions
 * 3–7 use a narrow 3:4 poster layout. Each position is its own view type, which getItemLayoutId
 * maps to one of the two layouts. bindItem then loads the matching image, sets the pay, reward and
 * free badges, and pins focus at the edges of each row. focusUpId is read at bind time, so it must
 * be set before the cells are bound to take effect.
 */
package com.brivetor.lib_common.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dr.iptv.msg.vo.ListVo
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.adapter.BaseNormalAdapter
import com.brivetor.lib_common._base.adapter.ViewHolder
import com.brivetor.lib_common.utils.GlideUtils

class ChannelTopAdapter(context: Context?, datas: MutableList<out ListVo>?, isOpenLoadMore: Boolean) : BaseNormalAdapter<ListVo>(context, datas, isOpenLoadMore) {

    /**
     * Up-key target for the three wide cards. A null value falls back to -1, which is View.NO_ID.
     */
    var focusUpId: Int? = 0

    /**
     * Returning the position makes every cell its own view type, so getItemLayoutId can pick the
     * layout from the position alone.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return when {
            viewType < 3 -> {
                R.layout.item_1_of_3_new
            }
            else -> {
                R.layout.item_1_of_5
            }
        }
    }

    override fun bindItem(holder: ViewHolder, vo: ListVo?, i: Int) {

        if (i < 3) {

            GlideUtils.loadImage(vo?.imgjs?.wh169, holder.itemView.findViewById<ImageView>(R.id.iv_1_3_new_image))
            // Only the first row gets the up target; the five posters keep their layout default.
            holder.itemView.nextFocusUpId = focusUpId ?: -1
            vo?.singlepay?.let { singlepay ->
                when (singlepay) {
                    "1" -> {
                        holder.itemView.findViewById<View>(R.id.tv_1_3_new_single_tag).visibility = View.VISIBLE
                    }

                    else -> {
                        holder.itemView.findViewById<View>(R.id.tv_1_3_new_single_tag).visibility = View.GONE
                    }
                }
            }
        } else {

            GlideUtils.loadImageForOrientation(vo?.imgjs?.wh34, holder.itemView.findViewById<ImageView>(R.id.iv_1_5_image), false)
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
        }

        holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.GONE
        // The label is hidden first, so a recycled cell never keeps an earlier reward. It is then
        // shown only for a non-blank value that is not the literal text "null".
        val reward = vo?.reward
        if (reward != null && !reward.isBlank() && "null" != reward) {
            holder.itemView.findViewById<TextView>(R.id.tv_reward).text = reward
            holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.VISIBLE
        }
        holder.itemView.findViewById<View>(R.id.iv_tag).visibility = if (vo?.freeFlag == 1) View.VISIBLE else View.GONE


        if (i < 3) {// 1-3
            // left
            if (i == 0) {
                holder.itemView.nextFocusLeftId = holder.itemView.id
            }
            if (i == 2) {
                holder.itemView.nextFocusRightId = holder.itemView.id
            }
        } else {
            // Position mod 5 finds the edges of the five-wide row. Position 3 gives 3, so left
            // focus stays on itself. Position 7 gives 2, so right focus stays on itself.
            var positionTag = (i) % 5

            when (positionTag) {
                3 -> {
                    holder.itemView.nextFocusLeftId = holder.itemView.id
                }
                2 -> {
                    holder.itemView.nextFocusRightId = holder.itemView.id
                }
            }
        }


    }

    override fun getItemCount(): Int {

        // The count is always eight, whatever the data size: three wide cards plus five posters.
        return 8
    }
}
