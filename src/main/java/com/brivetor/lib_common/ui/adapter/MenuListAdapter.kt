/*
 * Shows a five-column grid of film posters, each cell filled from a ListVo with its title, poster,
 * corner tag, single-purchase tag, free tag and reward text. bindItem fills a cell, and for the
 * last row it points down-focus at the cell itself. onItemFocusChanged passes the focus state to
 * the title view, and onViewRecycled cancels the poster load. getItemViewType returns the
 * position, so every position is its own view type and RecyclerView only reuses a holder for the
 * same position.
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
import com.brivetor.lib_common.view.ScrollTextView
import com.brivetor.utils.ViewIdUtil

/**
 * 影片列表
 * 列表上下翻页 下一个焦点idview.nextFocusdownId做处理
 */
class MenuListAdapter(context: Context?, datas: List<ListVo?>?, isOpenLoadMore: Boolean) :
    BaseNormalAdapter<ListVo?>(context, datas, isOpenLoadMore) {
    /**
     * Every view type maps to this one layout, so the per-position view types only split the
     * recycle pools.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_1_of_5_more
    }


    protected override fun bindItem(holder: ViewHolder, vo: ListVo?, position: Int) {
        // This runs before the focus setup at the end of bindItem, which reads holder.itemView.id.
        ViewIdUtil.assignViewId(holder.itemView)
        if (vo != null) {
            holder.itemView.findViewById<TextView>(R.id.tv_text)
                .setText(vo.name)
            GlideUtils.loadImageForOrientation(vo.imgjs?.wh34,holder.itemView.findViewById<ImageView>(R.id.iv_1_5_image),false)


            holder.itemView.findViewById<TextView>(R.id.tv_reward).visibility = View.GONE //默认不显示，从接口rewar

            // The corner tag shows only for a non-empty leftMark; an empty string still reaches
            // loadImage below, but its view stays hidden.
            holder.itemView.findViewById<ImageView>(R.id.iv_left_top_tag).visibility =
                if (vo.leftMark != null && vo.leftMark.length > 0) View.VISIBLE else View.GONE

            if (vo.leftMark != null)
                GlideUtils.loadImage(vo.leftMark,holder.itemView.findViewById<ImageView>(R.id.iv_left_top_tag))
            //左上角角标为空时，才处理单片标和免费标
            if (TextUtils.isEmpty(vo.leftMark)) {
                // A null singlepay leaves the single tag's visibility as it was; "1" shows it and
                // any other value hides it.
                if (vo.singlepay!=null){
                    if (vo.singlepay.equals("1")) {
                        holder.itemView.findViewById<TextView>(R.id.tv_1_5_more_single_tag).visibility =
                            View.VISIBLE
                    } else {
                        holder.itemView.findViewById<TextView>(R.id.tv_1_5_more_single_tag).visibility =
                            View.GONE
                    }
                }

                // Only a freeFlag of exactly 1 shows the free tag.
                if (vo.freeFlag == 1) {
                    holder.itemView.findViewById<ImageView>(R.id.iv_tag)
                        .visibility = View.VISIBLE

                } else {
                    holder.itemView.findViewById<ImageView>(R.id.iv_tag)
                        .visibility = View.GONE
                }
            }

            // The literal text "null" counts as no reward, so the label keeps the GONE set
            // earlier.
            if (null != vo.reward&&!vo.reward.isBlank() && "null" != vo.reward) {
                holder.itemView.findViewById<TextView>(R.id.tv_reward)
                    .setText(vo.reward)
                holder.itemView.findViewById<TextView>(R.id.tv_reward)
                    .visibility = View.VISIBLE
            }



            // This is the start of the last row in a five-column grid. With 12 items it is 12 - 2
            // = 10, so positions 10 and 11 point down-focus at themselves and focus stays put.
            // With 10 items it is 5. Positions 0 to 4 are always excluded.
            if (position >= (if (itemCount % 5 == 0) itemCount - 5 else itemCount - (itemCount % 5)) && position >= 5) {
                holder.itemView.nextFocusDownId=holder.itemView.id
            }

        }
    }


    override fun onItemFocusChanged(view: View?, vo: ListVo?, pos: Int, isFocus: Boolean) {
        if (view != null) {
            // A layout without a ScrollTextView under tv_text makes this a no-op.
            val tv_text: ScrollTextView? = view.findViewById<ScrollTextView>(R.id.tv_text)
            if (tv_text != null) {
                tv_text.setTextColor(isFocus)
                tv_text.setMyFocus(isFocus);
            }
        }
    }


    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val imageView = holder.itemView.findViewById<ImageView>(R.id.iv_1_5_image)
        // Clearing through the application-wide Glide instance cancels a poster load still in
        // flight, so it cannot land on the holder after reuse.
        Glide.with(AppCommon.getInstance()).clear(imageView)
    }
}
