/*
 * Binds a vertical recommendation list where position 0 is a title row and every later position is
 * an image card built from the ListVo at that position. Because getItemViewType returns the
 * position itself, each row has its own view type. getItemLayoutId therefore picks the title
 * layout only for type 0 and the card layout for all the rest, and RecyclerView only reuses a
 * holder for the same position. bindItem fills either layout from the item it is passed, and
 * onViewRecycled cancels the card's Glide load when a holder is recycled. releaseGlideMemory is a
 * separate call the owner makes to drop Glide's in-memory cache.
 */
package com.brivetor.lib_common.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dr.iptv.msg.vo.ListVo
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.adapter.BaseNormalAdapter
import com.brivetor.lib_common._base.adapter.ViewHolder
import com.brivetor.lib_common.application.AppCommon
import com.brivetor.lib_common.utils.GlideUtils
import com.brivetor.utils.LogUtils2

/**
 *    desc : 推荐页面
 */
class HomeRecommendBottomAdapter2(
    context: Context?,
    datas: List<ListVo>?,
    isOpenLoadMore: Boolean
) : BaseNormalAdapter<ListVo>(
    context, datas, isOpenLoadMore
) {

    override fun getItemLayoutId(viewType: Int): Int {
        return if (viewType == 0) R.layout.item_1_of_1_title else R.layout.item_recommend_page_bottom_layout
    }

    override fun bindItem(holder: ViewHolder, item: ListVo?, position: Int) {
        // The title row is made non-focusable so focus passes over it, and its text comes from the
        // first entry's localTitle.
        if (position == 0) {
            holder.itemView.findViewById<View>(R.id.tv_title).visibility = View.VISIBLE
            holder.itemView.isFocusable = false
            holder.itemView.isFocusableInTouchMode = false
            holder.itemView.findViewById<TextView>(R.id.tv_title).text = item?.localTitle
        } else {
            item?.let { data ->
                GlideUtils.loadImageForOrientation(
                    data.imgjs?.wh169,
                    holder.itemView.findViewById<ImageView>(R.id.iv_1_3_new_image),
                    true
                )

                // A non-null leftMark drives the corner image: the image is shown and loaded when
                // the mark is non-empty, and hidden when it is empty.
                data.leftMark?.let { leftMark ->
                    holder.itemView.findViewById<ImageView>(R.id.iv_left_top_tag).apply {
                        visibility = if (leftMark.isNotEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        GlideUtils.loadImage(leftMark, this)
                    }
                }
                // The pay and free tags are updated only when there is no corner mark: singlepay
                // "1" shows tv_1_3_new_single_tag, and freeFlag 1 shows iv_tag.
                if (TextUtils.isEmpty(data.leftMark)) {
                    data.singlepay?.let {
                        if (it == "1") {
                            holder.itemView.findViewById<TextView>(R.id.tv_1_3_new_single_tag).visibility =
                                View.VISIBLE
                        } else {
                            holder.itemView.findViewById<TextView>(R.id.tv_1_3_new_single_tag).visibility =
                                View.GONE
                        }
                    }
                    holder.itemView.findViewById<ImageView>(R.id.iv_tag).visibility =
                        if (data.freeFlag == 1) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
                // The reward is hidden first and shown again only for text that is not blank and
                // not the literal string "null", so a rebind never keeps an earlier reward.
                holder.itemView.findViewById<TextView>(R.id.tv_reward).visibility = View.GONE
                data.reward?.let {
                    if (it.isNotBlank() && it != "null") {
                        holder.itemView.findViewById<TextView>(R.id.tv_reward).text = it

                        holder.itemView.findViewById<TextView>(R.id.tv_reward).visibility =
                            View.VISIBLE
                    }
                }
            }
            // Odd positions point left focus at themselves and even positions point right focus at
            // themselves, so focus stops there; for example, position 3 cannot move left and
            // position 4 cannot move right.
            if (position % 2 == 1) {
                holder.itemView.nextFocusLeftId = holder.itemView.id
            }
            if (position % 2 == 0) {
                holder.itemView.nextFocusRightId = holder.itemView.id
            }
        }
    }

    /**
     * Clears Glide's memory cache for the whole app, not only this adapter's images.
     */
    fun releaseGlideMemory() {
        LogUtils2.error("xiao---12---onDestroy")
        Glide.get(AppCommon.getInstance()).clearMemory()
    }

    /**
     * One row per entry in the base adapter's list, and the entry at index 0 is drawn as the
     * title.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Cancels the card image's Glide request and frees its resource; for the title layout the
     * lookup returns null and nothing is cleared.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val iv = holder.itemView.findViewById<ImageView>(R.id.iv_1_3_new_image)
        iv?.let {
            Glide.with(AppCommon.getInstance()).clear(iv)
        }

    }
}
