/*
 * Turns a flat list of recommended albums into a RecyclerView with five headed groups, laid out
 * three-wide, five-wide, three-wide, five-wide and three-wide. Every adapter position is also its
 * view type. getItemLayout picks a title or card layout from that number, and getItemCount adds
 * one title row in front of each group that has data. bindItem uses fixed position ranges to slice
 * recommendRes.list, fill the card images, badges and D-pad focus edges, and attach a click
 * listener. The click handlers map the position back to the list entry and open its album details
 * through the hosting BaseActivity's navigator.
 */
package com.brivetor.lib_common.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dr.iptv.msg.res.page.PageResponse
import com.dr.iptv.msg.res.page.RecommendRes
import com.dr.iptv.msg.vo.ListVo
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.adapter.ViewHolder
import com.brivetor.lib_common._base.universal.BaseActivity
import com.brivetor.lib_common.utils.GlideUtils

/**
 * Holds no per-position data of its own. Every count and binding reads recommendRes and
 * pageResponse when the RecyclerView asks, so both should be assigned before the list is laid out
 * or refreshed.
 */
class LetvAlbumRecommendAdapter(context: Context?) :
    RecyclerView.Adapter<ViewHolder>() {
    /**
     * Used to inflate each holder, and cast to BaseActivity when a card is clicked to reach its
     * navigator.
     */
    var context: Context? = context
    /**
     * Source of every album card; its list size alone decides how many rows getItemCount reports.
     */
    var recommendRes: RecommendRes? = null
    /**
     * Supplies the group headings. Title k reads page.dynrecs[k].markWords for k from 0 to 4.
     */
    var pageResponse: PageResponse? = null

    /**
     *  获取对应的布局
     */
    fun getItemLayout(viewType: Int): Int {
        val layout: Int
        // Positions 0, 7, 13, 20 and 26 are headings. For example, viewType 9 falls in the 7–12
        // branch and gets item_1_of_5, while 15 falls in 13–19 and gets item_1_of_3_new. The -1
        // branch is not reached from getItemCount, because that caps the row count at 33, so
        // viewType never exceeds 32.
        layout = when (viewType) {
            0, 7, 13, 20, 26 -> R.layout.item_1_of_1_title
            else -> if (viewType <= 6) {
                R.layout.item_1_of_3_new
            } else if (viewType <= 12) {
                R.layout.item_1_of_5
            } else if (viewType <= 19) {
                R.layout.item_1_of_3_new
            } else if (viewType <= 25) {
                R.layout.item_1_of_5
            } else if (viewType <= 32) {
                R.layout.item_1_of_3_new
            } else -1
        }
        return layout
    }

    /**
     * Returning the position makes each row its own view type. Holders are therefore recycled only
     * into the same position, and onCreateViewHolder can choose the layout from the position
     * alone.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(context, getItemLayout(viewType), parent)
    }

    override fun getItemCount(): Int {
        // Counts the list entries plus one heading for each group they reach. Groups start after
        // 6, 11, 17 and 22 entries. For example, 10 entries give 10 + 2 = 12 rows, and 30 entries
        // are clipped to 28, giving 28 + 5 = 33 rows (positions 0–32).
        if (recommendRes != null && recommendRes?.list != null && recommendRes?.list!!.size > 0) {
            // 每组数据前各加一个标题项
            return if (recommendRes?.list!!.size > 22) minOf(recommendRes?.list!!.size, 28) + 5 else if (recommendRes?.list!!.size > 17) recommendRes?.list!!.size + 4 else if (recommendRes?.list!!.size > 11) recommendRes?.list!!.size + 3 else if (recommendRes?.list!!.size > 6) recommendRes?.list!!.size + 2 else recommendRes?.list!!.size + 1
        }
        // A null recommendRes, a null list or an empty list all show nothing, not even headings.
        return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Dispatches on the absolute position. Each card range subtracts its own start (1, 8, 14, 21,
     * 27) to index into its slice of recommendRes.list. The slices are list[0..5], [6..10],
     * [11..16], [17..21] and [22..27].
     */
    private fun bindItem(holder: ViewHolder, position: Int) {
        when (position) {
            0 -> {//标题
                // If dynrecs is missing or empty, the title view keeps whatever text its layout
                // already holds.
                if (pageResponse?.page != null && pageResponse?.page?.dynrecs != null && !pageResponse?.page?.dynrecs!!.isEmpty()) {
                    holder.itemView.findViewById<TextView>(R.id.tv_title).text =
                        pageResponse?.page?.dynrecs!![0].markWords
                }
            }
            //1_3_new
            1, 2, 3, 4, 5, 6 -> {//1-6
                if (recommendRes?.list == null) {
                    return
                }
                // Takes at most the first six entries. With 4 entries the slice has size 4, so
                // positions 5 and 6 fail the check below and get no image or badges.
                val dataList =
                    recommendRes?.list?.subList(0, if (recommendRes?.list!!.size > 5) 6 else recommendRes?.list!!.size)
                // Maps position 1 to dataList[0] and position 6 to dataList[5].
                if (position - 1 < dataList?.size!!) {
                    GlideUtils.loadImageForOrientation(
                        dataList[position - 1].imgjs?.wh169,
                        holder.itemView.findViewById<ImageView>(R.id.iv_1_3_new_image),
                        true
                    )
                    // Hidden first so that a rebind with no reward does not leave the previous
                    // reward text showing.
                    holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.GONE
                    // A reward is shown only when it is non-blank and not the literal text "null".
                    if (dataList[position - 1].reward?.isNotBlank() == true && "null" !=dataList[position - 1].reward)
                    {
                        holder.itemView.findViewById<TextView>(R.id.tv_reward).text =dataList[position - 1].reward
                        holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.VISIBLE
                    }
                    val leftCorner = dataList[position - 1].leftMark
                    // A null leftMark leaves the corner tag as it was. An empty one hides it, and
                    // a non-empty one shows it and loads the image from that value.
                    if (leftCorner != null) {
                            holder.itemView.findViewById<View>(R.id.iv_left_top_tag).visibility = if (leftCorner.isNotEmpty()) View.VISIBLE else View.GONE
                        GlideUtils.loadImage(
                            leftCorner,
                            holder.itemView.findViewById<ImageView>(R.id.iv_left_top_tag)
                        )
                    }
                    // The free tag and the single-purchase tag are updated only when there is no
                    // leftMark. A null singlepay leaves the single tag's visibility unchanged, "1"
                    // shows it, and any other value hides it.
                    if (TextUtils.isEmpty(dataList[position - 1].leftMark)) {
                            holder.itemView.findViewById<View>(R.id.iv_tag).visibility = if (dataList[position - 1].freeFlag == 1) View.VISIBLE else View.GONE
                            if (dataList[position - 1].singlepay != null) {
                            if ("1" == dataList[position - 1].singlepay) {
                                holder.itemView.findViewById<View>(R.id.tv_1_3_new_single_tag).visibility = View.VISIBLE
                            } else {
                                holder.itemView.findViewById<View>(R.id.tv_1_3_new_single_tag).visibility = View.GONE
                            }
                        }
                    }

                }
                // This listener is attached even when the position is past the end of dataList.
                holder.itemView.setOnClickListener { v -> openGroupItemE(dataList, position, v) }

                // The three-wide rows here are positions 1–3 and 4–6. Positions 1 and 4 point left
                // focus at themselves, and 3 and 6 point right focus at themselves, so D-pad focus
                // stays at the row edges instead of leaving the grid.
                if (position % 3 == 1) {
                    holder.itemView.nextFocusLeftId = holder.itemView.id
                }

                if (position % 3 == 0) {
                    holder.itemView.nextFocusRightId = holder.itemView.id
                }

            }
            7 -> {//标题
                // The second heading needs at least two dynrecs entries; otherwise its text is
                // left untouched.
                if (pageResponse?.page != null && pageResponse?.page?.dynrecs != null && pageResponse?.page?.dynrecs!!.size > 1) {
                    holder.itemView.findViewById<TextView>(R.id.tv_title).text =
                        pageResponse?.page?.dynrecs!![1].markWords
                }
            }
            8, 9, 10, 11, 12 -> {//1_5
                // Takes list[6] up to list[10]. With 8 entries the end is 8, giving two cards for
                // positions 8 and 9. This line reads list with !! and so depends on the list being
                // non-null.
                val end = if (recommendRes?.list!!.size > 10) 11 else recommendRes?.list!!.size
                val moreList =
                    recommendRes?.list?.subList(6, end)
                if (moreList != null) {
                    // Position 8 maps to moreList[0] and position 12 to moreList[4].
                    if (position - 8 < moreList.size) {
                        GlideUtils.loadImageForOrientation(
                            moreList[position - 8].imgjs?.wh34,
                            holder.itemView.findViewById<ImageView>(R.id.iv_1_5_image),
                            false
                        )
                        holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.GONE
                        val leftCorner = moreList[position - 8].leftMark
                        if (leftCorner != null) {
                                holder.itemView.findViewById<View>(R.id.iv_left_top_tag).visibility =if (leftCorner.isNotEmpty()) View.VISIBLE else View.GONE
                            GlideUtils.loadImage(
                                leftCorner,
                                holder.itemView.findViewById<ImageView>(R.id.iv_left_top_tag)
                            )
                        }

                        if (TextUtils.isEmpty(moreList[position - 8].leftMark)) {
                                if (moreList[position - 8].singlepay!= null) {
                                if ("1" == moreList[position - 8].singlepay) {
                                    holder.itemView.findViewById<View>(R.id.tv_1_5_single_tag).visibility = View.VISIBLE
                                } else {
                                    holder.itemView.findViewById<View>(R.id.tv_1_5_single_tag).visibility = View.GONE
                                }
                            }
                                holder.itemView.findViewById<View>(R.id.iv_tag).visibility = if (moreList[position - 8]?.freeFlag == 1) View.VISIBLE else View.GONE
                        }

                        if (moreList[position - 8]?.reward?.isNotBlank() == true && "null" !=moreList[position - 8]?.reward)
                        {
                            holder.itemView.findViewById<TextView>(R.id.tv_reward).text =moreList[position - 8]?.reward
                            holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.VISIBLE
                        }
                    }
                    // In this five-wide row, only position 8 (8 % 5 == 3) holds left focus and
                    // only position 12 (12 % 5 == 2) holds right focus.
                    if (position % 5 == 3) {
                        holder.itemView.nextFocusLeftId = holder.itemView.id
                    }

                    if (position % 5 == 2) {
                        holder.itemView.nextFocusRightId = holder.itemView.id
                    }
                    // Unlike the first group, the listener is set only when the slice is non-null.
                    holder.itemView.setOnClickListener { v -> openGroupItemA(moreList, position, v) }
                }
            }
            13 -> {//标题
                // Reads dynrecs[2] only when there are more than two entries.
                if (pageResponse?.page != null && pageResponse?.page?.dynrecs != null && pageResponse?.page?.dynrecs!!.size > 2) {
                    holder.itemView.findViewById<TextView>(R.id.tv_title).text =
                        pageResponse?.page?.dynrecs!![2].markWords
                }
            }
            14, 15, 16, 17, 18, 19 ->
                //1_3_new
                run {
                // Slices list[11] through list[16] for positions 14–19. For example, 13 entries
                // give subList(11, 13), so only positions 14 and 15 receive data.
                val end = if (recommendRes?.list!!.size > 16) 17 else recommendRes?.list!!.size
                val bottomList =
                    recommendRes?.list?.subList(11, end)
                if (bottomList != null && position - 14 < bottomList.size) {
                    GlideUtils.loadImageForOrientation(
                        bottomList[position - 14].imgjs?.wh169,
                        holder.itemView.findViewById<ImageView>(R.id.iv_1_3_new_image),
                        true
                    )

                        holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.GONE
                        if (bottomList[position - 14].reward?.isNotBlank() == true && "null" !=bottomList[position - 14].reward)
                       {
                            holder.itemView.findViewById<TextView>(R.id.tv_reward).text =bottomList[position - 14].reward
                            holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.VISIBLE
                        }
                    val leftCorner = bottomList[position - 14].leftMark
                    if (leftCorner != null) {
                            holder.itemView.findViewById<View>(R.id.iv_left_top_tag).visibility =if (leftCorner.isNotEmpty()) View.VISIBLE else View.GONE
                        GlideUtils.loadImage(
                            leftCorner,
                            holder.itemView.findViewById<ImageView>(R.id.iv_left_top_tag)
                        )
                    }
                    if (TextUtils.isEmpty(bottomList[position - 14].leftMark)) {
                            holder.itemView.findViewById<View>(R.id.iv_tag).visibility = if (bottomList[position - 14]?.freeFlag == 1) View.VISIBLE else View.GONE
                            if (bottomList[position - 14].singlepay != null) {
                            if ("1" == bottomList[position - 14].singlepay) {
                                holder.itemView.findViewById<View>(R.id.tv_1_3_new_single_tag).visibility = View.VISIBLE
                            } else {
                                holder.itemView.findViewById<View>(R.id.tv_1_3_new_single_tag).visibility = View.GONE
                            }
                        }
                    }
                    holder.itemView.setOnClickListener { v -> openGroupItemB(bottomList, position, v) }
                }
                // 14 % 3 == 2 and 17 % 3 == 2, so these row starts hold left focus. 16 % 3 == 1
                // and 19 % 3 == 1, so these row ends hold right focus. This is applied whether or
                // not the slice has data for the position.
                if (position % 3 == 2) {
                    holder.itemView.nextFocusLeftId = holder.itemView.id
                }

                if (position % 3 == 1) {
                    holder.itemView.nextFocusRightId = holder.itemView.id
                }
            }
                20 -> {//标题
                // The fourth heading reads dynrecs[3] only when more than three entries exist.
                if (pageResponse?.page != null && pageResponse?.page?.dynrecs != null && pageResponse?.page?.dynrecs!!.size > 3) {
                    holder.itemView.findViewById<TextView>(R.id.tv_title).text =
                        pageResponse?.page?.dynrecs!![3].markWords
                }

            }
                21, 22, 23, 24, 25 ->
                //1_5
                run {
                // Slices list[17] through list[21] for positions 21–25. With 20 entries it is
                // subList(17, 20), covering positions 21–23.
                val end = if (recommendRes?.list!!.size > 21) 22 else recommendRes?.list!!.size
                val bottomList =
                    recommendRes?.list?.subList(17, end)
                if (bottomList != null) {
                    if (position - 21 < bottomList.size) {
                        GlideUtils.loadImageForOrientation(
                            bottomList[position - 21].imgjs?.wh34,
                            holder.itemView.findViewById<ImageView>(R.id.iv_1_5_image),
                            false
                        )
                        holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.GONE
                        val leftCorner = bottomList[position - 21].leftMark
                        if (leftCorner != null) {
                            holder.itemView.findViewById<View>(R.id.iv_left_top_tag).visibility =if (leftCorner.isNotEmpty()) View.VISIBLE else View.GONE
                            GlideUtils.loadImage(
                                leftCorner,
                                holder.itemView.findViewById<ImageView>(R.id.iv_left_top_tag)
                            )
                        }
                        if (TextUtils.isEmpty(bottomList[position - 21].leftMark)) {
                            if (bottomList[position - 21].singlepay!= null) {
                                if ( "1"== bottomList[position - 21].singlepay) {
                                    holder.itemView.findViewById<View>(R.id.tv_1_5_single_tag).visibility = View.VISIBLE
                                } else {
                                    holder.itemView.findViewById<View>(R.id.tv_1_5_single_tag).visibility = View.GONE
                                }
                            }
                            holder.itemView.findViewById<View>(R.id.iv_tag).visibility = if (bottomList[position - 21]?.freeFlag == 1) View.VISIBLE else View.GONE
                        }
                        if (bottomList[position - 21]?.reward?.isNotBlank() == true && "null" !=bottomList[position - 21]?.reward)
                       {
                            holder.itemView.findViewById<TextView>(R.id.tv_reward).text =bottomList[position - 21]?.reward
                            holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.VISIBLE
                        }
                    }
                    // 21 % 7 == 0 and 25 % 7 == 4, so only the first and last card of this row pin
                    // left and right focus respectively.
                    if (position % 7 == 0) {
                        holder.itemView.nextFocusLeftId = holder.itemView.id
                    }

                    if (position % 7 == 4) {
                        holder.itemView.nextFocusRightId = holder.itemView.id
                    }
                    holder.itemView.setOnClickListener { v -> openGroupItemC(bottomList, position, v) }
                }
            }
                26 -> {//标题
                // The last heading reads dynrecs[4] only when more than four entries exist.
                if (pageResponse?.page != null && pageResponse?.page?.dynrecs != null && pageResponse?.page?.dynrecs!!.size > 4) {
                    holder.itemView.findViewById<TextView>(R.id.tv_title).text =
                        pageResponse?.page?.dynrecs!![4].markWords
                }

            }
                // Slices list[22] through list[27]. Longer lists are cut off here, just as
                // getItemCount clips the count at 28 entries.
                27, 28, 29, 30, 31, 32 -> {
                //1_3_new
                val end = if (recommendRes?.list!!.size > 27) 28 else recommendRes?.list!!.size
                val bottomList =
                    recommendRes?.list?.subList(22, end)
                // Position 27 maps to bottomList[0] and position 32 to bottomList[5].
                if (bottomList != null && position - 27 < bottomList.size) {
                    GlideUtils.loadImageForOrientation(
                        bottomList[position - 27].imgjs?.wh169,
                        holder.itemView.findViewById<ImageView>(R.id.iv_1_3_new_image),
                        true
                    )

                    holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.GONE
                    if (bottomList[position - 27].reward?.isNotBlank() == true && "null" !=bottomList[position - 27].reward)
                    {
                        holder.itemView.findViewById<TextView>(R.id.tv_reward).text =bottomList[position - 27].reward
                        holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.VISIBLE
                    }
                    val leftCorner = bottomList[position - 27].leftMark
                    if (leftCorner != null) {
                        holder.itemView.findViewById<View>(R.id.iv_left_top_tag).visibility =if (leftCorner.isNotEmpty()) View.VISIBLE else View.GONE
                        GlideUtils.loadImage(
                            leftCorner,
                            holder.itemView.findViewById<ImageView>(R.id.iv_left_top_tag)
                        )
                    }
                    if (TextUtils.isEmpty(bottomList[position - 27].leftMark)) {
                        holder.itemView.findViewById<View>(R.id.iv_tag).visibility = if (bottomList[position - 27]?.freeFlag == 1) View.VISIBLE else View.GONE
                        if (bottomList[position - 27].singlepay != null) {
                            if ("1" == bottomList[position - 27].singlepay) {
                                holder.itemView.findViewById<View>(R.id.tv_1_3_new_single_tag).visibility = View.VISIBLE
                            } else {
                                holder.itemView.findViewById<View>(R.id.tv_1_3_new_single_tag).visibility = View.GONE
                            }
                        }
                    }
                    holder.itemView.setOnClickListener { v -> openGroupItemD(bottomList, position, v) }
                }
                // 27 % 9 == 0 and 32 % 9 == 5, so only positions 27 and 32 hold left and right
                // focus in this group.
                if (position % 9 == 0) {
                    holder.itemView.nextFocusLeftId = holder.itemView.id
                }

                if (position % 9 == 5) {
                    holder.itemView.nextFocusRightId = holder.itemView.id
                }
            }
        }
    }

    /**
     * Undoes the offset from the second group: position 8 opens list[0].code. The other
     * openGroupItem handlers work the same way with offsets 14, 21, 27 and 1.
     */
    private fun openGroupItemA(list: List<ListVo>?, position: Int, v: View) {
        (context as BaseActivity).navigator.openAlbumDetails(list!![position - 8]!!.code)
    }

    private fun openGroupItemB(list: List<ListVo>?, position: Int, v: View) {
        (context as BaseActivity).navigator.openAlbumDetails(list!![position - 14]!!.code)
    }

    private fun openGroupItemC(list: List<ListVo>?, position: Int, v: View) {
        (context as BaseActivity).navigator.openAlbumDetails(list!![position - 21]!!.code)
    }

    private fun openGroupItemD(list: List<ListVo>?, position: Int, v: View) {
        (context as BaseActivity).navigator.openAlbumDetails(list!![position - 27]!!.code)
    }

    /**
     * Used by the first group: position 1 opens list[0].code, the first album overall.
     */
    private fun openGroupItemE(list: List<ListVo>?, position: Int, v: View) {
        (context as BaseActivity).navigator.openAlbumDetails(list!![position - 1]!!.code)
    }
}
