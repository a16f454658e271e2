/*
 * Lays out a fixed 20-cell grid from three properties set on the adapter rather than from its data
 * list. menuData gives the title at position 0 and the cards at 1–6, circleList the circle images
 * at 7–12, and specialList the title at 13 and the rounded cards at 14–19. getItemViewType returns
 * the position, so getItemLayoutId chooses each cell's layout by position. The three properties
 * must be set before binding. A missing or short list leaves cells unfilled rather than throwing.
 * Focus ids at the row edges point back at the cell itself, so the left and right keys stop at
 * each row's ends.
 */
package com.brivetor.lib_common.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dr.iptv.msg.vo.ElementVo
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.adapter.BaseNormalAdapter
import com.brivetor.lib_common._base.adapter.ViewHolder
import com.brivetor.lib_common.bean.response.MenuListResponse
import com.brivetor.lib_common.utils.GlideUtils

class HomeRecommendTopThreeAdapter(
    context: Context?,
    datas: List<ElementVo>?,
    isOpenLoadMore: Boolean
) : BaseNormalAdapter<ElementVo>(context, datas, isOpenLoadMore) {

    /**
     * 源数据
     */
    var menuData: MenuListResponse? = null

    /**
     * 环形图数据
     */
    var circleList: List<ElementVo>? = null

    /**
     * 专题数据
     */
    var specialList: List<ElementVo>? = null

    /**
     * Positions 0 and 13 get the title layout, 1–6 the three-per-row card, 7–12 the circle, and
     * 14–19 the special card. Together these cover every position below the fixed count of 20.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        return when (viewType) {
            0, 13 -> R.layout.item_1_of_1_title
            in 1..6 -> R.layout.item_1_of_3_new
            in 7..12 -> R.layout.item_1_of_6_circle_new
            in 14..19 -> R.layout.item_1_of_3_special
            else -> R.layout.item_1_of_4_fixed
        }
    }

    /**
     * Because every position is its own view type, a view built for one slot is only ever rebound
     * to that same slot and layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        // The count is always 20, whatever the base data list or the three properties hold.
        return 20
    }


    override fun bindItem(holder: ViewHolder, vo: ElementVo?, position: Int) {

        when (position) {
            0, 13 -> {

                if (position == 0) {
                    // 处理菜单数据
                    menuData?.apply {
                        tagVo?.apply {
                            holder.itemView.findViewById<TextView>(R.id.tv_title).text = name
                        }
                    }
                }
                if (position == 13) {
                    // 处理专题数据
                    specialList?.let {
                        if (it.isNotEmpty()) {
                            holder.itemView.findViewById<TextView>(R.id.tv_title).text = it[0].imgDesA
                        }
                    }
                }
                holder.itemView.findViewById<View>(R.id.tv_title).visibility = View.VISIBLE
                // Title cells are made non-focusable so D-pad navigation passes over them.
                holder.itemView.isFocusable = false
                holder.itemView.isFocusableInTouchMode = false
            }

            in 1..6 -> {
                // Index position - 1 maps positions 1–6 to dataList 0–5. With four items, for
                // example, positions 5 and 6 fail the size check and stay unbound.
                menuData?.listpb?.dataList?.let { dataList ->
                    if (position - 1 < dataList.size) {

                        GlideUtils.loadImageForOrientation(
                            dataList[position - 1].imgjs?.wh169,
                            holder.itemView.findViewById<ImageView>(R.id.iv_1_3_new_image),
                            true
                        )

                        // Reward follows the same rule as the other cards: hidden first, then
                        // shown only for non-blank text other than "null".
                        holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.GONE
                        dataList[position - 1].reward?.let {
                            if (!it.isBlank() && "null" != it) {
                                holder.itemView.findViewById<TextView>(R.id.tv_reward).text = it
                                holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.VISIBLE
                            }
                        }

                        dataList[position - 1].leftMark?.let {
                            holder.itemView.findViewById<View>(R.id.iv_left_top_tag).visibility =
                                if (it.isNotEmpty()) View.VISIBLE else View.GONE
                            GlideUtils.loadImage(
                                it,
                                holder.itemView.findViewById<ImageView>(R.id.iv_left_top_tag)
                            )
                        }

                        // The free badge and single-pay tag are only updated when leftMark is null
                        // or empty. A card with a corner tag keeps whatever badge state its view
                        // already had.
                        if (TextUtils.isEmpty(dataList[position - 1].leftMark)) {
                            holder.itemView.findViewById<View>(R.id.iv_tag).visibility =
                                if (dataList[position - 1].freeFlag == 1) View.VISIBLE else View.GONE
                            dataList[position - 1].singlepay?.let {
                                if (it == "1") {
                                    holder.itemView.findViewById<View>(R.id.tv_1_3_new_single_tag).visibility =
                                        View.VISIBLE
                                } else {
                                    holder.itemView.findViewById<View>(R.id.tv_1_3_new_single_tag).visibility =
                                        View.GONE
                                }
                            }
                        }
                    }
                }


                // Positions 1 and 4 (remainder 1) start a row and keep left focus on themselves.
                // Positions 3 and 6 (remainder 0) end a row and keep right focus, forming two rows
                // of three.
                if ((position % 3) == 1) {
                    holder.itemView.nextFocusLeftId = holder.itemView.id
                }

                if ((position % 3) == 0) {
                    holder.itemView.nextFocusRightId = holder.itemView.id
                }
            }

            in 7..12 -> {
                // Position 7 reads element 0 and position 12 reads element 5. Positions 7 and 12
                // are the left and right ends of this one six-item row.
                circleList?.let {
                    if (position - 7 < it.size) {
                        GlideUtils.loadImage(
                            it[position - 7].imageVA,
                            holder.itemView.findViewById<ImageView>(R.id.iv_1_6_image)
                        )
                    }
                }
                if (position == 7) {
                    holder.itemView.nextFocusLeftId = holder.itemView.id
                }
                if (position == 12) {
                    holder.itemView.nextFocusRightId = holder.itemView.id
                }
            }

            in 14..19 -> {
                specialList?.let {
                    if (position - 14 < it.size) {
                        // The image is loaded with a corner radius of 5, and the final argument is
                        // true, matching the cards at positions 1–6.
                        GlideUtils.loadRoundedImage(
                            it[position - 14].imageVA,
                            holder.itemView.findViewById<ImageView>(R.id.iv_1_3_new_special),
                            5,
                            true
                        )
                        holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.GONE
                        it[position - 14].reward?.let {
                            if (!it.isBlank() && "null" != it) {
                                holder.itemView.findViewById<TextView>(R.id.tv_reward).text = it
                                holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.VISIBLE
                            }
                        }
                        it[position - 14].leftMark?.let {
                            holder.itemView.findViewById<View>(R.id.iv_left_top_tag).visibility =
                                if (it.isNotEmpty()) View.VISIBLE else View.GONE
                            GlideUtils.loadImage(it, holder.itemView.findViewById<ImageView>(R.id.iv_left_top_tag))
                        }
                        // As with positions 1–6, the single-pay tag and free badge are only
                        // updated when there is no corner tag.
                        if (TextUtils.isEmpty(it[position - 14].leftMark)) {
                            it[position - 14].singlepay?.let {
                                if (it == "1") {
                                    holder.itemView.findViewById<View>(R.id.tv_1_3_special_single_tag).visibility =
                                        View.VISIBLE
                                } else {
                                    holder.itemView.findViewById<View>(R.id.tv_1_3_special_single_tag).visibility =
                                        View.GONE
                                }
                            }
                            holder.itemView.findViewById<View>(R.id.iv_tag).visibility =
                                if (it[position - 14].freeFlag == 1)
                                    View.VISIBLE else View.GONE
                        }

                    }
                }
                // Among positions 14–19, 14 and 17 (remainder 2) start a row and keep left focus.
                // 16 and 19 (remainder 1) end a row and keep right focus.
                if ((position % 3) == 2) {
                    holder.itemView.nextFocusLeftId = holder.itemView.id
                }
                if ((position % 3) == 1) {
                    holder.itemView.nextFocusRightId = holder.itemView.id
                }
            }

        }

    }


}
