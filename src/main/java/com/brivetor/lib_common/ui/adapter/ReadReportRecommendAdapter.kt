/*
 * Binds each ListVo in a report recommendation row to a card with a cover image, then either a
 * corner mark or pay and free tags, and an optional reward label. BaseNormalAdapter calls
 * getItemLayoutId and bindItem. onViewRecycled cancels the cover's Glide load once a holder leaves
 * the screen.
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

class ReadReportRecommendAdapter(context: Context?, datas: List<ListVo>?, isOpenLoadMore: Boolean) : BaseNormalAdapter<ListVo>(context, datas, isOpenLoadMore) {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_read_report_recommend_layout
    }

    /**
     * Returning the position gives every row its own view type, so a recycled holder only comes
     * back for the same position and visibility that bindItem leaves untouched stays with that
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun bindItem(holder: ViewHolder, vo: ListVo?, i: Int) {
        if (vo != null) {
            val imgjs = vo.imgjs
            GlideUtils.loadImageForOrientation(imgjs?.wh34, holder.itemView.findViewById(R.id.iv_1_5_image), true)
            // A non-null but empty leftMark hides the corner image, while a null one leaves its
            // visibility as the layout set it.
            if (vo.leftMark != null) {
                holder.itemView.findViewById<ImageView>(R.id.iv_left_top_tag).visibility = if (vo.leftMark!!.isNotEmpty()) View.VISIBLE else View.GONE
                GlideUtils.loadImage(vo.leftMark, holder.itemView.findViewById(R.id.iv_left_top_tag))
            }
            // The pay and free tags are only updated when there is no corner mark. A singlepay of
            // "1" shows the single tag, any other non-null value hides it, and null leaves it
            // unchanged.
            if (TextUtils.isEmpty(vo.leftMark)) { //先使用 leftMark标识
                if (vo.singlepay != null) {
                    if (vo.singlepay == "1") {
                        holder.itemView.findViewById<View>(R.id.tv_1_5_single_tag)
                            .visibility = View.VISIBLE
                    } else {
                        holder.itemView.findViewById<View>(R.id.tv_1_5_single_tag).visibility = View.GONE
                    }
                }
                holder.itemView.findViewById<View>(R.id.iv_tag).visibility = if (vo.freeFlag == 1) View.VISIBLE else View.GONE
            }
            // Reward starts hidden and is shown only for text that is not blank and is not the
            // literal string "null".
            holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.GONE
            vo.reward?.let {
                if (!it.isNullOrBlank() && "null" != it) {
                    holder.itemView.findViewById<TextView>(R.id.tv_reward).text = it
                    holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.VISIBLE
                }
            }
        }
        if (vo == null) holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.GONE
        // Pointing the left focus of the first item and the right focus of index 5 at themselves
        // keeps D-pad focus from moving past those ends.
        if (i == 0) {
            holder.itemView.nextFocusLeftId = holder.itemView.id
        }
        if (i == 5) {
            holder.itemView.nextFocusRightId = holder.itemView.id
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val imageView = holder.itemView.findViewById<ImageView>(R.id.iv_1_5_image)
        if (imageView != null) {
            // Clearing the request stops a pending load from landing in a holder that is being
            // reused.
            Glide.with(AppCommon.getInstance()).clear(imageView)
        }

    }
}
