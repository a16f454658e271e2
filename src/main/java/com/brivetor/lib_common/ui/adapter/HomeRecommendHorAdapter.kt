/*
 * Shows a fixed block of seven rows, a title at position 0 and six image cards at positions 1 to
 * 6, all read from a MenuListResponse rather than from the list passed to the constructor. The
 * caller supplies that response either with updateMenuData, which stores it and refreshes every
 * row, or with setMenuData, which only stores it and leaves the refresh to the caller. The view
 * type is the position, so type 0 gets the title layout and every other type gets the card layout.
 * onViewRecycled cancels the card image load when a holder is recycled.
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

/**
 *    desc : 推荐页面
 */
class HomeRecommendHorAdapter(
    context: Context?,
    datas: List<ListVo>?,
    isOpenLoadMore: Boolean
) : BaseNormalAdapter<ListVo>(
    context, datas, isOpenLoadMore
) {

    /**
     * Source for every row: tagVo.name becomes the title and listpb.dataList feeds the cards.
     * While this is null, the rows bind with no content.
     */
    private var menuData: MenuListResponse? = null

    override fun getItemLayoutId(viewType: Int): Int {
        return if (viewType == 0) {
            R.layout.item_1_of_1_title
        } else {
            R.layout.item_1_of_3_new
        }
    }

    /**
     * The item argument is not used; the position alone selects what is drawn.
     */
    override fun bindItem(holder: ViewHolder, item: ListVo?, position: Int) {
        if (position == 0) {
            holder.itemView.findViewById<View>(R.id.tv_title).visibility = View.VISIBLE
            holder.itemView.isFocusable = false
            holder.itemView.isFocusableInTouchMode = false
            val title = menuData?.tagVo?.name
            holder.itemView.findViewById<TextView>(R.id.tv_title).text = title
        } else {
            // The card at position p shows dataList[p - 1], so position 1 shows entry 0 and
            // position 6 shows entry 5. With fewer than six entries, the remaining cards are left
            // unbound.
            menuData?.listpb?.dataList?.let {
                //拿到了正确的下标
                if (position - 1 < it.size) {
                    GlideUtils.loadImageForOrientation(
                        it[position - 1].imgjs?.wh169,
                        holder.itemView.findViewById<ImageView>(R.id.iv_1_3_new_image),
                        true
                    )
                    // The reward is hidden before each bind, so it shows only when the entry below
                    // sets it.
                    holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.GONE
                    // Inside apply, leftMark, singlepay and reward are fields of the current
                    // entry, while the outer it still refers to the whole dataList.
                    it[position - 1].apply {
                        leftMark?.let { leftMark ->
                            holder.itemView.findViewById<ImageView>(R.id.iv_left_top_tag).apply {
                                visibility = if (leftMark.isNotEmpty()) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                                GlideUtils.loadImage(leftMark, this)
                            }
                        }
                        // The pay and free tags are set only when the entry has no corner mark:
                        // singlepay "1" shows the single tag, and freeFlag 1 shows iv_tag.
                        if (TextUtils.isEmpty(it[position - 1].leftMark)) {
                            singlepay?.let {
                                if (it == "1") {
                                    holder.itemView.findViewById<View>(R.id.tv_1_3_new_single_tag).visibility =
                                        View.VISIBLE
                                } else {
                                    holder.itemView.findViewById<View>(R.id.tv_1_3_new_single_tag).visibility =
                                        View.GONE
                                }
                            }
                            holder.itemView.findViewById<View>(R.id.iv_tag).visibility =
                                if (it[position - 1].freeFlag == 1) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                        }
                        // Only text that is not blank and not the literal "null" makes the reward
                        // visible.
                        reward?.let {
                            if (it.isNotBlank() && it != "null") {
                                holder.itemView.findViewById<TextView>(R.id.tv_reward).text = it
                                holder.itemView.findViewById<View>(R.id.tv_reward).visibility =
                                    View.VISIBLE
                            }
                        }
                    }
                }
            }
            // After the title, positions 1 and 4 keep left focus on themselves and positions 3 and
            // 6 keep right focus on themselves, so sideways moves stop at those cards.
            if (position % 3 == 1) {
                holder.itemView.nextFocusLeftId = holder.itemView.id
            }
            if (position % 3 == 0) {
                holder.itemView.nextFocusRightId = holder.itemView.id
            }
        }
    }

    /**
     * Returns the stored response as set, which may be null.
     */
    fun getMenuData(): MenuListResponse? {
        return menuData
    }

    /**
     * Clears Glide's memory cache for the whole app, not only this adapter's images.
     */
    fun releaseGlideMemory() {
        LogUtils2.error("xiao---12---onDestroy")
        Glide.get(AppCommon.getInstance()).clearMemory()
    }

    /**
     * Stores the response and rebinds all seven rows.
     */
    fun updateMenuData(menuData: MenuListResponse) {
        this.menuData = menuData
        notifyDataSetChanged()
    }

    /**
     * Always seven rows, whatever the size of the constructor list or of dataList.
     */
    override fun getItemCount(): Int {
        return 7
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val iv = holder.itemView.findViewById<ImageView>(R.id.iv_1_3_new_image)
        iv?.let {
            Glide.with(AppCommon.getInstance()).clear(iv)
        }
    }

    /**
     * Stores the response without notifying, so the rows keep showing old data until the caller
     * refreshes the adapter.
     */
    fun setMenuData(menuData: MenuListResponse?) {
        this.menuData = menuData
    }
}
