/*
 * Lays out a fixed 29-row recommendation screen from five separately supplied sources, with one
 * section per range of positions. Position 0 is a banner, 1 to 8 are cards from fiveList, 9 is a
 * title from the menu response, and 10 to 15 are cards from its listpb.dataList. Positions 16 to
 * 21 are round items from circleList, 22 is a title taken from the first special entry, and 23 to
 * 28 are cards from specialList. The owner fills the sources through the setters and then
 * refreshes the adapter itself, since no setter notifies. getItemViewType returns the position, so
 * getItemLayoutId and onViewRecycled pick layouts and image views by the same ranges that bindItem
 * uses, and each section sets focus neighbours so focus stops at its edges.
 */
package com.brivetor.lib_common.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dr.iptv.msg.vo.ElementVo
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.adapter.BaseNormalAdapter
import com.brivetor.lib_common._base.adapter.ViewHolder
import com.brivetor.lib_common.application.AppCommon
import com.brivetor.lib_common.bean.response.MenuListResponse
import com.brivetor.lib_common.ui.activity.MainActivity
import com.brivetor.lib_common.utils.GlideUtils
import com.brivetor.lib_common.view.BannerView
import com.brivetor.utils.LogUtils2

class HomeRecommendTopAdapter(
    context: Context?,
    datas: List<ElementVo>?,
    isOpenLoadMore: Boolean
) : BaseNormalAdapter<ElementVo>(
    context, datas, isOpenLoadMore
) {
    /**
     * Menu response that feeds the title at position 9 and the cards at positions 10 to 15.
     */
    private var menuResponse: MenuListResponse? = null

    /**
     * Items for the round cells at positions 16 to 21.
     */
    private var circleList: List<ElementVo>? = null
    /**
     * Cards at positions 23 to 28; the first entry's imgDesA is also the title at position 22.
     */
    private var specialList: List<ElementVo>? = null
    /**
     * Passed whole to the BannerView at position 0.
     */
    private var bannerList: List<ElementVo>? = null
    /**
     * Cards at positions 1 to 8.
     */
    private var fiveList: List<ElementVo>? = null


    /**
     * The checks run in order, so each range excludes the ones tested before it. For example, type
     * 12 fails the first three tests and gets item_1_of_3_new, while type 22 is caught by the
     * title test before the range check at 29.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        if (viewType == 0) {
            return R.layout.item_2_of_5
        }
        if (viewType < 9) {
            return R.layout.item_1_of_5
        }
        if (viewType == 9 || viewType == 22) {
            return R.layout.item_1_of_1_title
        }
        if (viewType < 16) {
            return R.layout.item_1_of_3_new
        }
        if (viewType < 22) {
            return R.layout.item_1_of_6_circle_new
        }
        if (viewType < 29) {
            return R.layout.item_1_of_3_special
        }


        return R.layout.item_1_of_4_fixed
    }


    /**
     * The item argument is not used; each branch reads its own stored list and turns the position
     * into an index within that list.
     */
    override fun bindItem(holder: ViewHolder, item: ElementVo?, position: Int) {
        if (position == 0) {
            // A null or empty banner list leaves the banner view with no data and without the
            // left-focus stop.
            val bannerData = bannerList
            if (bannerData != null && bannerData.isNotEmpty()) {
                holder.itemView.findViewById<BannerView>(R.id.banner_view).setData(bannerList)
                holder.itemView.nextFocusLeftId = holder.itemView.id
            }
        } else if (position < 9) {
            // Positions 3 and 8 keep right focus on themselves and position 4 keeps left focus, so
            // sideways moves stop at those cards.
            if (position == 3 || position == 8) {
                holder.itemView.nextFocusRightId = holder.itemView.id
            }
            if (position == 4) {
                holder.itemView.nextFocusLeftId = holder.itemView.id
            }
            // Up from positions 1 to 3 goes to tab view 2 of the host. The cast throws
            // ClassCastException unless the adapter's context is a MainActivity.
            if (position < 4) {
                holder.itemView.nextFocusUpId = (context as MainActivity).getTabView(2).id
            }
            // Position p shows fiveList[p - 1], so position 8 uses index 7; positions past the end
            // of the list stay unbound.
            fiveList?.let {
                if (position - 1 < it.size) {
                    GlideUtils.loadImageForOrientation(
                        it[position - 1].imageVA,
                        holder.itemView.findViewById<ImageView>(R.id.iv_1_5_image),
                        false
                    )

                    // The reward becomes visible only when it is not blank and is not the literal
                    // string "null".
                    val reward = it[position - 1].reward
                    if (reward != null) {
                        if (reward.isNotBlank() && reward != "null") {
                            holder.itemView.findViewById<TextView>(R.id.tv_reward).text = reward
                            holder.itemView.findViewById<TextView>(R.id.tv_reward).visibility =
                                View.VISIBLE
                        }
                    }
                    // singlepay "1" shows the single tag, any other non-null value hides it, and
                    // null leaves it as it was.
                    it[position - 1].singlepay?.let {
                        if (it == "1") {
                            holder.itemView.findViewById<TextView>(R.id.tv_1_5_single_tag).visibility =
                                View.VISIBLE
                        } else {
                            holder.itemView.findViewById<TextView>(R.id.tv_1_5_single_tag).visibility =
                                View.GONE
                        }
                    }
                }
            }
        } else if (position == 9 || position == 22) {
            // Position 9 takes its title from tagVo.name and position 22 from the first special
            // entry's imgDesA; with no data, the text is left unchanged.
            if (position == 9) {
                menuResponse?.tagVo?.let {
                    holder.itemView.findViewById<TextView>(R.id.tv_title).text = it.name
                }
            }
            if (position == 22) {
                specialList?.let {
                    if (it.isNotEmpty()) {
                        holder.itemView.findViewById<TextView>(R.id.tv_title).text = it[0].imgDesA
                    }
                }
            }
            // Both title rows are made non-focusable so focus passes over them.
            holder.itemView.findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
            holder.itemView.isFocusable = false
            holder.itemView.isFocusableInTouchMode = false
        } else if (position < 16) {
            // Position p maps to dataList[p - 10]; for example, position 12 shows entry 2.
            menuResponse?.listpb?.dataList?.let {
                if (position - 10 < it.size) {
                    GlideUtils.loadImage(
                        it[position - 10].imgjs?.wh169,
                        holder.itemView.findViewById<ImageView>(R.id.iv_1_3_new_image)
                    )
                    // The reward is hidden before each bind and shown again only for text that is
                    // not blank and not "null".
                    holder.itemView.findViewById<TextView>(R.id.tv_reward).visibility = View.GONE
                    val leftMark = it[position - 10].reward
                    leftMark?.let { reward ->
                        if (reward.isNotBlank() && reward != "null") {
                            holder.itemView.findViewById<TextView>(R.id.tv_reward).text = reward
                            holder.itemView.findViewById<TextView>(R.id.tv_reward).visibility =
                                View.VISIBLE
                        }
                    }

                    // freeFlag 1 shows iv_tag; any other value hides it.
                    holder.itemView.findViewById<ImageView>(R.id.iv_tag).visibility =
                        if (it[position - 10].freeFlag == 1) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    it[position - 10].singlepay?.let {
                        if (it == "1") {
                            holder.itemView.findViewById<TextView>(R.id.tv_1_3_new_single_tag).visibility =
                                View.VISIBLE
                        } else {
                            holder.itemView.findViewById<TextView>(R.id.tv_1_3_new_single_tag).visibility =
                                View.GONE
                        }
                    }
                }
            }
            // Positions 10 and 13 keep left focus on themselves and positions 12 and 15 keep right
            // focus on themselves, which splits the six cards into two groups of three for
            // sideways moves.
            if (position % 3 == 1) {
                holder.itemView.nextFocusLeftId = holder.itemView.id
            }
            if (position % 3 == 0) {
                holder.itemView.nextFocusRightId = holder.itemView.id
            }

        } else if (position < 22) {
            // Position p maps to circleList[p - 16], giving indexes 0 to 5.
            circleList?.let {
                if (position - 16 < it.size) {
                    GlideUtils.loadImage(
                        it[position - 16].imageVA,
                        holder.itemView.findViewById<ImageView>(R.id.iv_1_6_image)
                    )
                }

            }

            // Positions 16 and 21 are the ends of the round items and stop left and right moves
            // respectively.
            if (position == 16) {
                holder.itemView.nextFocusLeftId = holder.itemView.id
            }
            if (position == 21) {
                holder.itemView.nextFocusRightId = holder.itemView.id
            }
        } else if (position < 29) {
            // Position p maps to specialList[p - 23], so position 23 shows the same entry whose
            // imgDesA titles position 22.
            specialList?.let {
                if (position - 23 < it.size) {
                    GlideUtils.loadImage(
                        it[position - 23].imageVA,
                        holder.itemView.findViewById<ImageView>(R.id.iv_1_3_new_special)
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_reward).visibility = View.GONE
                    val leftMark = it[position - 23].reward
                    leftMark?.let { reward ->
                        if (reward.isNotBlank() && reward != "null") {
                            holder.itemView.findViewById<TextView>(R.id.tv_reward).text = reward
                            holder.itemView.findViewById<TextView>(R.id.tv_reward).visibility =
                                View.VISIBLE
                        }
                    }

                    // singlepay "1" shows the special single tag, any other non-null value hides
                    // it, and null leaves it unchanged.
                    it[position - 23].singlepay?.let { single ->
                        if (single == "1") {
                            holder.itemView.findViewById<TextView>(R.id.tv_1_3_special_single_tag).visibility =
                                View.VISIBLE
                        } else {
                            holder.itemView.findViewById<TextView>(R.id.tv_1_3_special_single_tag).visibility =
                                View.GONE
                        }
                    }

                    holder.itemView.findViewById<ImageView>(R.id.iv_tag).visibility =
                        if (it[position - 23].freeFlag == 1) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
            }
            // Positions 23 and 26 keep left focus on themselves (p % 3 == 2) and positions 25 and
            // 28 keep right focus on themselves (p % 3 == 1). These are the same groups of three
            // as positions 10 to 15, with the remainders shifted by one.
            if (position % 3 == 2) {
                holder.itemView.nextFocusLeftId = holder.itemView.id
            }
            if (position % 3 == 1) {
                holder.itemView.nextFocusRightId = holder.itemView.id
            }
        }

    }

    /**
     * The getters return the stored references exactly as set, which may be null.
     */
    fun getBannerList(): List<ElementVo>? {
        return bannerList
    }

    fun getFiveList(): List<ElementVo>? {
        return fiveList
    }

    fun getSpecialList(): List<ElementVo>? {
        return specialList
    }

    fun getCircleList(): List<ElementVo>? {
        return circleList
    }

    fun getMenuData(): MenuListResponse? {
        return menuResponse
    }

    /**
     * The setters only store the reference; the owner must refresh the adapter for new data to
     * appear.
     */
    fun setBannerList(bannerList: List<ElementVo>?) {
        this.bannerList = bannerList
    }

    fun setFiveList(fiveList: List<ElementVo>?) {
        this.fiveList = fiveList
    }

    fun setSpecialList(specialList: List<ElementVo>?) {
        this.specialList = specialList
    }

    fun setCircleList(circleList: List<ElementVo>?) {
        this.circleList = circleList
    }

    fun setMenuData(menuData: MenuListResponse?) {
        this.menuResponse = menuData
    }

    /**
     * Fixed at 29, so every section keeps its positions whether or not its list has data.
     */
    override fun getItemCount(): Int {
        return 29
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        LogUtils2.error("onViewRecycled")
        // Holder types equal positions, so the same ranges as bindItem choose which image to
        // clear; positions 0, 9 and 22 map to null and nothing is cleared for them.
        val iv = when (holder.itemViewType) {
            in 1..8 -> {
                holder.itemView.findViewById<ImageView>(R.id.iv_1_5_image)
            }
            in 10..15 -> {
                holder.itemView.findViewById<ImageView>(R.id.iv_1_3_new_image)
            }
            //圆
            in 16..21 -> {
                holder.itemView.findViewById<ImageView>(R.id.iv_1_6_image)
            }
            //布局3
            in 23..28 -> {
                holder.itemView.findViewById<ImageView>(R.id.iv_1_3_new_special)
            }
            else -> {
                null
            }
        }

        iv?.let {
            Glide.with(AppCommon.getInstance()).clear(it)
        }
    }
}
