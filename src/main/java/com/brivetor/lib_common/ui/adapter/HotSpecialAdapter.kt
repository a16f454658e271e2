/*
 * Binds each ElementVo into one hot-special card: it loads imageVA, logs the resolved URL, and
 * shows the single-pay tag when singlepay is "1". Each bind first calls ViewIdUtil.assignViewId on
 * the item view, before that view's own id is used as a focus target. The first card keeps left
 * focus and the last card keeps right focus. Up focus goes to the id given through
 * setFocusUpTarget, and onViewRecycled clears the image's Glide load.
 */
package com.brivetor.lib_common.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dr.iptv.msg.vo.ElementVo
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.adapter.BaseNormalAdapter
import com.brivetor.lib_common._base.adapter.ViewHolder
import com.brivetor.lib_common.application.AppCommon
import com.brivetor.lib_common.utils.GlideUtils
import com.brivetor.utils.LogUtils2
import com.brivetor.utils.ViewIdUtil

class HotSpecialAdapter(
        context: Context?,
        datas: List<ElementVo>?,
        isOpenLoadMore: Boolean
) : BaseNormalAdapter<ElementVo>(context, datas, isOpenLoadMore) {

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_1_of_5_hot_special
    }


    /**
     * The default of -1 equals View.NO_ID, which sets no explicit up target. The value is applied
     * on every bind, so changing it only affects cards bound afterwards.
     */
    var nextFocusUpId: Int = -1

    override fun bindItem(holder: ViewHolder, vo: ElementVo?, position: Int) {
        ViewIdUtil.assignViewId(holder.itemView)
        if (vo != null) {
            GlideUtils.loadImage(vo.imageVA, holder.itemView.findViewById<ImageView>(R.id.iv_image))
            LogUtils2.error("dev---url--" +GlideUtils.resolveUrl(vo.imageVA))
            (vo.singlepay ?: "").let {
                if (it == "1") {
                    holder.itemView.findViewById<View>(R.id.tv_1_5_hot_special_single_tag).visibility = View.VISIBLE
                } else {
                    holder.itemView.findViewById<View>(R.id.tv_1_5_hot_special_single_tag).visibility = View.GONE
                }
            }

        }

        holder.itemView.nextFocusUpId = nextFocusUpId

        // The first card keeps left focus on itself. Every other card is reset to NO_ID so a
        // recycled view drops the self-reference.
        if (position == 0) {
            holder.itemView.nextFocusLeftId = holder.itemView.id
        } else {
            holder.itemView.nextFocusLeftId = View.NO_ID
        }

        if (position == itemCount - 1) {
            holder.itemView.nextFocusRightId = holder.itemView.id
        } else {
            holder.itemView.nextFocusRightId = View.NO_ID
        }

    }

    // 设置向上焦点目标ID
    fun setFocusUpTarget(targetViewId: Int) {
        nextFocusUpId = targetViewId
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        LogUtils2.error("dev------1--hot-onViewRecycled")
        val imageView = holder.itemView.findViewById<ImageView>(R.id.iv_image)
        LogUtils2.error("dev--------hot-onViewRecycled")
        // Clears the image view's pending or finished Glide load, so a reused view does not show
        // an old image.
        Glide.with(AppCommon.getInstance()).clear(imageView)
    }

}
