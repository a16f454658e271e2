/*
 * Binds each ElementVo into the same card layout as the top-one row, but only loads its imageVA:
 * it sets no badges, reward text or up-focus target.
 */
package com.brivetor.lib_common.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.dr.iptv.msg.vo.ElementVo
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.adapter.BaseNormalAdapter
import com.brivetor.lib_common._base.adapter.ViewHolder
import com.brivetor.lib_common.utils.GlideUtils

class HomeRecommendTopTwoAdapter(
        context: Context?,
        datas: List<ElementVo>?,
        isOpenLoadMore: Boolean) : BaseNormalAdapter<ElementVo>(context, datas, isOpenLoadMore) {

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_recommend_top_rv_item_layout_v2
    }

    override fun bindItem(holder: ViewHolder, vo: ElementVo?, position: Int) {

        // The last card keeps right-key focus on itself. Every other card is reset to NO_ID so a
        // recycled view loses an earlier self-reference.
        if (position == itemCount - 1) {
            holder.itemView.nextFocusRightId = holder.itemView.id
        } else {
            holder.itemView.nextFocusRightId = View.NO_ID
        }
        if (vo != null) {
            GlideUtils.loadImageForOrientation(vo.imageVA,holder.itemView.findViewById<ImageView>(R.id.iv_1_5_image),false)
        }
    }
}
