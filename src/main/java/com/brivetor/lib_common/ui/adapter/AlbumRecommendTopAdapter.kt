/*
 * Lays out the top block of the detail recommendation area as a fixed grid of 19 cells, each with
 * its own view type equal to its position. Cells 1 to 6 show menuListResponse.listpb.dataList,
 * cells 7 to 11 show smallList and cells 13 to 18 show specialList, with title cells at 0 and 12.
 * The three data fields are set from outside, and the owner must then notify the matching range
 * for the cells to rebind. onViewRecycled cancels image loads per cell range, and releaseResources
 * clears Glide's memory cache.
 */
package com.brivetor.lib_common.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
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
import com.brivetor.lib_common.utils.GlideUtils
import com.brivetor.utils.LogUtils2

/**
 * 视频&&专题页面顶部区域适配器
 */
class AlbumRecommendTopAdapter(context: Context?, datas: List<ElementVo?>?, isOpenLoadMore: Boolean) : BaseNormalAdapter<ElementVo?>(context, datas, isOpenLoadMore) {
    /**
     * Supplies the first title text and the six cells at positions 1 to 6.
     */
    var menuListResponse: MenuListResponse? = null
    /**
     * Feeds cells 7 to 11, one element each, in list order.
     */
    var smallList: MutableList<ElementVo>? = null
    /**
     * Feeds cells 13 to 18; its first element also provides the title text at cell 12.
     */
    var specialList: MutableList<ElementVo>? = null

    override fun getItemCount(): Int {
        // Fixed count: 2 titles, 6 menu cells, 5 small cells and 6 special cells, whether or not
        // the lists hold that many items.
        return 19
    }

    override fun getItemLayoutId(viewType: Int): Int {
        // Receives the position as viewType, so the ranges match bindItem: 0 and 12 titles, 1 to 6
        // three-column cells, 7 to 11 five-column cells, 13 to 18 three-column special cells.
        return if (viewType == 0 || viewType == 12) {
            R.layout.item_1_of_1_title
        } else if (viewType < 7) {
            R.layout.item_1_of_3_new
        } else if (viewType < 12) {
            R.layout.item_1_of_5_small
        } else if (viewType < 19) {
            R.layout.item_1_of_3_special
        } else {
            R.layout.item_1_of_4_fixed
        }
    }

    override fun setOnItemClickListener(onItemClickListener: BaseNormalAdapter.OnItemClickListener?) {
        super.setOnItemClickListener(onItemClickListener)
    }

    @SuppressLint("CutPasteId")
    override fun bindItem(holder: ViewHolder, vo: ElementVo?, position: Int) {
        // Title cells set their text when data is present and are made unfocusable so focus moves
        // only between content cells.
        if (position == 0 || position == 12) {
            if (position == 0) {
                val tagVo = menuListResponse?.tagVo
                if (tagVo != null) {
                    holder.itemView.findViewById<TextView>(R.id.tv_title).setText(tagVo.name)
                }
            }
            if (position == 12) {
                val list = specialList
                if (list != null && !list.isEmpty()) {
                    // The second title reuses imgDesA of the first special element rather than a
                    // separate field.
                    holder.itemView.findViewById<TextView>(R.id.tv_title).setText(list[0].imgDesA)
                }
            }
            holder.itemView.findViewById<View>(R.id.tv_title).visibility = View.VISIBLE
            holder.itemView.setFocusable(false)
            holder.itemView.setFocusableInTouchMode(false)
            return
        }
        if (position < 7) {
            val list = menuListResponse?.listpb?.dataList
            // Cell n reads element n - 1; a shorter list leaves the remaining cells without
            // images.
            if (list != null && position - 1 < list.size) {
                GlideUtils.loadImage(list[position - 1].imgjs?.wh169, holder.itemView.findViewById(R.id.iv_1_3_new_image))
                // The reward label starts hidden and is shown below only for a non-blank value
                // other than the literal string "null".
                holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.GONE
                val leftMark = list[position - 1].leftMark
                if (null != leftMark) {
                    holder.itemView.findViewById<ImageView>(R.id.iv_left_top_tag).visibility = if (leftMark.length > 0) View.VISIBLE else View.GONE
                    GlideUtils.loadImage(leftMark, holder.itemView.findViewById(R.id.iv_left_top_tag))
                }
                // The single-pay and free tags are only considered when there is no left mark;
                // singlepay "1" shows its tag, and freeFlag 1 shows the free tag.
                if (TextUtils.isEmpty(list[position - 1].leftMark)) {
                    val singlepay = list[position - 1].singlepay
                    if (singlepay != null) {
                        if ("1" == singlepay) {
                            holder.itemView.findViewById<View>(R.id.tv_1_3_new_single_tag).visibility = View.VISIBLE
                        } else {
                            holder.itemView.findViewById<View>(R.id.tv_1_3_new_single_tag).visibility = View.GONE
                        }
                    }
                    holder.itemView.findViewById<View>(R.id.iv_tag).visibility = if (list[position - 1].freeFlag == 1) View.VISIBLE else View.GONE
                }
                val reward = list[position - 1].reward
                if (reward != null) {
                    if (!reward.isBlank() &&  "null" != reward) {
                        holder.itemView.findViewById<TextView>(R.id.tv_reward).text = reward
                        holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.VISIBLE
                    }
                }
            }
            // Three per row: positions 1 and 4 give column 1 and set their left target to their
            // own id, while 3 and 6 give column 0 and set their right target the same way.
            val column = position % 3
            if (column == 1) holder.itemView.setNextFocusLeftId(holder.itemView.getId())
            if (column == 0) holder.itemView.setNextFocusRightId(holder.itemView.getId())
        } else if (position < 12) {
            val list = smallList
            if (list != null && position - 7 < list.size) {
                GlideUtils.loadImage(list[position - 7].imageVA, holder.itemView.findViewById(R.id.iv_1_5_small_image))
            }
            // Five in one row: 7 % 5 is 2, the leftmost cell, and 11 % 5 is 1, the rightmost cell.
            val column = position % 5
            if (column == 2) holder.itemView.setNextFocusLeftId(holder.itemView.getId())
            if (column == 1) holder.itemView.setNextFocusRightId(holder.itemView.getId())
        } else if (position < 19) {
            val list = specialList
            // Same binding as the menu cells but with imageVA and special views, indexed from 13;
            // cell 13 reads element 0.
            if (list != null && position - 13 < list.size) {
                var exDa = list[position - 13].imageVA
                GlideUtils.loadImage(exDa, holder.itemView.findViewById(R.id.iv_1_3_new_special))
                holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.GONE
                val leftMark = list[position - 13].leftMark
                if (null != leftMark) {
                    holder.itemView.findViewById<ImageView>(R.id.iv_left_top_tag).visibility = if (leftMark.length > 0) View.VISIBLE else View.GONE
                    GlideUtils.loadImage(leftMark, holder.itemView.findViewById(R.id.iv_left_top_tag))
                }
                if (TextUtils.isEmpty(list[position - 13].leftMark)) {
                    val singlepay = list[position - 13].singlepay
                    if (singlepay != null) {
                        if ("1" == singlepay) {
                            holder.itemView.findViewById<View>(R.id.tv_1_3_special_single_tag).visibility = View.VISIBLE
                        } else {
                            holder.itemView.findViewById<View>(R.id.tv_1_3_special_single_tag).visibility = View.GONE
                        }
                    }
                    holder.itemView.findViewById<View>(R.id.iv_tag).visibility = if (list[position - 13].freeFlag == 1) View.VISIBLE else View.GONE
                }
                val reward = list[position - 13].reward
                if (reward != null) {
                    if (!reward.isBlank() &&  "null" != reward) {
                        holder.itemView.findViewById<TextView>(R.id.tv_reward).text = reward
                        holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.VISIBLE
                    }
                }
            }
            // Positions 13 and 16 are the left edges and 15 and 18 the right edges of the two rows
            // of three.
            val column = position % 3
            if (column == 1) holder.itemView.setNextFocusLeftId(holder.itemView.getId())
            if (column == 0) holder.itemView.setNextFocusRightId(holder.itemView.getId())
        }
    }

    fun releaseResources() {
        LogUtils2.error("dev---6-" + simpleName + "--onDestroy")
        // Empties the whole Glide memory cache for the application context, not just this
        // adapter's images.
        Glide.get(AppCommon.getInstance()).clearMemory()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // The view type equals the position, so it tells which image view this cell holds; title
        // cells 0 and 12 have none and are skipped.
        val position = holder.itemViewType
        var imgView: ImageView? = null
        if (position >= 1 && position < 7) {
            imgView = holder.itemView.findViewById(R.id.iv_1_3_new_image)
        } else if (position >= 7 && position < 12) {
            imgView = holder.itemView.findViewById(R.id.iv_1_5_small_image)
        } else if (position >= 13 && position < 19) {
            imgView = holder.itemView.findViewById(R.id.iv_1_3_new_special)
        }
        if (imgView != null) {
            Glide.with(AppCommon.getInstance()).clear(imgView)
        }
    }
}
