/*
 * Lists tag-recommended poster rows, one RecyclerView row per layrecs entry, followed by a footer
 * row with back-to-top and more buttons. Callers set count and pageResponse before rows bind, and
 * each row loads its list at bind time.
 */
package com.brivetor.lib_common.ui.adapter

import android.content.Context
import android.view.View
import com.dr.iptv.msg.res.page.PageResponse
import com.dr.iptv.msg.vo.ElementVo
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.adapter.BaseNormalAdapter
import com.brivetor.lib_common._base.adapter.ViewHolder

/**
 * 新首页标签页（标签推荐）
 * 根据标签加载多个海报列表
 */
class NewTagAdapter(
    context: Context?,
    datas: List<ElementVo>?,
    isOpenLoadMore: Boolean
) : BaseNormalAdapter<ElementVo>(context, datas, isOpenLoadMore) {

    var pageResponse: PageResponse? = null //根据标签推荐的数据
    /**
     * Number of rows including the footer; null counts as zero.
     */
    var count: Int? = 0 //layrecs的页面个数
    override fun getItemLayoutId(viewType: Int): Int {
        return when (viewType) {
            itemCount - 1 -> {
                R.layout.item_1_of_1_bottom_new
            }
            else -> {
                R.layout.item_recycler_view
            }
        }
    }

    /**
     * With count 4, rows 0-2 load layrecs[0..2] and row 3 is the footer. layrecs is indexed
     * without a bounds check, so count must not exceed its size plus one.
     */
    override fun bindItem(holder: ViewHolder, vo: ElementVo?, position: Int) {
        when (position) {

            (itemCount - 1) -> {
                // The footer row itself is kept from taking focus. Its two buttons forward to the
                // base adapter's itemClickListener with a null object and the footer position.
                holder.itemView.isFocusable = false
                holder.itemView.isFocusableInTouchMode = false
                holder.itemView.findViewById<View>(R.id.rl_back_top)
                    .setOnClickListener {
                        itemClickListener.onItemClick(
                            holder.itemView.findViewById(R.id.rl_back_top),
                            null,
                            position
                        )
                    }
                holder.itemView.findViewById<View>(R.id.rl_more).setOnClickListener {
                    itemClickListener.onItemClick(
                        holder.itemView.findViewById(R.id.rl_more),
                        null,
                        position
                    )
                }
            }

            else -> {

                // The loader receives position + 1, so row 0 is passed as 1.
                pageResponse?.page?.layrecs?.let { extList ->
                    RecyclerviewAdapterHelper.getInstance().loadTagMenuList(
                        extList[position].eleValue,
                        holder.itemView.findViewById(R.id.recycler_view),
                        position + 1
                    )

                }

            }
        }
    }

    override fun getItemCount(): Int {
        return count ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

}
