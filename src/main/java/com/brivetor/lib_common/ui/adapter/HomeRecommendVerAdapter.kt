/*
 * Draws a fixed six-cell section: a non-focusable title at position 0 and five cards at 1–5, all
 * read from menuData rather than from the base data list. updateMenuData swaps in a new response
 * and redraws every cell. Until menuData is set, the title text is null and the cards stay
 * unfilled. Each card uses the wh34 image and shows the reward, corner tag, single-pay and free
 * badges. onViewRecycled clears a card's pending image load, and clearImageMemory empties Glide's
 * memory cache.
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
import com.brivetor.lib_common.bean.response.MenuListResponse
import com.brivetor.lib_common.utils.GlideUtils
import com.brivetor.utils.LogUtils2

class HomeRecommendVerAdapter(
    context: Context?,
    datas: List<ListVo>?,
    isOpenLoadMore: Boolean
) : BaseNormalAdapter<ListVo>(context, datas, isOpenLoadMore) {

    /**
     * It can be assigned directly, but only updateMenuData also calls notifyDataSetChanged.
     */
    var menuData: MenuListResponse? = null

    override fun getItemLayoutId(viewType: Int): Int {
        // Only view type 0, which is position 0, gets the title layout. Every other type gets the
        // five-per-row card.
        return if (viewType == 0) R.layout.item_1_of_1_title else R.layout.item_1_of_5
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        // The count is always 6, whatever the base data list holds.
        return 6
    }

    override fun bindItem(holder: ViewHolder, vo: ListVo?, position: Int) {

        if (position == 0) {
            holder.itemView.findViewById<View>(R.id.tv_title).visibility = View.VISIBLE
            holder.itemView.isFocusable = false
            holder.itemView.isFocusableInTouchMode = false

            holder.itemView.findViewById<TextView>(R.id.tv_title).text = menuData?.tagVo?.name
        } else {

            menuData?.listpb?.let {
                // Positions 1–5 map to dataList 0–4. Entries beyond index 4 are never shown, and a
                // shorter list leaves the later cells unbound.
                it.dataList?.let { dataList ->
                    if (position - 1 < dataList.size) {

                        GlideUtils.loadImageForOrientation(
                            dataList[position - 1].imgjs?.wh34,
                            holder.itemView.findViewById<ImageView>(R.id.iv_1_5_image),
                            false
                        )

                        // The reward label and corner tag are hidden first, so a recycled card
                        // does not keep the previous item's state.
                        holder.itemView.findViewById<TextView>(R.id.tv_reward).visibility = View.GONE

                        holder.itemView.findViewById<ImageView>(R.id.iv_left_top_tag).visibility = View.GONE
                        dataList[position-1].leftMark?.let {
                            holder.itemView.findViewById<ImageView>(R.id.iv_left_top_tag).visibility =
                                if (it.isNotEmpty()) View.VISIBLE else View.GONE
                            GlideUtils.loadImage(
                                it,
                                holder.itemView.findViewById<ImageView>(R.id.iv_left_top_tag)
                            )
                        }

                        // The single-pay tag and free badge are only updated without a corner tag.
                        // The reward below is applied whether or not a corner tag is shown.
                        if (TextUtils.isEmpty(dataList[position - 1].leftMark)) {
                            dataList[position - 1].singlepay?.let {
                                if (it == "1") {
                                    holder.itemView.findViewById<TextView>(R.id.tv_1_5_single_tag).visibility = View.VISIBLE
                                } else {
                                    holder.itemView.findViewById<TextView>(R.id.tv_1_5_single_tag).visibility = View.GONE
                                }
                            }

                            holder.itemView.findViewById<View>(R.id.iv_tag).visibility =
                                if (dataList[position - 1]?.freeFlag == 1) View.VISIBLE else View.GONE

                        }
                        dataList[position - 1]?.reward?.let {
                            if (!it.isBlank() && "null" != it) {
                                holder.itemView.findViewById<TextView>(R.id.tv_reward).text = it
                                holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

            // For positions 1–5, remainder 1 occurs only at position 1, which keeps left focus.
            // Remainder 0 occurs only at position 5, which keeps right focus.
            if ((position % 5) == 1) {
                holder.itemView.nextFocusLeftId = holder.itemView.id
            }

            if ((position % 5) == 0) {
                holder.itemView.nextFocusRightId = holder.itemView.id
            }
        }


    }

    fun clearImageMemory() {
        LogUtils2.error("dev---11---onDestroy")
        // This clears Glide's memory cache for the application context, so it affects every image
        // Glide holds in memory, not just this adapter's.
        Glide.get(AppCommon.getInstance()).clearMemory()
    }

    /**
     * Every cell's content comes from menuData, so a full redraw is used rather than targeted
     * change notifications.
     */
    fun updateMenuData(data: MenuListResponse) {
        this.menuData = data
        notifyDataSetChanged()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // The safe call skips any view where iv_1_5_image is not found. Otherwise the pending load
        // is cleared so a reused view does not receive an old image.
        holder.itemView.findViewById<ImageView>(R.id.iv_1_5_image)?.let { imageView ->
            Glide.with(AppCommon.getInstance()).clear(imageView)
        }
    }
}
