/*
 * Binds a two-column list of 16:9 recommendation cards under a fixed title row. Position 0 is a
 * header that cannot take focus, and every later position i shows items[i-1]. Cards get an image,
 * an optional top-left mark, pay and free badges when no mark exists, and a reward label. Focus is
 * pinned at the outer column edges. Recycled views have their Glide request cleared, and
 * clearGlideMemory drops Glide's memory cache on demand.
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

class HomeRecommendBottomAdapter(context: Context?, datas: MutableList<out ListVo>?, isOpenLoadMore: Boolean) : BaseNormalAdapter<ListVo>(context, datas, isOpenLoadMore) {
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemLayoutId(viewType: Int): Int {

        // View type equals position, so only position 0 gets the title layout.
        return if (viewType == 0) R.layout.item_1_of_1_title else R.layout.item_recommend_page_bottom_layout
    }

    override fun bindItem(holder: ViewHolder, vo: ListVo?, i: Int) {

        if (i == 0) {
            holder.itemView.findViewById<View>(R.id.tv_title).visibility = View.VISIBLE
            // The header cannot take focus, so D-pad navigation passes over it.
            holder.itemView.isFocusable = false
            holder.itemView.isFocusableInTouchMode = false
            holder.itemView.findViewById<TextView>(R.id.tv_title).text = "精彩推荐"
        } else {
            // The vo parameter is not read here. The card indexes the list directly, shifted by
            // one for the header, so position 3 shows items[2]. An index past the end leaves vo
            // null.
            var vo: ListVo? = null
            items?.let { data ->
                if (i - 1 < data.size) {
                    vo = data[i - 1]
                }
            }
            if (vo != null) {
                GlideUtils.loadImageForOrientation(vo?.imgjs?.wh169, holder.itemView.findViewById<ImageView>(R.id.iv_1_3_new_image),true)
                vo?.leftMark?.let {
                    holder.itemView.findViewById<ImageView>(R.id.iv_left_top_tag).visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    GlideUtils.loadImage(it, holder.itemView.findViewById<ImageView>(R.id.iv_left_top_tag))
                }
                // Badges change only when there is no mark; otherwise they keep their earlier
                // visibility.
                if (TextUtils.isEmpty(vo?.leftMark)) {
                    vo?.singlepay?.let { singlepay ->
                        when (singlepay) {
                            "1" -> {
                                holder.itemView.findViewById<TextView>(R.id.tv_1_3_new_single_tag).visibility = View.VISIBLE
                            }
                            else -> {
                                holder.itemView.findViewById<TextView>(R.id.tv_1_3_new_single_tag).visibility = View.GONE
                            }
                        }
                    }
                    holder.itemView.findViewById<ImageView>(R.id.iv_tag).visibility = if (vo?.freeFlag == 1) View.VISIBLE else View.GONE
                }

                holder.itemView.findViewById<TextView>(R.id.tv_reward).visibility = View.GONE
                val reward = vo?.reward
                // A blank value or the literal text "null" keeps the label hidden.
                if (reward != null && !reward.isBlank() && "null" != reward) {
                    holder.itemView.findViewById<TextView>(R.id.tv_reward).text = reward
                    holder.itemView.findViewById<TextView>(R.id.tv_reward).visibility = View.VISIBLE

                }
            } else {
                // A cell with no data only hides the reward label.
                holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.GONE
            }

            // With the header at 0, odd positions form the left column and even ones the right.
            // Position 1 keeps left focus on itself, and position 2 keeps right focus on itself.
            var positionTag = i % 2
            when (positionTag) {
                1 -> {
                    holder.itemView.nextFocusLeftId = holder.itemView.id
                }
                0 -> {
                    holder.itemView.nextFocusRightId = holder.itemView.id
                }
            }
        }

    }

    fun clearGlideMemory() {
        LogUtils2.error("kai---12---onDestroy")
        // This clears only Glide's in-memory cache for the application context.
        Glide.get(AppCommon.getInstance()).clearMemory() //内存


    }
    override fun getItemCount(): Int {
        // The extra one is the header row, so an empty list still shows the title.
        return items.size + 1
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        holder?.let {
            // Clearing the request on recycle stops a late image from landing in a reused view and
            // lets Glide release the bitmap. The header layout may lack this view, in which case
            // findViewById returns null and nothing is cleared.
            val iv = it.itemView.findViewById<ImageView>(R.id.iv_1_3_new_image)
            if (iv!=null){
                Glide.with(AppCommon.getInstance()).clear(iv as View)
            }
        }
    }
}
