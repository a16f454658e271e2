/*
 * Binds a row of exactly three 16:9 cards whose size is computed from dimension resources instead
 * of the layout. bindItem sizes the cell first. When the item is non-null, it loads the image and
 * a top-left mark. The pay and free badges are updated only when there is no mark, and the reward
 * label is reset and then shown for real text. Focus is pinned at the outer cells, so left and
 * right stop at the row ends.
 */
package com.brivetor.lib_common.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.prisazo.core.utils.DensityUtils
import com.dr.iptv.msg.vo.ListVo
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.adapter.BaseNormalAdapter
import com.brivetor.lib_common._base.adapter.ViewHolder
import com.brivetor.lib_common.utils.GlideUtils
import app.AppContextHolder

class ChannelTopOneAdapter(context: Context?, datas: MutableList<out ListVo>?, isOpenLoadMore: Boolean) : BaseNormalAdapter<ListVo>(context, datas, isOpenLoadMore) {

    var focusUpId: Int? = 0

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemLayoutId(viewType: Int): Int {

        return R.layout.item_channel_top_rv_one_layout
    }

    private fun applyItemSize(view: View) {
        val lp = view.layoutParams
        // Width is one third of the container dimension, truncated, minus two side margins and two
        // 5dp gaps. For example, a third of 600px with margins totalling 46px gives 554, and the
        // height is 554*9/16 = 311 after integer division.
        val width =
            (AppContextHolder.getInstance().resources.getDimension(R.dimen.width_1782) / 3).toInt() - (2 * AppContextHolder.getInstance().resources.getDimension(R.dimen.width_18) + DensityUtils.dpToPx(5f) * 2).toInt()
        lp.width = width
        lp.height = width * 9 / 16
        view.layoutParams = lp
    }
    @RequiresApi(17)
    override fun bindItem(holder: ViewHolder, vo: ListVo?, i: Int) {
        // Sizing runs before the null check, so an empty cell keeps the same footprint.
        applyItemSize(holder.itemView)

        if (vo != null) {
            GlideUtils.loadImageForOrientation(vo?.imgjs?.wh169, holder.itemView.findViewById<ImageView>(R.id.iv_1_3_new_image),true)
            holder.itemView.nextFocusUpId = focusUpId ?: -1

            // A non-null mark shows the tag only when it is non-empty; an empty mark hides it.
            vo?.leftMark?.let {
                holder.itemView.findViewById<ImageView>(R.id.iv_left_top_tag).visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                GlideUtils.loadImage(it, holder.itemView.findViewById<ImageView>(R.id.iv_left_top_tag))
            }

            // When a mark is present these badges are not touched, so they keep whatever
            // visibility the layout or an earlier bind gave them.
            if (TextUtils.isEmpty(vo?.leftMark)) {
                vo?.singlepay?.let { singlepay ->
                    when (singlepay) {
                        "1" -> {
                            holder.itemView.findViewById<View>(R.id.tv_1_3_new_single_tag).visibility = View.VISIBLE
                        }
                        else -> {
                            holder.itemView.findViewById<View>(R.id.tv_1_3_new_single_tag).visibility = View.GONE
                        }
                    }
                }

                holder.itemView.findViewById<View>(R.id.iv_tag).visibility = if (vo?.freeFlag == 1) View.VISIBLE else View.GONE
            }
            holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.GONE
            val reward = vo?.reward
            // The literal string "null" counts as no reward, so the label stays hidden.
            if (reward != null && !reward.isBlank() && "null" != reward) {
                holder.itemView.findViewById<TextView>(R.id.tv_reward).text = reward
                holder.itemView.findViewById<View>(R.id.tv_reward).visibility = View.VISIBLE

            }
        }


        // left
        if (i == 0) {
            // Left focus stays on the first card and right focus on the third, so focus does not
            // leave the row sideways.
            holder.itemView.nextFocusLeftId = holder.itemView.id
        }
        if (i == 2) {
            holder.itemView.nextFocusRightId = holder.itemView.id
        }

    }

    override fun getItemCount(): Int {

        // The count is fixed at three; when bindItem gets a null item, only sizing and focus rules
        // apply.
        return 3
    }


    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density 1.5
     * gives 4.5 + 0.5 = 5.
     */
    fun Int.dpToPx() = (this * context.resources.displayMetrics.density + 0.5f).toInt()
}
