/*
 * Binds each ElementVo into one card layout, loading its image and setting the reward text, corner
 * tag, free badge and single-pay tag from the item's fields. It also sets D-pad focus: the last
 * card keeps right-key focus on itself, and the first four cards send up-key focus to tab 2 of the
 * hosting MainActivity.
 */
package com.brivetor.lib_common.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dr.iptv.msg.vo.ElementVo
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.adapter.BaseNormalAdapter
import com.brivetor.lib_common._base.adapter.ViewHolder
import com.brivetor.lib_common.ui.activity.MainActivity
import com.brivetor.lib_common.utils.GlideUtils

class HomeRecommendTopOneAdapter(
    context: Context?,
    datas: List<ElementVo>?,
    isOpenLoadMore: Boolean
) : BaseNormalAdapter<ElementVo>(context, datas, isOpenLoadMore) {

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_recommend_top_rv_item_layout_v2
    }

    override fun bindItem(holder: ViewHolder, vo: ElementVo?, position: Int) {

        // Pointing nextFocusRightId at the card's own id stops right-key focus at the last card.
        // Every other position is reset to NO_ID, because a recycled view may still carry that
        // self-reference from an earlier bind.
        if (position == itemCount - 1) {
            holder.itemView.nextFocusRightId = holder.itemView.id
        } else {
            holder.itemView.nextFocusRightId = View.NO_ID
        }

        if (position < 4) {
            // Positions 0 to 3 send up focus to tab 2. The cast requires the adapter's context to
            // be a MainActivity, or it throws.
            holder.itemView.nextFocusUpId = (context as MainActivity).getTabView(2).id
        }
        if (vo != null) {
            GlideUtils.loadImageForOrientation(vo.imageVA,holder.itemView.findViewById<ImageView>(R.id.iv_1_5_image),false)
            // The reward label is hidden first so a recycled view drops old text. It shows again
            // only for a non-blank reward that is not the literal "null", so "" or "null" stay
            // hidden.
            holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.GONE
            vo.reward?.let {
                if (!it.isBlank() && "null" != it) {
                    holder.itemView.findViewById<TextView>(R.id.tv_reward).text = it
                    holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.VISIBLE
                }
            }
            // When leftMark is null, the corner tag is hidden.
            holder.itemView.findViewById<View>(R.id.iv_left_top_tag).visibility = View.GONE
            // When leftMark is non-empty, the tag is shown and leftMark is loaded into it as an
            // image. An empty string keeps it hidden.
            vo?.leftMark?.let {
                holder.itemView.findViewById<View>(R.id.iv_left_top_tag).visibility =
                    if (it.isNotEmpty()) View.VISIBLE else View.GONE
                GlideUtils.loadImage(it, holder.itemView.findViewById<ImageView>(R.id.iv_left_top_tag))
            }
            holder.itemView.findViewById<View>(R.id.iv_tag).visibility =
                if (vo.freeFlag == 1) View.VISIBLE else View.GONE
            // The single-pay tag shows only when singlepay equals "1". A null singlepay leaves it
            // hidden by this reset.
            holder.itemView.findViewById<View>(R.id.tv_1_5_single_tag).visibility = View.GONE
            vo.singlepay?.let {
                if (it == "1") {
                    holder.itemView.findViewById<View>(R.id.tv_1_5_single_tag).visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<View>(R.id.tv_1_5_single_tag).visibility = View.GONE
                }
            }
        }
    }
}
