/*
 * Shows a list of ListVo entries where entry 0 becomes a non-focusable title row and every later
 * entry becomes an image card. Each card can show a left corner mark, a single-pay tag, a free tag
 * and a reward label. Because each position is its own view type, getItemLayoutId can choose the
 * layout from the position alone. Card images load through GlideUtils and are cleared when a
 * holder is recycled. clearGlideMemory empties Glide's memory cache for the whole app.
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

class AlbumTopRecommendAdapter(
    context: Context?,
    datas: List<ListVo>?,
    isOpenLoadMore: Boolean
) : BaseNormalAdapter<ListVo>(context, datas, isOpenLoadMore) {
    /**
     * The count includes entry 0, which is drawn as the title rather than as a card.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each position gets a unique view type, so a holder is only reused for the same position and
     * the layout choice below can test the position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemLayoutId(viewType: Int): Int {
        if(viewType==0){
            return R.layout.item_1_of_1_title
        }
        return R.layout.item_1_of_3_new
    }

    override fun bindItem(holder: ViewHolder, vo: ListVo?, position: Int) {
        // The early return keeps the title out of the focus rules at the end of this method.
        // Turning off focus lets D-pad navigation skip the title.
        if (position==0){
            holder.itemView.findViewById<View>(R.id.tv_title).visibility = View.VISIBLE
            holder.itemView.isFocusable = false
            holder.itemView.isFocusableInTouchMode = false
            holder.itemView.findViewById<TextView>(R.id.tv_title).text = vo?.name

            return
        }
        vo?.let {
            var url = it.imgjs?.wh169
            GlideUtils.loadImage(url, holder.itemView.findViewById<ImageView>(R.id.iv_1_3_new_image))
            // The reward label is hidden first and shown again only when this item has usable
            // reward text.
            holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.GONE
            // When leftMark is non-null it sets the tag's visibility: an empty string hides the
            // tag and any other text shows it.
            it.leftMark?.let {
                holder.itemView.findViewById<ImageView>(R.id.iv_left_top_tag).visibility =
                    if (it.length > 0) View.VISIBLE else View.GONE
                GlideUtils.loadImage(it, holder.itemView.findViewById<ImageView>(R.id.iv_left_top_tag))
            }
            // The single-pay and free tags are only set when there is no left mark, so the left
            // mark wins.
            if (TextUtils.isEmpty(it.leftMark)) {
                it.singlepay?.let {
                    // "1" shows the single-pay tag and any other non-null value hides it. A null
                    // value leaves the visibility as it was.
                    if (it == "1") {
                        holder.itemView.findViewById<View>(R.id.tv_1_3_new_single_tag).visibility = View.VISIBLE
                    } else {
                        holder.itemView.findViewById<View>(R.id.tv_1_3_new_single_tag).visibility = View.GONE
                    }
                }
                holder.itemView.findViewById<View>(R.id.iv_tag).visibility =
                    if (it.freeFlag == 1) View.VISIBLE else View.GONE
            }
            var reward = it.reward
            // The label shows only for non-blank text that is not the literal string "null". For
            // example, "  " and "null" both keep it hidden.
            if(reward?.isNullOrBlank() == false && reward!="null"){
                holder.itemView.findViewById<TextView>(R.id.tv_reward).text= reward
                holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.VISIBLE
            }
        }
       // Positions 1, 4, 7 and so on set left focus to the item itself. Positions 3, 6, 9 and so
       // on set right focus to the item itself.
       when(position%3){
           1->holder.itemView.nextFocusLeftId=holder.itemView.id
           0->holder.itemView.nextFocusRightId=holder.itemView.id
       }
    }


    /**
     * 释放内存
     */
    fun clearGlideMemory() {
        LogUtils2.error("xiao---12---onDestroy")
        // This clears Glide's memory cache for the whole application, not only the images of this
        // adapter.
        Glide.get(AppCommon.getInstance()).clearMemory()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // findViewById returns null when the holder's layout has no such image, which is why the
        // null check is needed.
        val image = holder.itemView.findViewById<ImageView>(R.id.iv_1_3_new_image)
        //清除绑定的资源
        if(image!=null){
            Glide.with(AppCommon.getInstance()).clear(image)
        }
    }
}
