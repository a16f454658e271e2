/*
 * Shows ListDetailVo entries as cards that all use one layout: an image, a name, an optional
 * reward label and a free tag. When an item's focus changes, the name view's text color and focus
 * state follow it. Glide requests on card images are cleared when a holder is recycled.
 */
package com.brivetor.lib_common.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dr.iptv.msg.vo.ListDetailVo
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.adapter.BaseNormalAdapter
import com.brivetor.lib_common._base.adapter.ViewHolder
import com.brivetor.lib_common.application.AppCommon
import com.brivetor.lib_common.utils.GlideUtils
import com.brivetor.lib_common.view.ScrollTextView

class AllAlbumAdapter(context: Context?, datas: List<ListDetailVo>?, isOpenLoadMore: Boolean) :
    BaseNormalAdapter<ListDetailVo>(context, datas, isOpenLoadMore) {
    /**
     * Every position is its own view type even though all positions share one layout, so holders
     * are never reused across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_1_of_4_all_res
    }

    override fun bindItem(holder: ViewHolder, vo: ListDetailVo?, position: Int) {
        vo?.let {
            GlideUtils.loadImage(
                it.image,
                holder.itemView.findViewById<ImageView>(R.id.iv_1_4_image_all_res)
            )
            // The reward label is hidden first because it is only shown again when this item has
            // reward text.
            holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_text).text = it.name
            var reward = it.reward
            // Blank text and the literal string "null" both leave the label hidden.
            if (reward?.isNullOrBlank() == false && reward != "null") {
                holder.itemView.findViewById<TextView>(R.id.tv_reward).text = reward
                holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.VISIBLE
            }
            // Only a freeFlag of exactly 1 shows the tag. Any other value, including null, hides
            // it.
            holder.itemView.findViewById<View>(R.id.iv_tag).visibility = if (it.freeFlag == 1) View.VISIBLE else View.GONE


        }
    }

    /**
     * The same hasFocus value goes to both setTextColor and setMyFocus. If the item has no
     * ScrollTextView with this id, nothing happens.
     */
    override fun onItemFocusChanged(itemView: View?, t: ListDetailVo?, position: Int, hasFocus: Boolean) {
        itemView?.findViewById<ScrollTextView>(R.id.tv_text)?.let {
            it.setTextColor(hasFocus)
            it.setMyFocus(hasFocus)
        }
    }
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val image = holder.itemView.findViewById<ImageView>(R.id.iv_1_4_image_all_res)
        //清除绑定的资源
        if(image!=null){
            // Clearing the view cancels any pending load, so a recycled holder does not receive an
            // image that was meant for its old item.
            Glide.with(AppCommon.getInstance()).clear(image)
        }
    }
}
