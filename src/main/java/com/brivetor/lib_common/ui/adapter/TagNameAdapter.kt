/*
 * Binds each ElementVo to a tag chip that shows its imgDesA text, with the v_ban marker and the
 * item's selected state both following isSelect.
 */
package com.brivetor.lib_common.ui.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.dr.iptv.msg.vo.ElementVo
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.adapter.BaseNormalAdapter
import com.brivetor.lib_common._base.adapter.ViewHolder
import com.brivetor.utils.ViewIdUtil

class TagNameAdapter(context: Context?, datas: List<ElementVo>?, isOpenLoadMore: Boolean) : BaseNormalAdapter<ElementVo>(context, datas, isOpenLoadMore) {

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_play_list_tag_name
    }

    override fun bindItem(holder: ViewHolder, vo: ElementVo?, i: Int) {
        // This runs before the null check, so rows without data also get it.
        ViewIdUtil.assignViewId(holder.itemView)
        if (vo != null) {
            holder.itemView.findViewById<TextView>(R.id.tv_tag_name).text = vo.imgDesA
            holder.itemView.findViewById<View>(R.id.v_ban).visibility = if (vo.isSelect) View.VISIBLE else View.GONE
            holder.itemView.isSelected = vo.isSelect
        }
    }

    /**
     * One view type per position keeps each row's holder from being reused at another position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
