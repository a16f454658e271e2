/*
 * Shows purchased albums as a title row followed by one poster cell per item, and filter picks the
 * title text. items set the row count, and an empty or null list gives zero rows, title included.
 * Each data row loads its image from imgjs, shows the reward tag only when reward has text, and
 * sets the singlepay tag's visibility.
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

/**
 * 已购专辑界面适配器
 * @param filter 过滤类型 1为有效，2为过期
 */
class PurchasedAlbumAdapter(
    context: Context?,
    datas: List<ListVo>?,
    isOpenLoadMore: Boolean,
    var filter: Int
) : BaseNormalAdapter<ListVo>(context, datas, isOpenLoadMore) {

    /**
     * viewType is the position, so only row 0 uses the title layout.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        return when (viewType) {
            0 -> {
                //标题
                R.layout.item_1_of_1_title
            }
            else -> {
                R.layout.item_1_of_4_purchased
            }
        }
    }

    override fun bindItem(holder: ViewHolder, vo: ListVo?, position: Int) {
        when (position) {
            0 -> {
                holder.itemView.isFocusable = false
                holder.itemView.isFocusableInTouchMode = false
                // Any filter other than 1 or 2 leaves the title text as it is.
                if (1 == filter) {
                    holder.itemView.findViewById<TextView>(R.id.tv_title).text =
                        holder.itemView.context.getString(R.string.album_valid)
                } else if (2 == filter) {
                    holder.itemView.findViewById<TextView>(R.id.tv_title).text =
                        holder.itemView.context.getString(R.string.album_past_due)
                }
            }
            else -> {
                items?.let {
                    if (it.isNotEmpty()) {
                        // Position 0 is the title, so data rows are offset by one. For example,
                        // position 5 shows items[4].
                        val index = position - 1
                        it[index].imgjs?.run {
                            //加载图片
                            holder.itemView.findViewById<ImageView>(R.id.iv_image)?.let { iv ->
                                GlideUtils.loadImage(
                                    this.wh169,
                                    iv
                                )
                            }
                        }

                        //专属tag，为空时隐藏
                        it[index].reward.let {
                            // Null and empty reward both hide the tag.
                            if (it.isNullOrEmpty()) {
                                holder.itemView.findViewById<View>(R.id.tv_reward).visibility =
                                    View.GONE
                            } else {
                                holder.itemView.findViewById<TextView>(R.id.tv_reward).run {
                                    text = it
                                    visibility = View.VISIBLE
                                }
                            }
                        }

                        //设置单片图标
                        it[index].singlepay?.let {
                            // Only "1" shows the tag. A null singlepay skips this block and leaves
                            // the tag's visibility as it was.
                            if (it == "1") {
                                holder.itemView.findViewById<View>(R.id.tv_1_4_purchased_single_tag).visibility =
                                    View.VISIBLE
                            } else {
                                holder.itemView.findViewById<View>(R.id.tv_1_4_purchased_single_tag).visibility =
                                    View.GONE
                            }
                        }


                    }
                }
                // Positions 1, 5, 9… point left focus at themselves, and positions 4, 8, 12… point
                // right focus at themselves. This stops D-pad focus at both ends of each group of
                // four data cells.
                if (position % 4 == 1) {
                    holder.itemView.nextFocusLeftId = holder.itemView.id
                }
                if (position % 4 == 0) {
                    holder.itemView.nextFocusRightId = holder.itemView.id
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return if (items.isNullOrEmpty()) {
            0
        } else {
            // The extra row is the title, so 8 items give 9 rows.
            items?.size!! + 1 //+1是标题
        }
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }


}
